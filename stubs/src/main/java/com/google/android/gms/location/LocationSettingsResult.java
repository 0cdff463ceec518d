// Stand-in for Play services' LocationSettingsResult (shrunk member names).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public class LocationSettingsResult {
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    /** getStatus */
    public Status a() {
        return status;
    }
}
