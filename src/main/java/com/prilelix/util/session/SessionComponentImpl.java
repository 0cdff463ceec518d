/*
 * Builds the provider graph behind getSessionManager. initialize turns the builder's modules and
 * AppComponent into Providers that feed one another, ending in SessionManagerFactory. Each
 * getSessionManager call runs get() down that chain again, yet returns the same SessionManager
 * because SessionManagerProvider keeps the first instance. The builder must be given an AppModule
 * and an AppComponent; the other modules default to new instances.
 */
package com.prilelix.util.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.config.RemoteConfigFactory;
import com.prilelix.util.config.RemoteConfigModule;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.bus.EventBusModuleFactory;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.BooleanPrefsFactory;
import com.prilelix.util.prefs.PrefsModule;
import com.prilelix.util.prefs.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionComponentImpl implements SessionProvider {
    private Provider<RemoteConfig> configProvider;

    private Provider<SniffyApi> sessionProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<BooleanPrefs> preferenceHelperProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private SessionComponentImpl(SessionComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The constructor is private, so a builder is the only way to obtain a component.
     */
    public static SessionComponentBuilder builder() {
        return new SessionComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SessionComponentBuilder builder) {
        // build() replaces an unset remoteConfigModule with a default, so the module handed over
        // here is never null.
        this.configProvider = RemoteConfigFactory.create(builder.remoteConfigModule);

        // Captures the builder's AppComponent when initialize runs and asks it for the API service
        // on every get(). A null answer throws NullPointerException with the message below.
        this.sessionProvider =
                new Factory<SniffyApi>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SniffyApi get() {
                        return provideSniffyApi();
                    }

                    public SniffyApi provideSniffyApi() {
                        return Preconditions.checkNotNull(
                                appComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.contextProvider = AppContextModule.create(builder.appModule);

        // Each provider is assigned before the next create call reads the field, because create
        // receives the field's current value. Reordering these steps would pass null down the
        // chain.
        this.preferencesProvider =
                SharedPreferencesFactory.create(builder.prefsModule, contextProvider);

        this.preferenceHelperProvider =
                BooleanPrefsFactory.create(builder.prefsModule, preferencesProvider);

        this.eventBusProvider = EventBusModuleFactory.create(builder.eventBusModule);

        // Four providers go in. contextProvider and preferencesProvider reach SessionManager only
        // through preferenceHelperProvider.
        this.sessionManagerProvider =
                SessionManagerFactory.create(
                        builder.sessionManagerModule,
                        configProvider,
                        sessionProvider,
                        preferenceHelperProvider,
                        eventBusProvider);
    }

    @Override
    public SessionManager getSessionManager() {
        // Delegates to the last provider; SessionManagerFactory shows what each call evaluates.
        return sessionManagerProvider.get();
    }

    /**
     * Setters reject null with NullPointerException and return this for chaining. Calling a setter
     * twice keeps the last value.
     */
    public static final class SessionComponentBuilder {
        private RemoteConfigModule remoteConfigModule;

        private AppModule appModule;

        private PrefsModule prefsModule;

        private EventBusModule eventBusModule;

        private SessionManagerProvider sessionManagerModule;

        private AppComponent appComponent;

        private SessionComponentBuilder() {}

        public SessionComponentBuilder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public SessionComponentBuilder sessionManagerModule(SessionManagerProvider sessionManagerModule) {
            this.sessionManagerModule = Preconditions.checkNotNull(sessionManagerModule);
            return this;
        }

        public SessionComponentBuilder prefsModule(PrefsModule prefsModule) {
            this.prefsModule = Preconditions.checkNotNull(prefsModule);
            return this;
        }

        public SessionComponentBuilder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
            this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
            return this;
        }

        public SessionComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SessionComponentBuilder eventBusModule(EventBusModule eventBusModule) {
            this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
            return this;
        }

        /**
         * Missing optional modules are created and stored on the builder itself, so a second
         * build() reuses them, and the shared SessionManagerProvider then gives both components
         * one SessionManager. AppModule is checked before AppComponent, so when both are absent
         * the AppModule message is thrown.
         */
        public SessionProvider build() {
            if (remoteConfigModule == null) {
                this.remoteConfigModule = new RemoteConfigModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (prefsModule == null) {
                this.prefsModule = new PrefsModule();
            }
            if (eventBusModule == null) {
                this.eventBusModule = new EventBusModule();
            }
            if (sessionManagerModule == null) {
                this.sessionManagerModule = new SessionManagerProvider();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new com.prilelix.util.session.SessionComponentImpl(this);
        }
    }
}
