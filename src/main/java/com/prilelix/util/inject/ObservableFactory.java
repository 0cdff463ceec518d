/*
 * Provides a BehaviorDelegate for SniffyApi by taking a MockRetrofit from rxAdapterProvider and
 * passing it to NetworkModule.provideObservableAdapter, which creates a new delegate every time.
 */
package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;

import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObservableFactory implements Factory {
    private final NetworkModule module;

    private final Provider<MockRetrofit> rxAdapterProvider;

    public ObservableFactory(NetworkModule module, Provider<MockRetrofit> rxAdapterProvider) {
        assert module != null;
        this.module = module;
        assert rxAdapterProvider != null;
        this.rxAdapterProvider = rxAdapterProvider;
    }

    @Override
    public Object get() {
        return provideObservable();
    }

    public static Factory<BehaviorDelegate<SniffyApi>> create(NetworkModule module, Provider<MockRetrofit> rxAdapterProvider) {
        return new ObservableFactory(module, rxAdapterProvider);
    }

    /**
     * Nothing is stored along this path, so each call gets a new MockRetrofit with a fresh
     * NetworkBehavior and a new delegate; only the Retrofit inside is shared.
     */
    public BehaviorDelegate<SniffyApi> provideObservable() {
        return Preconditions.checkNotNull(
                module.provideObservableAdapter(rxAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
