// Stand-in for Maps' BitmapDescriptor: keeps the bitmap it was made from (none for a resource).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Not in Maps' BitmapDescriptor.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
