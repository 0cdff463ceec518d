package com.prilelix.util.inject;

import c.w;

import f.n;

import com.prilelix.util.config.RemoteConfig;

import dagger.internal.Preconditions;

public final class RetrofitFactory implements a.a.a_2 {
    private final NetworkModule module;

    private final b.a.a_2<w> okHttpClientProvider;

    private final b.a.a_2<RemoteConfig> remoteConfigProvider;

    public RetrofitFactory(
            NetworkModule module,
            b.a.a_2<w> okHttpClientProvider,
            b.a.a_2<RemoteConfig> remoteConfigProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Object b() {
        return provideRetrofit();
    }

    public static a.a.a_2<n> create(
            NetworkModule module,
            b.a.a_2<w> okHttpClientProvider,
            b.a.a_2<RemoteConfig> remoteConfigProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, remoteConfigProvider);
    }

    /**
     * remoteConfigProvider.b() constructs a new RemoteConfig on every call. Only the first one's
     * base URL is used, because NetworkModule keeps the first retrofit instance.
     */
    public n provideRetrofit() {
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.b(), remoteConfigProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
