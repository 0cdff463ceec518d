// Stand-in for Play services' LocationServices under its real name (shrunk member names): location settings are always satisfied.
package com.google.android.gms.location;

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
        /** checkLocationSettings: status 0 = SUCCESS. */
        public PendingResult<LocationSettingsResult> a(GoogleApiClient client, LocationSettingsRequest request) {
            return new PendingResult<>(new LocationSettingsResult(new Status(0)));
        }
    }
}
