// Stand-in for OkHttp's OkHttpClient (shrunk name c.w), handing on to okhttp3.OkHttpClient.
package c;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class w {
    /** The real client, used by the f.n Retrofit stand-in. */
    public final OkHttpClient client;

    w(OkHttpClient client) {
        this.client = client;
    }

    /** OkHttpClient.Builder. */
    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a_2 a(c.b.a_2 interceptor) {
            builder.addInterceptor(interceptor.interceptor);
            return this;
        }

        public a_2 a(c_2 cache) {
            builder.cache(cache.cache);
            return this;
        }

        public w a() {
            return new w(builder.build());
        }
    }
}
