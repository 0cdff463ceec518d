// Stand-in for OkHttp's HttpLoggingInterceptor (shrunk name c.b.a_2), handing on to okhttp3.logging.HttpLoggingInterceptor.
package c.b;

import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 {
    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public a_2 a(a_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    /** HttpLoggingInterceptor.Level. */
    public enum a_3 {
        NONE, BODY
    }
}
