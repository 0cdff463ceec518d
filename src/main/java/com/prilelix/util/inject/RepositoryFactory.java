/*
 * Provides a SniffyApiClient built around a BehaviorDelegate from observableProvider, with
 * NetworkModule.provideRepository creating a new client on every call.
 */
package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.SniffyApiClient;

import retrofit2.mock.BehaviorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final NetworkModule module;

    private final Provider<BehaviorDelegate<SniffyApi>> observableProvider;

    public RepositoryFactory(NetworkModule module, Provider<BehaviorDelegate<SniffyApi>> observableProvider) {
        assert module != null;
        this.module = module;
        assert observableProvider != null;
        this.observableProvider = observableProvider;
    }

    @Override
    public Object get() {
        return provideRepository();
    }

    public static Factory<SniffyApiClient> create(NetworkModule module, Provider<BehaviorDelegate<SniffyApi>> observableProvider) {
        return new RepositoryFactory(module, observableProvider);
    }

    /**
     * Each call runs the chain RxAdapterFactory, ObservableFactory, this factory, so it yields a
     * new client, delegate, MockRetrofit and NetworkBehavior, reusing only the Retrofit stored in
     * NetworkModule.
     */
    public SniffyApiClient provideRepository() {
        return Preconditions.checkNotNull(
                module.provideRepository(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
