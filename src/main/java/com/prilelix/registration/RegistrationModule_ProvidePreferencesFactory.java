package com.prilelix.registration;

import android.content.Context;

import com.prilelix.util.ContextHolder;

import dagger.internal.Preconditions;

/**
 * Provides the {@link ContextHolder} of a {@link RegistrationModule} for a given {@link Context}.
 */
public final class RegistrationModule_ProvidePreferencesFactory implements a.a.a_2<ContextHolder> {

    private final RegistrationModule module;
    private final b.a.a_2<Context> context;

    /**
     * These asserts run only when assertions are enabled; otherwise null arguments are stored
     * without a check.
     */
    public RegistrationModule_ProvidePreferencesFactory(RegistrationModule module, b.a.a_2<Context> context){
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    public static a.a.a_2<ContextHolder> create(RegistrationModule module, b.a.a_2<Context> context){
        return new RegistrationModule_ProvidePreferencesFactory(module, context);
    }

    /**
     * The Context provider is queried on every call, so each ContextHolder is built from whatever
     * Context that provider returns at that moment.
     */
    @Override
    public ContextHolder b() {
        return Preconditions.checkNotNull(module.providePreferences(context.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
