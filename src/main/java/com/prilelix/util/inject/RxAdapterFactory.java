/*
 * Provides a MockRetrofit by taking a Retrofit and a NetworkBehavior from their providers and
 * passing them to NetworkModule.provideRxAdapter, which builds a new MockRetrofit on every call.
 */
package com.prilelix.util.inject;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxAdapterFactory implements Factory {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<NetworkBehavior> retryConfigProvider;

    public RxAdapterFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider, Provider<NetworkBehavior> retryConfigProvider) {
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

    public static Factory<MockRetrofit> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider, Provider<NetworkBehavior> retryConfigProvider) {
        return new RxAdapterFactory(module, retrofitProvider, retryConfigProvider);
    }

    /**
     * retrofitProvider returns the Retrofit stored in NetworkModule, so every MockRetrofit shares
     * its base URL and client, while retryConfigProvider supplies a new NetworkBehavior with a
     * 2-second delay and 40% variance each time.
     */
    public MockRetrofit provideRxAdapter() {
        return Preconditions.checkNotNull(
                module.provideRxAdapter(retrofitProvider.get(), retryConfigProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
