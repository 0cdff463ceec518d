/*
 * Gives typed access to the toolbar layout's views, and its one binding sets a font on the title
 * text. Slots 0 (the AppBarLayout root) and 1 (title) are found without ids and have their tags
 * cleared. The toolbar and sniffyIcon come from the id map at slots 2 and 3. DrawerActivityBinding
 * includes this binding and calls invalidateAll and c on it alongside its own.
 */
package com.prilelix.sniffy.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelix.sniffy.R;
import com.prilelix.util.font.FontHelper;

public class ToolbarBinding extends android.a.g_2 {
	private static final android.a.g_2.b_2 includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final ImageView sniffyIcon;
	public final Toolbar toolbar;
	private final AppBarLayout appBar;
	private long dirtyFlags = -1L;
	private final TextView title;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.sniffyIcon, 3);
	}

	public ToolbarBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array has 4 slots: 0 appBar, 1 title, 2 toolbar and 3 sniffyIcon. The casts depend
		// on the static block's numbers.
		Object[] bindings = a(bindingComponent, root, 4, includedLayouts, viewsWithIds);
		this.appBar = (AppBarLayout) bindings[0];
		this.appBar.setTag(null);
		this.title = (TextView) bindings[1];
		this.title.setTag(null);
		this.sniffyIcon = (ImageView) bindings[3];
		this.toolbar = (Toolbar) bindings[2];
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

	// Applies the pending bindings
	@Override
	protected void b() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after construction dirtyFlags is 1, so the first pass sets the title font. The
		// next pass sees 0 unless invalidateAll ran again.
		if ((dirtyFlags & 1) != 0) {
			FontHelper.setTextViewFont(this.title, "WONDER.TTF");
		}
	}

	/**
	 * Any view whose tag is not this layout's tag string, null included, makes bind throw a
	 * RuntimeException that names the tag.
	 */
	public static ToolbarBinding bind(View view, android.a.d_2 bindingComponent) {
		if ("layout/toolbar_0".equals(view.getTag())) {
			return new ToolbarBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
