package com.prilelix.util.inject;

public final class LoggingInterceptorFactory implements a.a.a_2 {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return provideLoggingInterceptor();
    }

    public static a.a.a_2<okhttp3.logging.HttpLoggingInterceptor> create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    /**
     * Every call reaches NetworkModule, which returns the same interceptor after the first call,
     * with its level already set.
     */
    public okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
        return a.a.c_2.a(
                module.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
