package com.prilelix.util.inject;

import f.n;

import com.prilelix.util.api.SniffyApi;

import dagger.internal.Preconditions;

public final class ApiServiceFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<n> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, b.a.a_2<n> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object b() {
        return provideApiService();
    }

    public static a.a.a_2<SniffyApi> create(NetworkModule module, b.a.a_2<n> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * NetworkModule keeps the first API service. retrofitProvider.b() still runs on each call and
     * builds a RemoteConfig, yet the first service is returned.
     */
    public SniffyApi provideApiService() {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
