// Stand-in for Play services' LocationSettingsRequest and its Builder (shrunk member names); settings are always satisfied, so it carries nothing.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static final class Builder {
        /** addLocationRequest */
        public Builder a(LocationRequest request) {
            // The request is discarded, so the settings check never sees it.
            return this;
        }

        /** setAlwaysShow */
        public Builder a(boolean alwaysShow) {
            return this;
        }

        /** build */
        public LocationSettingsRequest a() {
            return new LocationSettingsRequest();
        }
    }
}
