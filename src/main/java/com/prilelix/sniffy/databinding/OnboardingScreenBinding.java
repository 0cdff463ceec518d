/*
 * Binds the onboarding page's title and next button, both located by binding tags. Each pass where
 * bit 0x1 is set gives them the bold font asset. Creating the binding sets that bit through
 * markAllDirty and requests a rebind, so styling happens when the scheduled pass runs rather than
 * inside the constructor.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilelix.util.font.FontHelper;

public class OnboardingScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button nextButton;
    private final FrameLayout rootLayout;
    public final TextView titleText;
    /**
     * Starts at -1, with every bit set, but the constructor's markAllDirty overwrites it with 0x1
     * before any pass can read it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OnboardingScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nextButton = (Button) bindings[2];
        this.nextButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view
        // later.
        setRootTag(root);
        markAllDirty();
    }

    public static OnboardingScreenBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/onboarding_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnboardingScreenBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.setFont(this.nextButton, "NevisBold.ttf");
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
