// Stand-in for Play services' GoogleApiAvailability (shrunk name com.google.android.gms.common.c_2): Play services are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** getInstance */
    public static c_2 a() {
        return INSTANCE;
    }

    /** isGooglePlayServicesAvailable: 0 = SUCCESS. */
    public int a(Context context) {
        // Always 0 (SUCCESS) whatever the device, unlike Play services, which checks what is
        // installed.
        return 0;
    }

    /** isUserResolvableError: with nothing ever failing there is nothing to resolve. */
    public boolean a(int errorCode) {
        return false;
    }

    /** getErrorDialog: none, as for SUCCESS. */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return null;
    }

    /** showErrorNotification: never reached, as nothing fails. */
    public void b(Context context, int errorCode) {
    }

    /** getErrorString */
    public String c(int errorCode) {
        return errorCode == 0 ? "SUCCESS" : "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
