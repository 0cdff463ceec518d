// Stand-in for Play services' AppInviteReferral (shrunk name com.google.android.gms.appinvite.a_2): the deep link is the launching intent's data URI.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class a_2 {

    /** hasReferral */
    public static boolean a(Intent intent) {
        return intent != null && intent.getData() != null;
    }

    /** getDeepLink */
    public static String b(Intent intent) {
        return a(intent) ? intent.getData().toString() : null;
    }
}
