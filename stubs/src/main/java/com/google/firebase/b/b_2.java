// Stand-in for Firebase's FirebaseRemoteConfigSettings (shrunk name com.google.firebase.b.b_2) and its Builder a_2.
package com.google.firebase.b;

public class b_2 {

    /** Builder */
    public static class a_2 {

        /** setDeveloperModeEnabled */
        public a_2 a(boolean enabled) {
            // The flag is ignored.
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2();
        }
    }
}
