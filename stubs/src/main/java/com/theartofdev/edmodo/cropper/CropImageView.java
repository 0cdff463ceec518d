// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper.CropImageView): shows the image behind a Uri and crops it to the default crop window (10% in from each edge).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** getBitmap */
        public Bitmap a() {
            return bitmap;
        }
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Loads the image from the content resolver; one that can't be read leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        // Decodes at once on the calling thread, whereas the library loads the image in the
        // background.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Crops on the next turn of the main thread and hands the result to the listener; without an image it does nothing. */
    public void getCroppedImageAsync() {
        if (bitmap == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // The crop window is always this fixed inset: a 500x300 image gives a 400x240 crop
                // starting at (50, 30). The library crops to the window the user set.
                int left = bitmap.getWidth() / 10;
                int top = bitmap.getHeight() / 10;
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - 2 * left, bitmap.getHeight() - 2 * top);
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(CropImageView.this, new CropResult(cropped));
                }
            }
        });
    }
}
