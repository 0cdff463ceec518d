// Stand-in for Play services' fused LocationListener (shrunk name com.google.android.gms.location.f_2).
package com.google.android.gms.location;

import android.location.Location;

public interface f_2 {
    /** onLocationChanged */
    void a(Location location);
}
