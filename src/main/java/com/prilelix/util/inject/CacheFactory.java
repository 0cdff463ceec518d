/*
 * Provides the OkHttp response cache by passing the Context from contextProvider to
 * NetworkModule.provideCache, which creates the cache on the first call and returns the same one
 * after that.
 */
package com.prilelix.util.inject;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provideCache();
    }

    public static Factory<Cache> create(NetworkModule module, Provider<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }

    /**
     * contextProvider.get() still runs on every call, but once the cache exists NetworkModule
     * ignores the Context it receives.
     */
    public Cache provideCache() {
        return Preconditions.checkNotNull(
                module.provideCache(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
