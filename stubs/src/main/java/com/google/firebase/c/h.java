// Stand-in for Firebase's StorageReference (shrunk name com.google.firebase.c.h): keeps the one in-memory blob store (gs:// URL -> bytes) that both name sets use.
package com.google.firebase.c;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h {
    protected static final Map<String, byte[]> BLOBS = new ConcurrentHashMap<>();

    /** gs://bucket/path, without a trailing '/' */
    protected final String url;

    public h(String url) {
        this.url = join(url, "");
    }

    /** child */
    public h a(String path) {
        return new h(join(url, path));
    }

    /** putBytes: stored at once; the task reports one progress step and success. */
    public k a(byte[] bytes, g_2 metadata) {
        // Kept as a copy in process memory; Firebase would upload it to the bucket.
        BLOBS.put(url, bytes.clone());
        return new k(new k.a_2(bytes.length, new g_2(metadata.contentType, Uri.parse(url))));
    }

    protected static String join(String base, String path) {
        StringBuilder joined = new StringBuilder(base.replaceAll("/+$", ""));
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                joined.append('/').append(segment);
            }
        }
        return joined.toString();
    }
}
