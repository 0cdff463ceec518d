package com.prilelix.util.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Factory {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideLoggingInterceptor();
    }

    public static Factory<okhttp3.logging.HttpLoggingInterceptor> create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    /**
     * Every call reaches NetworkModule, which returns the same interceptor after the first call,
     * with its level already set.
     */
    public okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNull(
                module.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
