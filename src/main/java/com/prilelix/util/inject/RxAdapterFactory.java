package com.prilelix.util.inject;

import f.n;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxAdapterFactory implements Factory {
    private final NetworkModule module;

    private final Provider<n> retrofitProvider;

    private final Provider<f.d.e_2> retryConfigProvider;

    public RxAdapterFactory(
            NetworkModule module, Provider<n> retrofitProvider, Provider<f.d.e_2> retryConfigProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert retryConfigProvider != null;
        this.retryConfigProvider = retryConfigProvider;
    }

    @Override
    public Object get() {
        return provideRxAdapter();
    }

    public static Factory<f.d.d_2> create(
            NetworkModule module, Provider<n> retrofitProvider, Provider<f.d.e_2> retryConfigProvider) {
        return new RxAdapterFactory(module, retrofitProvider, retryConfigProvider);
    }

    /**
     * Each call yields a new adapter. It is built over the retrofit instance kept in NetworkModule
     * and a retry config freshly made by provideRetryConfig.
     */
    public f.d.d_2 provideRxAdapter() {
        return Preconditions.checkNotNull(
                module.provideRxAdapter(retrofitProvider.get(), retryConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
