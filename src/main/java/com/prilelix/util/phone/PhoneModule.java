/*
 * Looks up the TelephonyManager system service from a Context; TelephonyManagerFactory calls this
 * on every get.
 */
package com.prilelix.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneModule {

    TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

}
