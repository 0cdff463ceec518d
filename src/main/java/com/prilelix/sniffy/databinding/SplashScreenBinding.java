/*
 * Binds the splash screen: a version label with its own font asset, plus error text, a progress
 * bar and an image that callers drive directly. The version label is private and touched only by
 * the binding pass. That pass sets its font whenever bit 0x1 is pending, first after construction
 * and again after any markAllDirty.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelix.sniffy.R;
import com.prilelix.util.font.FontHelper;

public class SplashScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView errorText;
    private final FrameLayout rootLayout;
    private final TextView versionText;
    public final ProgressBar progressBar;
    public final ImageView splashLinesImage;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views come by id into slots 2 to 4. The version label alone is tagged and
        // takes slot 1.
        sViewsWithIds.put(R.id.splashLinesSVG, 2);
        sViewsWithIds.put(R.id.pbPlashScreen, 3);
        sViewsWithIds.put(R.id.errorMsg, 4);
    }

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.errorText = (TextView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.splashLinesImage = (ImageView) bindings[2];
        setRootTag(root);
        markAllDirty();
    }

    public static SplashScreenBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        // The check compares the full tag string, so a view with no tag also fails, and the
        // message then shows null.
        if (!"layout/plashscreen_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashScreenBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // This label uses a different font asset from the bold one used on the other pages,
            // and it is the only view restyled here.
            FontHelper.setFont(this.versionText, "WONDER.TTF");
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
