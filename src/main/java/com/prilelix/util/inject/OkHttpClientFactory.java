package com.prilelix.util.inject;

import c.w;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory {
    private final NetworkModule module;

    private final Provider<c.c_2> cacheProvider;

    private final Provider<c.b.a_2> loggingInterceptorProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            Provider<c.c_2> cacheProvider,
            Provider<c.b.a_2> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public Object get() {
        return provideOkHttpClient();
    }

    public static Factory<w> create(
            NetworkModule module,
            Provider<c.c_2> cacheProvider,
            Provider<c.b.a_2> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
    }

    /**
     * Both argument providers are asked on every call. NetworkModule uses them only when it first
     * builds the client, and afterwards the cached client comes back unchanged.
     */
    public w provideOkHttpClient() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
