/*
 * Provides the SniffyApi service: each get() fetches a Retrofit from retrofitProvider and hands it
 * to NetworkModule.provideApiService, which builds the service from the first Retrofit it receives
 * and returns that instance on every later call.
 */
package com.prilelix.util.inject;

import retrofit2.Retrofit;

import com.prilelix.util.api.SniffyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * DaggerAppComponent passes one NetworkModule to every factory, so the stored service is
     * shared by all providers of one component.
     */
    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return provideApiService();
    }

    public static Factory<SniffyApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * NetworkModule keeps the first API service. retrofitProvider.get() still runs on each call and
     * builds a RemoteConfig, yet the first service is returned.
     */
    public SniffyApi provideApiService() {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
