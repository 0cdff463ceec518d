package com.prilelix.util.inject;

public final class RetryConfigFactory implements a.a.a_2 {
    private final NetworkModule module;

    public RetryConfigFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return provideRetryConfig();
    }

    public static a.a.a_2<retrofit2.mock.NetworkBehavior> create(NetworkModule module) {
        return new RetryConfigFactory(module);
    }

    /**
     * Nothing is cached at any layer, so each call returns a newly built retry config from
     * NetworkModule.
     */
    public retrofit2.mock.NetworkBehavior provideRetryConfig() {
        return a.a.c_2.a(
                module.provideRetryConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
