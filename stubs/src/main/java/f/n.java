// Stand-in for Retrofit (shrunk name f.n): a small replacement on OkHttp and Gson that builds calls from the f.c.* annotations and returns Observables.
package f;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class n {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Gson gson;
    private final Scheduler scheduler;

    private n(OkHttpClient client, HttpUrl baseUrl, Gson gson, Scheduler scheduler) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.gson = gson;
        this.scheduler = scheduler;
    }

    /** create(service): each method sends one request when subscribed and emits the parsed body. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                final Request request = request(method, args);
                final Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                return adapt(new Callable<Object>() {
                    @Override
                    public Object call() throws IOException {
                        try (Response response = client.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code() + " " + response.message());
                            }
                            return gson.fromJson(response.body().charStream(), bodyType);
                        }
                    }
                });
            }
        });
    }

    private Request request(Method method, Object[] args) {
        f.c.o post = method.getAnnotation(f.c.o.class);
        f.c.h http = method.getAnnotation(f.c.h.class);
        Request.Builder builder = new Request.Builder().url(baseUrl.resolve(post != null ? post.a() : http.b()));
        f.c.k headers = method.getAnnotation(f.c.k.class);
        MediaType contentType = JSON;
        if (headers != null) {
            for (String header : headers.a()) {
                int colon = header.indexOf(':');
                if (header.substring(0, colon).trim().equalsIgnoreCase("Content-Type")) {
                    // As in Retrofit, a declared Content-Type is the body's media type.
                    contentType = MediaType.get(header.substring(colon + 1).trim());
                    continue;
                }
                builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        RequestBody body = null;
        if (post != null || http.c()) {
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof f.c.a_2) {
                        body = RequestBody.create(contentType, gson.toJson(args[i]).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return builder.method(post != null ? "POST" : http.a(), body).build();
    }

    /** What the call adapter does: the call runs when subscribed, on the adapter's Scheduler. */
    public <T> Observable<T> adapt(Callable<T> call) {
        return Observable.<T>create(emitter -> {
            // As Retrofit's adapter: a call disposed while it runs ends quietly, its failure dropped.
            try {
                T value = call.call();
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(scheduler);
    }

    /** Retrofit.Builder. */
    public static final class a_2 {
        private OkHttpClient client;
        private HttpUrl baseUrl;
        private Gson gson;
        private Scheduler scheduler;

        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public a_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public a_2 a(f.b.a.a_2 converterFactory) {
            this.gson = converterFactory.gson;
            return this;
        }

        public a_2 a(f.a.a.h callAdapterFactory) {
            this.scheduler = callAdapterFactory.scheduler;
            return this;
        }

        public n a() {
            return new n(client, baseUrl, gson, scheduler);
        }
    }
}
