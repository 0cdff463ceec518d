// Stand-in for Maps' LatLng (shrunk field names a = latitude, b = longitude).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        // Stored as given; Maps clamps latitude and wraps longitude.
        this.a = latitude;
        this.b = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + a + "," + b + ")";
    }
}
