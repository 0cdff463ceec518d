/*
 * Adapts RegistrationModule.providePreferences(Context) to a Factory. The module and a Context
 * provider are fixed at construction, and each get() pulls a Context and passes it to the module.
 * The module's result must not be null, or get() throws NullPointerException.
 */
package com.prilelix.registration;

import android.content.Context;

import com.prilelix.util.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ContextHolder} of a {@link RegistrationModule} for a given {@link Context}.
 */
public final class RegistrationModule_ProvidePreferencesFactory implements Factory<ContextHolder> {

    private final RegistrationModule module;
    private final Provider<Context> context;

    /**
     * These asserts run only when assertions are enabled; otherwise null arguments are stored
     * without a check.
     */
    public RegistrationModule_ProvidePreferencesFactory(RegistrationModule module, Provider<Context> context){
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    public static Factory<ContextHolder> create(RegistrationModule module, Provider<Context> context){
        return new RegistrationModule_ProvidePreferencesFactory(module, context);
    }

    /**
     * The Context provider is queried on every call, so each ContextHolder is built from whatever
     * Context that provider returns at that moment.
     */
    @Override
    public ContextHolder get() {
        // context.get() runs before providePreferences, and its result is not checked here, so a
        // null Context goes straight to the module.
        return Preconditions.checkNotNull(module.providePreferences(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
