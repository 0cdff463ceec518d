package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObservableFactory implements Factory {
    private final NetworkModule module;

    private final Provider<f.d.d_2> rxAdapterProvider;

    public ObservableFactory(NetworkModule module, Provider<f.d.d_2> rxAdapterProvider) {
        assert module != null;
        this.module = module;
        assert rxAdapterProvider != null;
        this.rxAdapterProvider = rxAdapterProvider;
    }

    @Override
    public Object get() {
        return provideObservable();
    }

    public static Factory<f.d.b_2<SniffyApi>> create(NetworkModule module, Provider<f.d.d_2> rxAdapterProvider) {
        return new ObservableFactory(module, rxAdapterProvider);
    }

    /**
     * Each call builds a fresh adapter through rxAdapterProvider before calling
     * provideObservableAdapter. NetworkModule caches neither step.
     */
    public f.d.b_2<SniffyApi> provideObservable() {
        return Preconditions.checkNotNull(
                module.provideObservableAdapter(rxAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
