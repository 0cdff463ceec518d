// Stand-in for OkHttp's Cache (shrunk name c.c_2), handing on to okhttp3.Cache.
package c;

import okhttp3.Cache;

import java.io.File;

public final class c_2 {
    final Cache cache;

    public c_2(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
