// Stand-in for Firebase's FirebaseDatabase (shrunk name com.google.firebase.database.f_2): one in-memory tree per root URL, kept by d_2.
package com.google.firebase.database;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    /** getInstance */
    public static f_2 a() {
        return INSTANCE;
    }

    /** getReferenceFromUrl: https://host is the root, anything after it a child path. */
    public d_2 a(String url) {
        // Takes any URL as its own root, whereas Firebase throws when the host is not its
        // database's.
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        if (pathStart < 0) {
            return new d_2(url, "");
        }
        return new d_2(url.substring(0, pathStart), "").a(url.substring(pathStart));
    }
}
