package com.prilelix.util.config;

import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements a.a.a_2 {
    private final RemoteConfigModule module;

    public RemoteConfigFactory(RemoteConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return provideRemoteConfig();
    }

    public static a.a.a_2<RemoteConfig> create(RemoteConfigModule module) {
        return new RemoteConfigFactory(module);
    }

    /**
     * Calls the module on every request, so each call constructs a fresh RemoteConfig, even when
     * provideRetrofit then returns its cached instance.
     */
    public RemoteConfig provideRemoteConfig() {
        return Preconditions.checkNotNull(
                module.createRemoteConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
