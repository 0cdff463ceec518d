/*
 * Turns a photo and a label into a map marker icon by rendering an inflated layout off screen:
 * inflate, fill, measure, lay out, draw to a bitmap, then wrap the bitmap for the Maps API. Also
 * encodes bitmaps as PNG bytes and converts dp to pixels.
 */
package com.prilelix.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.prilelix.sniffy.R;

import java.io.ByteArrayOutputStream;

/**
 * Builds marker icons from a layout holding @id/markerImage and @id/markerLabel, and converts
 * photos and sizes.
 */
public class MarkerIconFactory {

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Inflates layoutRes, puts the photo and the label into it and draws it to a bitmap.
     */
    public static BitmapDescriptor createIcon(Context context, byte[] photo, String label, int layoutRes) {
        // Inflated with no parent, so the root's layout parameters are dropped and the view sizes
        // itself to its content.
        View marker = LayoutInflater.from(context).inflate(layoutRes, null);
        ((ImageView) marker.findViewById(R.id.markerImage)).setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
        ((TextView) marker.findViewById(R.id.markerLabel)).setText(label);
        // measure sets the sizes the bitmap uses; without it both are 0 and createBitmap throws
        // IllegalArgumentException.
        marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        marker.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor createMarkerIcon(Context context, byte[] photo, String label, int layoutRes) {
        return createIcon(context, photo, label, layoutRes);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density: for example, 24 dp is 48 px at density 2.0 and 36 px at
        // density 1.5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
