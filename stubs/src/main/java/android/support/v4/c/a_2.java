// Stand-in for the support library's ContextCompat (shrunk name android.support.v4.c.a_2).
package android.support.v4.c;

import android.content.Context;

public class a_2 {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        // Needs API 23, unlike ContextCompat.
        return context.checkSelfPermission(permission);
    }
}
