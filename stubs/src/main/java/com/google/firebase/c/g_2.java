// Stand-in for Firebase's StorageMetadata (shrunk name com.google.firebase.c.g_2) and its Builder a_2.
package com.google.firebase.c;

import android.net.Uri;

public class g_2 {
    final String contentType;
    private final Uri downloadUrl;

    g_2(String contentType, Uri downloadUrl) {
        this.contentType = contentType;
        this.downloadUrl = downloadUrl;
    }

    /** getDownloadUrl (here the object's gs:// URL) */
    public Uri b() {
        return downloadUrl;
    }

    /** Builder */
    public static class a_2 {
        private String contentType;

        /** setContentType */
        public a_2 e(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /** build */
        public g_2 a() {
            // Built metadata has no download URL; only putBytes fills one in.
            return new g_2(contentType, null);
        }
    }
}
