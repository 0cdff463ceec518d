/*
 * Exposes the content frame inside the main activity layout, so callers can place screens into it
 * without looking it up. It keeps the same dirty-flag bookkeeping as its siblings, but its binding
 * pass only clears the flag.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prilelix.sniffy.R;

public class MainActBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content frame is matched by id into slot 1. Slot 0 is the root linear layout, which
        // gives the array size of 2 used below.
        sViewsWithIds.put(R.id.contentFrame, 1);
    }

    public MainActBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static MainActBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag, and binding it here
        // would cast the wrong views. The check rejects it early and puts the offending tag in the
        // message.
        if (!"layout/main_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
