package com.prilelix;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Provides the Context of an AppModule by calling provideContext() on every request.
 */
public final class AppContextModule implements a.a.a_2<Context> {

    private final AppModule module;

    public AppContextModule(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context b() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<Context> create(AppModule module) {
        return new AppContextModule(module);
    }

    public static a.a.a_2<Context> provideContext(AppModule module) {
        return create(module);
    }
}
