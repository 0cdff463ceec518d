/*
 * Gives typed access to the drawer activity layout's views and passes its pending-change state
 * through to an included ToolbarBinding. The static block places the toolbar include at slot 2
 * inside the container at slot 1 and maps contentFrame's id to slot 3, and the constructor reads
 * each view from the returned array at those slots. dirtyFlags starts at -1, so changes count as
 * pending before invalidateAll sets it to 1. b clears it under the lock and then calls the toolbar
 * binding's a.
 */
package com.prilelix.sniffy.databinding;

import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prilelix.sniffy.R;

public class DrawerActivityBinding extends android.a.g_2 {
	private static final android.a.g_2.b_2 includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final FrameLayout contentFrame;
	public final DrawerLayout drawerLayout;
	private long dirtyFlags = -1L;
	private final FrameLayout toolbarContainer;
	private final ToolbarBinding toolbarBinding;

	static {
		includedLayouts = new android.a.g_2.b_2(4);
		includedLayouts.a(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.contentFrame, 3);
	}

	public DrawerActivityBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array has 4 slots: 0 is the DrawerLayout root, 1 the toolbar container, 2 the
		// included ToolbarBinding and 3 contentFrame. The casts below only hold while this
		// numbering matches the static block.
		Object[] bindings = a(bindingComponent, root, 4, includedLayouts, viewsWithIds);
		this.contentFrame = (FrameLayout) bindings[3];
		this.drawerLayout = (DrawerLayout) bindings[0];
		this.drawerLayout.setTag(null);
		this.toolbarContainer = (FrameLayout) bindings[1];
		this.toolbarContainer.setTag(null);
		this.toolbarBinding = (ToolbarBinding) bindings[2];
		a(root);
		invalidateAll();
	}

	// Whether this binding or the included toolbar still has changes to apply
	@Override
	public boolean c() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// The toolbar check runs after this binding's lock is released, so this monitor is not
		// held while ToolbarBinding.c takes its own.
		if (this.toolbarBinding.c()) {
			return true;
		}
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		// Marking the included binding too means both report pending changes until each has been
		// applied.
		this.toolbarBinding.invalidateAll();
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
		this.toolbarBinding.a();
	}

	/**
	 * Only a view whose tag equals this layout's tag string is accepted. Any other tag, null
	 * included, throws a RuntimeException that names the tag.
	 */
	public static DrawerActivityBinding bind(View view, android.a.d_2 bindingComponent) {
		if ("layout/sniffy_act_0".equals(view.getTag())) {
			return new DrawerActivityBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
