/*
 * Holds direct references to the views of the confirmation window layout, so callers need no
 * findViewById lookups. They are resolved once from the inflated root. The constructor fills an
 * index-ordered array from the layout and casts each slot into a field. The dirty-flag methods
 * then track whether a binding pass is pending, though the pass itself sets nothing on these
 * views.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilelix.sniffy.R;

public class ConfirmationWindowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView confMessage;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these three
        // ids take slots 1 to 3, which gives the array size of 4 used in the constructor.
        sViewsWithIds.put(R.id.conf_msg, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_conf, 3);
    }

    public ConfirmationWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[2];
        this.confirmButton = (Button) bindings[3];
        this.confMessage = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag here, so only its tag is cleared. The other three
        // views were matched by id and are left untouched.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static ConfirmationWindowBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/confirmation_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmationWindowBinding(bindingComponent, view);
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
