package com.prilelix.util.inject;

import c.w;

import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<c.c_2> cacheProvider;

    private final b.a.a_2<c.b.a_2> loggingInterceptorProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            b.a.a_2<c.c_2> cacheProvider,
            b.a.a_2<c.b.a_2> loggingInterceptorProvider) {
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

    public static a.a.a_2<w> create(
            NetworkModule module,
            b.a.a_2<c.c_2> cacheProvider,
            b.a.a_2<c.b.a_2> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
    }

    /**
     * Both argument providers are asked on every call. NetworkModule uses them only when it first
     * builds the client, and afterwards the cached client comes back unchanged.
     */
    public w provideOkHttpClient() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(cacheProvider.b(), loggingInterceptorProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
