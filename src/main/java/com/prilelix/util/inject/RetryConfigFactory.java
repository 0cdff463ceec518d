/*
 * Provides a NetworkBehavior from NetworkModule.provideRetryConfig, which creates and configures a
 * new one on every call.
 */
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

    public static Factory<retrofit2.mock.NetworkBehavior> create(NetworkModule module) {
        return new RetryConfigFactory(module);
    }

    /**
     * Since nothing is stored, each MockRetrofit built through RxAdapterFactory gets its own
     * NetworkBehavior, so changing one does not affect the others.
     */
    public retrofit2.mock.NetworkBehavior provideRetryConfig() {
        return Preconditions.checkNotNull(
                module.provideRetryConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
