// Stand-in for Firebase's FirebaseInstanceId (both its shrunk a()/d() and real getInstance()/getToken() names): makes a token once and keeps it.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** getToken */
    public synchronized String d() {
        if (token == null) {
            // A random local id, whereas Firebase's token comes from its servers.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public String getToken() {
        return d();
    }
}
