/*
 * Creates the networking objects behind the providers, keeping the cache, logging interceptor,
 * OkHttp client, Retrofit and API service in fields so each is built once per module instance. The
 * MockRetrofit, BehaviorDelegate, NetworkBehavior and SniffyApiClient are rebuilt on every call.
 */
package com.prilelix.util.inject;

import android.content.Context;
import android.util.Log;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.SniffyApiClient;
import com.prilelix.util.config.RemoteConfig;

public class NetworkModule {

    /**
     * Once one of these is set, its provide method ignores its arguments, so later inputs never
     * replace the first object.
     */
    private SniffyApi apiService;
    private Retrofit retrofit;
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

    Cache provideCache(Context context) {
        if (cache == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap, stored under the app's cache
            // directory.
            cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        }
        return cache;
    }

    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor) {
        if (okHttpClient == null) {
            // Connect, write and read timeouts are each 30 seconds; the interceptor is added with
            // addInterceptor, as an application interceptor.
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

    SniffyApiClient provideRepository(BehaviorDelegate<SniffyApi> observable) {
        return new SniffyApiClient(observable);
    }

    SniffyApi provideApiService(Retrofit retrofit) {
        if (apiService == null) {
            apiService = retrofit.create(SniffyApi.class);
        }
        return apiService;
    }

    /**
     * Returns a new BehaviorDelegate on each call; no field holds it.
     */
    BehaviorDelegate<SniffyApi> provideObservableAdapter(MockRetrofit rxAdapter) {
        return rxAdapter.create(SniffyApi.class);
    }

    MockRetrofit provideRxAdapter(Retrofit retrofit, NetworkBehavior retryConfig) {
        return new MockRetrofit.Builder(retrofit).networkBehavior(retryConfig).build();
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient, RemoteConfig remoteConfig) {
        if (retrofit == null) {
            // The base URL is read from RemoteConfig only on the first successful build; a null or
            // malformed value makes the builder throw, leaving the field null so the next call
            // tries again.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(remoteConfig.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        }
        return retrofit;
    }

    NetworkBehavior provideRetryConfig() {
        // A new NetworkBehavior on each call; with a 2-second delay and 40% variance each mocked
        // call waits between 1.2 and 2.8 seconds, e.g. 2000 ms × 0.6 = 1200 ms at the low end.
        NetworkBehavior retryConfig = NetworkBehavior.create();
        retryConfig.setDelay(2, TimeUnit.SECONDS);
        retryConfig.setVariancePercent(40);
        return retryConfig;
    }
}
