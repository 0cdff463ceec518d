// Stand-in for Play services' LocationServices under its real name (shrunk member names): the settings check answers from the device's
// location providers (LocationManager), satisfied when GPS or network is on, resolution required when neither is.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {
    /** API */
    public static final Api<?> a = new Api<>("LocationServices.API", null, null);

    /** SettingsApi */
    public static final SettingsApi d = new SettingsApi();

    public static final class SettingsApi {
        /** checkLocationSettings: status 0 = SUCCESS, 6 = RESOLUTION_REQUIRED. */
        public PendingResult<LocationSettingsResult> a(GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            // Only checks that GPS or network is enabled, ignoring what the request asks for.
            boolean on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return new PendingResult<>(new LocationSettingsResult(new Status(on ? 0 : 6)));
        }
    }
}
