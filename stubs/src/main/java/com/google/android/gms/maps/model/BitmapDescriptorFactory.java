// Stand-in for Maps' BitmapDescriptorFactory (a(int) is the shrunk fromResource).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    /** fromResource */
    public static BitmapDescriptor a(int resourceId) {
        // The resource is never loaded, so the bitmap is null.
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
