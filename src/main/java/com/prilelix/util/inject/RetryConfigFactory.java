package com.prilelix.util.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetryConfigFactory implements Factory {
    private final NetworkModule module;

    public RetryConfigFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideRetryConfig();
    }

    public static Factory<f.d.e_2> create(NetworkModule module) {
        return new RetryConfigFactory(module);
    }

    /**
     * Nothing is cached at any layer, so each call returns a newly built retry config from
     * NetworkModule.
     */
    public f.d.e_2 provideRetryConfig() {
        return Preconditions.checkNotNull(
                module.provideRetryConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
