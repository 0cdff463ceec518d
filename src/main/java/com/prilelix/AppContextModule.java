/*
 * A factory over AppModule.provideContext() that caches nothing, so each get() asks the module
 * again. A null answer throws NullPointerException with the message given.
 */
package com.prilelix;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Context of an AppModule by calling provideContext() on every request.
 */
public final class AppContextModule implements Factory<Context> {

    private final AppModule module;

    public AppContextModule(AppModule module) {
        // This runs only when assertions are enabled; otherwise a null module is stored and fails
        // later, inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppContextModule(module);
    }

    public static Factory<Context> provideContext(AppModule module) {
        return create(module);
    }
}
