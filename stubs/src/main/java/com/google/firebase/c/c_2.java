// Stand-in for Firebase's FirebaseStorage (shrunk name com.google.firebase.c.c_2); blobs live in the store kept by c.h, shared with the real-named API.
package com.google.firebase.c;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** getInstance */
    public static c_2 a() {
        return INSTANCE;
    }

    /** getReferenceFromUrl, e.g. gs://bucket/path */
    public h b(String url) {
        // The URL is not validated, unlike Firebase.
        return new h(url);
    }
}
