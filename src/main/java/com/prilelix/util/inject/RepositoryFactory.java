package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.SniffyApiClient;

import dagger.internal.Preconditions;

public final class RepositoryFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<f.d.b_2<SniffyApi>> observableProvider;

    public RepositoryFactory(NetworkModule module, b.a.a_2<f.d.b_2<SniffyApi>> observableProvider) {
        assert module != null;
        this.module = module;
        assert observableProvider != null;
        this.observableProvider = observableProvider;
    }

    @Override
    public Object b() {
        return provideRepository();
    }

    public static a.a.a_2<SniffyApiClient> create(NetworkModule module, b.a.a_2<f.d.b_2<SniffyApi>> observableProvider) {
        return new RepositoryFactory(module, observableProvider);
    }

    /**
     * Returns a new SniffyApiClient on every call. Each call also rebuilds the chain beneath it:
     * the adapter, the retry config and the observable.
     */
    public SniffyApiClient provideRepository() {
        return Preconditions.checkNotNull(
                module.provideRepository(observableProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
