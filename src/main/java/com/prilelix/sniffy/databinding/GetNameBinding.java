/*
 * Wraps the inflated name-entry page, exposing its title, input field and submit button as fields.
 * Each binding pass applies one bold font asset to all three. The constructor resolves the views
 * and then marks itself dirty, so the first scheduled pass styles them; any later markAllDirty
 * repeats that styling.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilelix.util.font.FontHelper;

public class GetNameBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button nameSubmitButton;
    public final EditText nameInput;
    private final FrameLayout rootLayout;
    public final TextView titleText;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // With no id map, every view is found through its binding tag, whose number is the slot it
        // fills in the array.
        sViewsWithIds = null;
    }

    public GetNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 is the highest slot plus one. The casts below assume slot 1 is the title,
        // 2 the input and 3 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nameSubmitButton = (Button) bindings[3];
        this.nameSubmitButton.setTag(null);
        this.nameInput = (EditText) bindings[2];
        this.nameInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static GetNameBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/getname_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetNameBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock and then used from the local copy. A
            // markAllDirty arriving during the pass therefore sets them again instead of being
            // lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.setFont(this.nameSubmitButton, "NevisBold.ttf");
            FontHelper.setFont(this.nameInput, "NevisBold.ttf");
            FontHelper.setFont(this.titleText, "NevisBold.ttf");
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
