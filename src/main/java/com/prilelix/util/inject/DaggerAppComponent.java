/*
 * Wires the app's network object graph: the Builder collects modules, initialize chains factory
 * providers so each pulls its inputs from providers created before it, and getApiService resolves
 * the chain on demand. Nothing is built until a get() call; then Context feeds the cache, cache
 * and logging interceptor feed the OkHttp client, client and a RemoteConfig feed Retrofit, and
 * Retrofit feeds the API service and the mock adapter chain. All network factories share one
 * NetworkModule, whose fields keep the cache, interceptor, client, Retrofit and service.
 */
package com.prilelix.util.inject;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import com.prilelix.AppModule;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.api.SniffyApiClient;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.config.RemoteConfigFactory;
import com.prilelix.util.config.RemoteConfigModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<Cache> cacheProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SniffyApi> apiServiceProvider;
    private Provider<NetworkBehavior> retryConfigProvider;
    private Provider<MockRetrofit> rxAdapterFactoryProvider;
    private Provider<BehaviorDelegate<SniffyApi>> rxAdapterProvider;
    private Provider<SniffyApiClient> repositoryProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters, because each create call takes providers assigned above it. Moving an
     * assignment below its consumer passes null, which the factory's assert catches only when
     * assertions are enabled; otherwise it fails later, inside get().
     */
    private void initialize(final Builder builder) {

        this.contextProvider = com.prilelix.AppContextModule.create(builder.appModule);

        this.cacheProvider =
                CacheFactory.create(builder.networkModule, contextProvider);

        this.loggingInterceptorProvider =
                LoggingInterceptorFactory.create(builder.networkModule);

        this.okHttpClientProvider =
                OkHttpClientFactory.create(
                        builder.networkModule, cacheProvider, loggingInterceptorProvider);

        this.remoteConfigProvider = RemoteConfigFactory.create(builder.remoteConfigModule);

        this.retrofitProvider =
                RetrofitFactory.create(builder.networkModule, okHttpClientProvider, remoteConfigProvider);

        this.apiServiceProvider =
                ApiServiceFactory.create(builder.networkModule, retrofitProvider);

        this.retryConfigProvider = RetryConfigFactory.create(builder.networkModule);

        // Reuses retrofitProvider, so the MockRetrofit wraps the same stored Retrofit the API
        // service was built from, while retryConfigProvider yields a fresh NetworkBehavior each
        // time.
        this.rxAdapterFactoryProvider =
                RxAdapterFactory.create(builder.networkModule, retrofitProvider, retryConfigProvider);

        this.rxAdapterProvider =
                ObservableFactory.create(builder.networkModule, rxAdapterFactoryProvider);

        // Each get() on this provider runs the whole chain above it, building a new MockRetrofit,
        // BehaviorDelegate and SniffyApiClient while reusing the stored Retrofit.
        this.repositoryProvider =
                RepositoryFactory.create(builder.networkModule, rxAdapterProvider);
    }

    @Override
    public SniffyApi getApiService() {
        // The first call triggers construction of everything upstream, including reading base_url;
        // later calls reach the service stored in NetworkModule.
        return apiServiceProvider.get();
    }

    /**
     * Each setter rejects a null argument at once through checkNotNull, so a field left null here
     * always means the module was never set.
     */
    public static final class Builder {
        private AppModule appModule;

        private RemoteConfigModule remoteConfigModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setRemoteConfigModule(RemoteConfigModule remoteConfigModule) {
            this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AppComponent build() {
            // AppModule has no default because the Context provider is derived from it; building
            // without it throws IllegalStateException naming the class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are fresh instances, so two components built without an explicit
            // NetworkModule keep separate stored objects, while passing one instance to two
            // builders makes them share.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (remoteConfigModule == null) {
                this.remoteConfigModule = new RemoteConfigModule();
            }
            return new DaggerAppComponent(this);
        }
    }
}
