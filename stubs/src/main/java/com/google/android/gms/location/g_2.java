// Stand-in for Play services' LocationServices (shrunk name com.google.android.gms.location.g_2): the fused provider hands on to android.location.LocationManager's GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.c_2;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    /** API */
    public static final Api<?> a = new Api<>("LocationServices.API", null, null);

    /** FusedLocationApi */
    public static final FusedLocationProviderApi b = new FusedLocationProviderApi();

    public static final class FusedLocationProviderApi {
        private final Map<f_2, LocationListener> forwarders = new HashMap<>();

        /** getLastLocation */
        public Location a(c_2 client) {
            // Reads only the GPS provider's last fix; Play services fuses providers.
            return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        /** requestLocationUpdates */
        public synchronized void a(c_2 client, LocationRequest request, final f_2 listener) {
            a(client, listener);
            LocationListener forwarder = location -> listener.a(location);
            forwarders.put(listener, forwarder);
            // Only GPS, at the request's interval with no minimum distance; priority and fastest
            // interval are dropped.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, forwarder,
                    Looper.getMainLooper());
        }

        /** removeLocationUpdates */
        public synchronized void a(c_2 client, f_2 listener) {
            LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                manager(client).removeUpdates(forwarder);
            }
        }

        private static LocationManager manager(c_2 client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
