package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;

import dagger.internal.Preconditions;

public final class ObservableFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<f.d.d_2> rxAdapterProvider;

    public ObservableFactory(NetworkModule module, b.a.a_2<f.d.d_2> rxAdapterProvider) {
        assert module != null;
        this.module = module;
        assert rxAdapterProvider != null;
        this.rxAdapterProvider = rxAdapterProvider;
    }

    @Override
    public Object b() {
        return provideObservable();
    }

    public static a.a.a_2<f.d.b_2<SniffyApi>> create(NetworkModule module, b.a.a_2<f.d.d_2> rxAdapterProvider) {
        return new ObservableFactory(module, rxAdapterProvider);
    }

    /**
     * Each call builds a fresh adapter through rxAdapterProvider before calling
     * provideObservableAdapter. NetworkModule caches neither step.
     */
    public f.d.b_2<SniffyApi> provideObservable() {
        return Preconditions.checkNotNull(
                module.provideObservableAdapter(rxAdapterProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
