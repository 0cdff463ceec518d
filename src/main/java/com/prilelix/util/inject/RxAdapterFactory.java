package com.prilelix.util.inject;

import f.n;

import dagger.internal.Preconditions;

public final class RxAdapterFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<n> retrofitProvider;

    private final b.a.a_2<f.d.e_2> retryConfigProvider;

    public RxAdapterFactory(
            NetworkModule module, b.a.a_2<n> retrofitProvider, b.a.a_2<f.d.e_2> retryConfigProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert retryConfigProvider != null;
        this.retryConfigProvider = retryConfigProvider;
    }

    @Override
    public Object b() {
        return provideRxAdapter();
    }

    public static a.a.a_2<f.d.d_2> create(
            NetworkModule module, b.a.a_2<n> retrofitProvider, b.a.a_2<f.d.e_2> retryConfigProvider) {
        return new RxAdapterFactory(module, retrofitProvider, retryConfigProvider);
    }

    /**
     * Each call yields a new adapter. It is built over the retrofit instance kept in NetworkModule
     * and a retry config freshly made by provideRetryConfig.
     */
    public f.d.d_2 provideRxAdapter() {
        return Preconditions.checkNotNull(
                module.provideRxAdapter(retrofitProvider.b(), retryConfigProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
