/*
 * Wires the provider graph behind SniffyActivity. The Builder collects up to six modules, build()
 * checks the required ones and defaults the rest, and the private constructor runs initialize once
 * to create every provider. initialize works from leaves to root: the Context from the AppModule,
 * the MapContract.MapPresenter from the SharingModule, PhoneNumberHelper and SniffyApi through
 * anonymous factories over the PhoneHelperProvider and AppComponent, then ContextHolder,
 * SharedPreferences, StringPrefs, EventBus and RemoteConfig, before combining them in the
 * SharingPresenter factory. inject() runs the SniffyActivity members injector, which calls that
 * factory's get() and stores the result in the activity.
 */
package com.prilelix.sniffy;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.ContextHolder;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.config.RemoteConfigFactory;
import com.prilelix.util.config.RemoteConfigModule;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.bus.EventBusModuleFactory;
import com.prilelix.util.phone.PhoneHelperProvider;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.PrefsModule;
import com.prilelix.util.prefs.SharedPreferencesFactory;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.prefs.StringPrefsFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that should provide injection for {@link SniffyActivity}
 */
public final class SniffyComponent implements SniffyActivityInjector {
    /**
     * Read each field by its declared type, not its name: presenterProvider is a members injector
     * and navigatorProvider supplies the MapPresenter view; each is assigned once in initialize.
     */
    private MembersInjector<SharingPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private Provider<ContextHolder> utilProvider;
    private Provider<SharedPreferences> prefsProvider;
    private Provider<StringPrefs> repositoryProvider;
    private Provider<EventBus> dispatcherProvider;
    private Provider<RemoteConfig> schedulerProvider;
    private Provider<MapContract.MapPresenter> navigatorProvider;
    private Provider<PhoneNumberHelper> viewProvider;
    private Provider<SniffyApi> settingsProvider;
    private Provider<SharingPresenter> presenterInstance;
    private MembersInjector<SniffyActivity> injectorProvider;

    /**
     * Reachable only through Builder.build(), which has already validated or defaulted every
     * module; the assert runs only with assertions enabled.
     */
    private SniffyComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call receives provider fields already assigned:
     * contextProvider must exist before utilProvider and prefsProvider, prefsProvider before
     * repositoryProvider, and every input before presenterInstance, or null would be handed into
     * the later calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider = AppContextModule.create(builder.appComponent);

        navigatorProvider = SharingModule_ProvideViewFactory.create(builder.registrationModule);

        // Each get() asks the PhoneHelperProvider again and throws NullPointerException with the
        // given message if it returns null; the module reference is captured once when initialize
        // runs.
        viewProvider = new Factory<PhoneNumberHelper>() {
            private final PhoneHelperProvider utilModule = builder.utilModule;

            @Override
            public PhoneNumberHelper get() {
                return Preconditions.checkNotNull(utilModule.getPhoneHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern over the AppComponent's getApiService(), so a null service fails at get()
        // time rather than at build().
        settingsProvider = new Factory<SniffyApi>() {
            private final AppComponent navigatorModule = builder.navigatorModule;

            @Override
            public SniffyApi get() {
                return Preconditions.checkNotNull(navigatorModule.getApiService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.utilProvider = SharingModule_ProvideHelperFactory.create(builder.registrationModule, contextProvider);
        this.prefsProvider = SharedPreferencesFactory.create(builder.prefsModule, contextProvider);
        this.repositoryProvider = StringPrefsFactory.create(builder.prefsModule, prefsProvider);
        this.dispatcherProvider = EventBusModuleFactory.create(builder.dispatcherModule);
        this.schedulerProvider = RemoteConfigFactory.create(builder.schedulerModule);
        this.presenterProvider = SharingPresenter_MembersInjector.create();

        this.presenterInstance = SharingPresenter_Factory.create(
                presenterProvider,
                navigatorProvider,
                viewProvider,
                settingsProvider,
                utilProvider,
                repositoryProvider,
                dispatcherProvider,
                schedulerProvider);

        // The activity injector holds the presenter factory itself, so every inject() call invokes
        // its get() again.
        this.injectorProvider = SniffyActivity_MembersInjector.create(presenterInstance);
    }

    @Override
    public void inject(SniffyActivity activity) {
        injectorProvider.injectMembers(activity);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining; calling
     * a setter twice keeps the last value.
     */
    public static final class Builder {
        private AppModule appComponent;
        private SharingModule registrationModule;
        private AppComponent navigatorModule;
        private PhoneHelperProvider utilModule;
        private EventBusModule dispatcherModule;
        private PrefsModule prefsModule;
        /**
         * schedulerModule has no setter, so build() always fills it with a new RemoteConfigModule.
         */
        private RemoteConfigModule schedulerModule;

        private Builder() {

        }

        /**
         * Sets the application module that supplies the {@link Context}.
         *
         * @param appComponent application module providing the context.
         */
        public Builder setAppComponent(AppModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setRegistrationModule(SharingModule registrationModule) {
            this.registrationModule = Preconditions.checkNotNull(registrationModule);
            return this;
        }

        public Builder setUtilModule(PhoneHelperProvider utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }

        public Builder setPrefsModule(PrefsModule prefsModule) {
            this.prefsModule = Preconditions.checkNotNull(prefsModule);
            return this;
        }

        public Builder setNavigatorModule(AppComponent navigatorModule) {
            this.navigatorModule = Preconditions.checkNotNull(navigatorModule);
            return this;
        }

        public Builder setDispatcherModule(EventBusModule dispatcherModule) {
            this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
            return this;
        }

        /**
         * Checks run in the order written and stop at the first failure, so with nothing set the
         * exception names SharingModule; an unset PrefsModule or EventBusModule gets a fresh
         * default instead of an error.
         */
        public SniffyActivityInjector build() {
            if (registrationModule == null) {
                throw new IllegalStateException(SharingModule.class.getCanonicalName()+" must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName()+" must be set");
            }

            if (prefsModule == null){
                prefsModule = new PrefsModule();
            }

            if (dispatcherModule == null){
                dispatcherModule = new EventBusModule();
            }

            if (schedulerModule == null){
                schedulerModule = new RemoteConfigModule();
            }

            if (navigatorModule == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName()+" must be set");
            }

            if (utilModule == null){
                throw new IllegalStateException(PhoneHelperProvider.class.getCanonicalName()+" must be set");
            }

            return new SniffyComponent(this);
        }
    }
}
