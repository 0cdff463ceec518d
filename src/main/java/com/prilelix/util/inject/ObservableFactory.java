package com.prilelix.util.inject;

import com.prilelix.util.api.SniffyApi;

import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;

public final class ObservableFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<MockRetrofit> rxAdapterProvider;

    public ObservableFactory(NetworkModule module, b.a.a_2<MockRetrofit> rxAdapterProvider) {
        assert module != null;
        this.module = module;
        assert rxAdapterProvider != null;
        this.rxAdapterProvider = rxAdapterProvider;
    }

    @Override
    public Object b() {
        return provideObservable();
    }

    public static a.a.a_2<BehaviorDelegate<SniffyApi>> create(NetworkModule module, b.a.a_2<MockRetrofit> rxAdapterProvider) {
        return new ObservableFactory(module, rxAdapterProvider);
    }

    /**
     * Each call builds a fresh adapter through rxAdapterProvider before calling
     * provideObservableAdapter. NetworkModule caches neither step.
     */
    public BehaviorDelegate<SniffyApi> provideObservable() {
        return a.a.c_2.a(
                module.provideObservableAdapter(rxAdapterProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
