// Stand-in for Firebase's FirebaseUser (shrunk name com.google.firebase.auth.h).
package com.google.firebase.auth;

public class h {
    private final String uid;

    public h(String uid) {
        this.uid = uid;
    }

    /** getUid */
    public String d() {
        return uid;
    }
}
