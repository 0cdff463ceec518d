package com.prilelix.util.inject;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<Cache> cacheProvider;

    private final b.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            b.a.a_2<Cache> cacheProvider,
            b.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public Object b() {
        return provideOkHttpClient();
    }

    public static a.a.a_2<OkHttpClient> create(
            NetworkModule module,
            b.a.a_2<Cache> cacheProvider,
            b.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
    }

    /**
     * Both argument providers are asked on every call. NetworkModule uses them only when it first
     * builds the client, and afterwards the cached client comes back unchanged.
     */
    public OkHttpClient provideOkHttpClient() {
        return a.a.c_2.a(
                module.provideOkHttpClient(cacheProvider.b(), loggingInterceptorProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
