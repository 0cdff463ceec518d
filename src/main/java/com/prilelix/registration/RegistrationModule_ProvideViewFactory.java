/*
 * Wraps one RegistrationModule and hands out whatever its provideView() returns, refusing null.
 */
package com.prilelix.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the RegistrationContract.View2 of a RegistrationModule by calling provideView() on
 * every request, with no caching.
 */
public final class RegistrationModule_ProvideViewFactory implements Factory<RegistrationContract.View2> {

    private final RegistrationModule module;

    public RegistrationModule_ProvideViewFactory(RegistrationModule module){
        // Enforced only when assertions are enabled; otherwise a null module surfaces as
        // NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    public static Factory<RegistrationContract.View2> create(RegistrationModule module){
        return new RegistrationModule_ProvideViewFactory(module);
    }

    @Override
    public RegistrationContract.View2 get() {
        // A null view throws NullPointerException carrying the message below instead of reaching
        // the caller.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
