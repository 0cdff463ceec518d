/*
 * Binds the registration screen: a view pager whose four pages are separately bound included
 * layouts for onboarding, phone number, name and profile. The parent owns those child bindings and
 * passes every operation on to them in the same order. markAllDirty dirties each child and
 * executeBindings runs each child's pending pass. hasPendingBindings is true when the parent or
 * any child still has work.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prilelix.sniffy.R;
import com.prilelix.util.CustomViewPager;

public class RegistrationFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final GetNameBinding getNameLayout;
    public final GetPhoneNumberBinding getPhoneNumberLayout;
    private final FrameLayout rootLayout;
    public final OnboardingScreenBinding onboardingLayout;
    public final SetProfileBinding setProfileLayout;
    public final CustomViewPager viewPager;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(6);
        // Declares the four layouts included under slot 1, the pager. Their bindings are stored in
        // slots 2 to 5 in the listed order, so onboarding is 2 and profile is 5.
        sIncludes.setIncludes(1, new String[]{"onboarding_screen", "getphno_page", "getname_page", "setprofile_page"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.onboarding_screen, R.layout.getphno_page, R.layout.getname_page, R.layout.setprofile_page});
        sViewsWithIds = null;
    }

    public RegistrationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // These slots hold binding objects rather than views, which is why they are cast to the
        // child binding classes.
        this.getNameLayout = (GetNameBinding) bindings[4];
        this.getPhoneNumberLayout = (GetPhoneNumberBinding) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onboardingLayout = (OnboardingScreenBinding) bindings[2];
        this.setProfileLayout = (SetProfileBinding) bindings[5];
        this.viewPager = (CustomViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static RegistrationFragmentBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/registration_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistrationFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushing each child here lets one executePendingBindings call on the parent apply the
        // fonts on all four pages at once.
        this.onboardingLayout.executePendingBindings();

        this.getPhoneNumberLayout.executePendingBindings();

        this.getNameLayout.executePendingBindings();

        this.setProfileLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the children are asked, so this monitor is not held while
        // each child takes its own.
        if (onboardingLayout.hasPendingBindings()) {
            return true;
        }
        if (getPhoneNumberLayout.hasPendingBindings()) {
            return true;
        }
        if (getNameLayout.hasPendingBindings()) {
            return true;
        }
        if (setProfileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            // The parent's own flag is 0x10. Only whether it is nonzero matters, since
            // executeBindings never tests a bit of it.
            mDirtyFlags = 0x10L;
        }
        this.onboardingLayout.markAllDirty();
        this.getPhoneNumberLayout.markAllDirty();
        this.getNameLayout.markAllDirty();
        this.setProfileLayout.markAllDirty();
        requestRebind();
    }
}
