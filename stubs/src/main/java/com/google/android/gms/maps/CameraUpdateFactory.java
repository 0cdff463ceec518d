// Stand-in for Maps' CameraUpdateFactory (shrunk member names).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /** newLatLngZoom */
    public static CameraUpdate a(LatLng latLng, float zoom) {
        // Zoom is dropped; only the target is kept.
        return new CameraUpdate(latLng);
    }

    /** newLatLngBounds: centres on the middle of the bounds. */
    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return new CameraUpdate(new LatLng((bounds.southwest.a + bounds.northeast.a) / 2,
                (bounds.southwest.b + bounds.northeast.b) / 2));
    }
}
