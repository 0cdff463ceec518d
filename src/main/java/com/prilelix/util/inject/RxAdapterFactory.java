package com.prilelix.util.inject;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public final class RxAdapterFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<Retrofit> retrofitProvider;

    private final b.a.a_2<NetworkBehavior> retryConfigProvider;

    public RxAdapterFactory(
            NetworkModule module, b.a.a_2<Retrofit> retrofitProvider, b.a.a_2<NetworkBehavior> retryConfigProvider) {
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

    public static a.a.a_2<MockRetrofit> create(
            NetworkModule module, b.a.a_2<Retrofit> retrofitProvider, b.a.a_2<NetworkBehavior> retryConfigProvider) {
        return new RxAdapterFactory(module, retrofitProvider, retryConfigProvider);
    }

    /**
     * Each call yields a new adapter. It is built over the retrofit instance kept in NetworkModule
     * and a retry config freshly made by provideRetryConfig.
     */
    public MockRetrofit provideRxAdapter() {
        return a.a.c_2.a(
                module.provideRxAdapter(retrofitProvider.b(), retryConfigProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
