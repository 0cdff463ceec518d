// Stand-in for Play services' LocationRequest (shrunk member names).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    /** setInterval */
    public LocationRequest a(long millis) {
        interval = millis;
        return this;
    }

    /** setFastestInterval */
    public LocationRequest b(long millis) {
        // Ignored; the value is not kept.
        return this;
    }

    /** setPriority */
    public LocationRequest a(int priority) {
        // Ignored; only the interval reaches the GPS request in g_2.
        return this;
    }

    /** getInterval (meaning guessed: the code drops the result) */
    public long b() {
        return interval;
    }
}
