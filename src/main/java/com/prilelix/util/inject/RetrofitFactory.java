package com.prilelix.util.inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.prilelix.util.config.RemoteConfig;

public final class RetrofitFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<OkHttpClient> okHttpClientProvider;

    private final b.a.a_2<RemoteConfig> remoteConfigProvider;

    public RetrofitFactory(
            NetworkModule module,
            b.a.a_2<OkHttpClient> okHttpClientProvider,
            b.a.a_2<RemoteConfig> remoteConfigProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object b() {
        return provideRetrofit();
    }

    public static a.a.a_2<Retrofit> create(
            NetworkModule module,
            b.a.a_2<OkHttpClient> okHttpClientProvider,
            b.a.a_2<RemoteConfig> remoteConfigProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, remoteConfigProvider);
    }

    /**
     * remoteConfigProvider.b() constructs a new RemoteConfig on every call. Only the first one's
     * base URL is used, because NetworkModule keeps the first retrofit instance.
     */
    public Retrofit provideRetrofit() {
        return a.a.c_2.a(
                module.provideRetrofit(okHttpClientProvider.b(), remoteConfigProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
