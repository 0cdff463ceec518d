/*
 * Adapts RegistrationModule.provideConfigStore() to Dagger's Factory interface. create(module)
 * wraps one module, and every get() forwards to it and turns a null answer into
 * NullPointerException.
 */
package com.prilelix.registration;

import com.prilelix.util.network.NetworkChangeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link NetworkChangeReceiver} of a {@link RegistrationModule}.
 */
public final class RegistrationModule_ProvideConfigStoreFactory implements Factory<NetworkChangeReceiver> {

    private final RegistrationModule module;

    public RegistrationModule_ProvideConfigStoreFactory(RegistrationModule module){
        // This check is active only with assertions enabled; without them a null module is stored
        // and the failure moves to the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<NetworkChangeReceiver> create(RegistrationModule module){
        return new RegistrationModule_ProvideConfigStoreFactory(module);
    }

    /**
     * Each call asks the module again through provideConfigStore(); nothing is cached here, and
     * the result is declared as a NetworkChangeReceiver.
     */
    @Override
    public NetworkChangeReceiver get() {
        return Preconditions.checkNotNull(module.provideConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
