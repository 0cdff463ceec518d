/*
 * Gives typed access to the phone-verification page's views: the label, the code input, the send
 * text and the confirm button at slots 1 to 4, with the root frame at slot 0. The layout binds no
 * expressions, so invalidateAll only sets dirtyFlags to 1 and b only zeroes it again. c reports
 * true until that first pass has run.
 */
package com.prilelix.sniffy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilelix.sniffy.R;

public class VerifyPhoneBinding extends android.a.g_2 {
	private static final android.a.g_2.b_2 includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final Button btnVerifyCodeConf;
	public final EditText etVerifyCode;
	private long dirtyFlags = -1L;
	private final FrameLayout rootFrame;
	public final TextView tvLabel;
	public final TextView tvSendOtp;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tvLabel, 1);
		viewsWithIds.put(R.id.etVerifyCode, 2);
		viewsWithIds.put(R.id.tvSendOtp, 3);
		viewsWithIds.put(R.id.btnVerifyCodeConf, 4);
	}

	public VerifyPhoneBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array has 5 slots. Only rootFrame at slot 0 comes from outside the id map, and it is
		// the only view whose tag is cleared.
		Object[] bindings = a(bindingComponent, root, 5, includedLayouts, viewsWithIds);
		this.btnVerifyCodeConf = (Button) bindings[4];
		this.etVerifyCode = (EditText) bindings[2];
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.tvLabel = (TextView) bindings[1];
		this.tvSendOtp = (TextView) bindings[3];
		a(root);
		invalidateAll();
	}

	// Whether there are changes still to apply
	@Override
	public boolean c() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		f();
	}

	// Applies the pending bindings; this layout has no bound expressions
	@Override
	protected void b() {
		// Zeroing the flags is what lets c report no pending changes after a pass, even though
		// nothing is applied.
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	/**
	 * A view whose tag differs from this layout's tag string, or is null, makes bind throw a
	 * RuntimeException.
	 */
	public static VerifyPhoneBinding bind(View view, android.a.d_2 bindingComponent) {
		if ("layout/verifyphno_page_0".equals(view.getTag())) {
			return new VerifyPhoneBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
