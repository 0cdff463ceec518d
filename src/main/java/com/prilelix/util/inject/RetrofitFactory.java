/*
 * Provides Retrofit by taking the OkHttp client and a RemoteConfig from their providers and
 * handing both to NetworkModule.provideRetrofit, which builds Retrofit from the client and the
 * config's base_url once and returns it afterwards. ApiServiceFactory and RxAdapterFactory both
 * draw on this factory, so the API service and the mock adapter wrap the same Retrofit.
 */
package com.prilelix.util.inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.prilelix.util.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    public RetrofitFactory(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RemoteConfig> remoteConfigProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object get() {
        return provideRetrofit();
    }

    /**
     * DaggerAppComponent must create okHttpClientProvider and remoteConfigProvider before calling
     * this, since the factory stores them for later get() calls.
     */
    public static Factory<Retrofit> create(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RemoteConfig> remoteConfigProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, remoteConfigProvider);
    }

    /**
     * remoteConfigProvider.get() constructs a new RemoteConfig on every call. Only the first one's
     * base URL is used, because NetworkModule keeps the first retrofit instance.
     */
    public Retrofit provideRetrofit() {
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get(), remoteConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
