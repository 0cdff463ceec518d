/*
 * Provides RemoteConfig by delegating to RemoteConfigModule on every get(), with no caching, so
 * each call yields a new RemoteConfig.
 */
package com.prilelix.util.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory {
    private final RemoteConfigModule module;

    public RemoteConfigFactory(RemoteConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideRemoteConfig();
    }

    public static Factory<RemoteConfig> create(RemoteConfigModule module) {
        return new RemoteConfigFactory(module);
    }

    /**
     * checkNotNull throws NullPointerException with this message if the module ever returns null.
     */
    public RemoteConfig provideRemoteConfig() {
        return Preconditions.checkNotNull(
                module.createRemoteConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
