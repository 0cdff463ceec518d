/*
 * Provides the OkHttp client by fetching the cache and logging interceptor from their providers
 * and passing both to NetworkModule.provideOkHttpClient, which builds the client on the first call
 * and returns it afterwards.
 */
package com.prilelix.util.inject;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory {
    private final NetworkModule module;

    private final Provider<Cache> cacheProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            Provider<Cache> cacheProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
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

    public static Factory<OkHttpClient> create(
            NetworkModule module,
            Provider<Cache> cacheProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
    }

    /**
     * Both providers are called on every get(), so their objects are created by the first call;
     * later, NetworkModule returns the stored client and ignores the arguments, which are the same
     * stored cache and interceptor anyway.
     */
    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
