// Stand-in for Maps' MarkerOptions (shrunk member names).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;

    /** position */
    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    /** icon */
    public MarkerOptions a(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** title */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    /** draggable, flat or visible (meaning unknown; nothing here depends on it) */
    public MarkerOptions a(boolean flag) {
        // The flag is ignored, whatever it sets.
        return this;
    }
}
