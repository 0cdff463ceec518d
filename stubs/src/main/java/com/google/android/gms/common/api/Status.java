// Stand-in for Play services' Status (shrunk member names).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** getStatusCode */
    public int g() {
        return statusCode;
    }

    /** startResolutionForResult: these statuses carry no resolution, so nothing starts. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
