package com.prilelix.util.inject;

import android.content.Context;
import android.util.Log;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import f.n;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.SniffyApiClient;
import com.prilelix.util.config.RemoteConfig;

/**
 * Keeps the interceptor, cache, client, retrofit instance and API service in fields. The first
 * call's arguments win, and later arguments are ignored.
 */
public class NetworkModule {

    private SniffyApi apiService;
    private n retrofit;
    private OkHttpClient okHttpClient;
    private Cache cache;
    private HttpLoggingInterceptor loggingInterceptor;

    HttpLoggingInterceptor provideLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            // Bodies carry tokens and user data: they are logged only where OkHttp's debug logging is
            // turned on (setprop log.tag.OkHttp DEBUG), never on a device as shipped.
            loggingInterceptor.setLevel(Log.isLoggable("OkHttp", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }

    /**
     * context is read only on the first call. The second argument is 10 * 1024 * 1024 =
     * 10,485,760.
     */
    Cache provideCache(Context context) {
        if (cache == null) {
            cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        }
        return cache;
    }

    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .cache(cache)
                    .build();
        }
        return okHttpClient;
    }

    SniffyApiClient provideRepository(f.d.b_2<SniffyApi> observable) {
        return new SniffyApiClient(observable);
    }

    SniffyApi provideApiService(n retrofit) {
        if (apiService == null) {
            apiService = retrofit.a(SniffyApi.class);
        }
        return apiService;
    }

    f.d.b_2<SniffyApi> provideObservableAdapter(f.d.d_2 rxAdapter) {
        return rxAdapter.a(SniffyApi.class);
    }

    f.d.d_2 provideRxAdapter(n retrofit, f.d.e_2 retryConfig) {
        return new f.d.d_2.a_2(retrofit).a(retryConfig).a();
    }

    /**
     * The base URL is read from remoteConfig only on the first call. Later config values never
     * reach the cached instance.
     */
    n provideRetrofit(OkHttpClient okHttpClient, RemoteConfig remoteConfig) {
        if (retrofit == null) {
            retrofit = new n.a_2()
                    .a(okHttpClient)
                    .a(remoteConfig.getBaseUrl())
                    .a(f.b.a.a_2.a())
                    .a(f.a.a.h.a(Schedulers.io()))
                    .a();
        }
        return retrofit;
    }

    /**
     * Built fresh on each call, like the repository and adapters, and unlike the fields kept
     * above.
     */
    f.d.e_2 provideRetryConfig() {
        f.d.e_2 retryConfig = f.d.e_2.a();
        retryConfig.a(2, TimeUnit.SECONDS);
        retryConfig.a(40);
        return retryConfig;
    }
}
