// Stand-in for Play services' Status (shrunk member names): status 6's resolution is the system's location source settings screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** getStatusCode */
    public int g() {
        return statusCode;
    }

    /** startResolutionForResult: for status 6 (resolution required) starts the location source settings for a result. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (statusCode == 6) {
            // Opens the location settings screen directly, where Play services would launch the
            // status's resolution PendingIntent.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }
}
