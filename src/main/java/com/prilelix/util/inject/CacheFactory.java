package com.prilelix.util.inject;

import android.content.Context;

import dagger.internal.Preconditions;

public final class CacheFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<Context> contextProvider;

    public CacheFactory(NetworkModule module, b.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object b() {
        return provideCache();
    }

    public static a.a.a_2<c.c_2> create(NetworkModule module, b.a.a_2<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }

    /**
     * Not cached here. Each call asks contextProvider for a Context, which
     * NetworkModule.provideCache ignores after its first call.
     */
    public c.c_2 provideCache() {
        return Preconditions.checkNotNull(
                module.provideCache(contextProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
