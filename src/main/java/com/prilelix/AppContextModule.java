package com.prilelix;

import android.content.Context;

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
        return a.a.c_2.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<Context> create(AppModule module) {
        return new AppContextModule(module);
    }

    public static a.a.a_2<Context> provideContext(AppModule module) {
        return create(module);
    }
}
