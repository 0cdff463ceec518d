/*
 * Binds the profile setup page, exposing its picture views, crop controls, progress bar and the
 * name, email and phone texts. Slots 1 to 6 are views with binding tags: the three texts plus the
 * rotate, save and cancel buttons. Only these six get the bold font in a binding pass. Slots 7 to
 * 13 are matched by view id and hold the images, cropper, progress bar and button container; they
 * are neither tag-cleared nor styled. Construction marks the binding dirty, so the fonts are
 * applied in the first scheduled pass.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilelix.sniffy.R;
import com.prilelix.util.font.FontHelper;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetProfileBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button saveButton;
    public final Button cancelButton;
    public final Button rotateButton;
    public final CircleImageView profilePic;
    public final CropImageView cropImageView;
    public final ImageView defaultProfilePic;
    public final ImageView editProfileImage;
    public final ImageView editProfileIcon;
    public final LinearLayout cropButtonsContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id slots start after the last tagged view, slot 6, so ids and tags never compete for
        // an index. The highest, 13, fixes the array length of 14 used below.
        sViewsWithIds.put(R.id.civProfilePic, 7);
        sViewsWithIds.put(R.id.ivDefaultProfilePic, 8);
        sViewsWithIds.put(R.id.ivEditProfile, 9);
        sViewsWithIds.put(R.id.ivEditProfileIcon, 10);
        sViewsWithIds.put(R.id.pbSetProfile, 11);
        sViewsWithIds.put(R.id.cropImageView, 12);
        sViewsWithIds.put(R.id.llCropBttonsContainer, 13);
    }

    public SetProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[5];
        this.saveButton.setTag(null);
        this.cancelButton = (Button) bindings[6];
        this.cancelButton.setTag(null);
        this.rotateButton = (Button) bindings[4];
        this.rotateButton.setTag(null);
        this.profilePic = (CircleImageView) bindings[7];
        // The cropper and its button container are plain id lookups. This class only hands them
        // out and never changes their state.
        this.cropImageView = (CropImageView) bindings[12];
        this.defaultProfilePic = (ImageView) bindings[8];
        this.editProfileImage = (ImageView) bindings[9];
        this.editProfileIcon = (ImageView) bindings[10];
        this.cropButtonsContainer = (LinearLayout) bindings[13];
        this.progressBar = (ProgressBar) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.emailText = (TextView) bindings[3];
        this.emailText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static SetProfileBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/setprofile_page_0".equals(view.getTag())) {
            // The expected tag names the profile page layout. Any other tagged view is refused
            // before the casts could fail.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetProfileBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six styled views are handled in one block because they share the single dirty bit. A
        // pass with the bit clear leaves their fonts as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.setFont(this.saveButton, "NevisBold.ttf");
            FontHelper.setFont(this.cancelButton, "NevisBold.ttf");
            FontHelper.setFont(this.rotateButton, "NevisBold.ttf");
            FontHelper.setFont(this.nameText, "NevisBold.ttf");
            FontHelper.setFont(this.emailText, "NevisBold.ttf");
            FontHelper.setFont(this.phoneText, "NevisBold.ttf");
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
            // Assigning the flag instead of OR-ing it is enough, because 0x1 is the only bit this
            // binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
