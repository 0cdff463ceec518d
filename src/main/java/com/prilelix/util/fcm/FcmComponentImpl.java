/*
 * Wires the preference wrappers, the token event bus and the API client into the two Firebase
 * services by field injection. The Builder collects modules, and build() hands it to initialize,
 * which chains providers so each feeds the next: context to SharedPreferences, SharedPreferences
 * to the string and boolean wrappers, and those into the two members injectors. The inject methods
 * only hand a service to its injector, so this component must be built before either service asks
 * for injection.
 */
package com.prilelix.util.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.bus.EventBusModuleFactory;
import com.prilelix.util.config.RemoteConfigModule;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.BooleanPrefsFactory;
import com.prilelix.util.prefs.PrefsModule;
import com.prilelix.util.prefs.SharedPreferencesFactory;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.prefs.StringPrefsFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FcmComponentImpl implements FcmComponent {
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<StringPrefs> stringPrefs;

  private Provider<BooleanPrefs> boolPrefs;

  /**
   * Supplies the EventBus that InstanceIDService posts refreshed tokens on.
   */
  private Provider<EventBus> tokenUploader;

  private MembersInjector<InstanceIDService> instanceIDServiceInjector;

  private Provider<SniffyApi> apiService;

  private MembersInjector<MessagingService> messagingServiceInjector;

  private FcmComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider below takes the one built before it as input, so the context
    // comes first, then SharedPreferences, then both wrapper factories.
    this.context = AppContextModule.provideContext(builder.appModule);

    this.sharedPreferences = SharedPreferencesFactory.create(builder.prefsModule, context);

    this.stringPrefs = StringPrefsFactory.create(builder.prefsModule, sharedPreferences);

    this.boolPrefs = BooleanPrefsFactory.create(builder.prefsModule, sharedPreferences);

    this.tokenUploader = EventBusModuleFactory.create(builder.tokenUploadModule);

    // Both wrappers share one SharedPreferences provider, and nothing here is cached, so every
    // injection builds fresh wrapper objects.
    this.instanceIDServiceInjector =
        InstanceIDServiceMembersInjector.create(stringPrefs, boolPrefs, tokenUploader);

    // The API instance comes from the app component this component depends on.
    this.apiService =
        new Factory() {
          // Read from the builder once when this factory is built, so later builder changes do not
          // reach it.
          private final AppComponent apiModule = builder.apiModule;

          public SniffyApi createSniffyApi() {
            // Throws an NPE with the message below if the app component returns null, instead of
            // letting null reach MessagingService.
            return Preconditions.checkNotNull(
                apiModule.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return createSniffyApi();
          }
        };
    // Gets the same wrapper providers as the token service, plus the API factory above.
    this.messagingServiceInjector =
        MessagingServiceMembersInjector.create(stringPrefs, boolPrefs, apiService);
  }

  @Override
  public void injectInstanceIDService(InstanceIDService instanceIDService) {
    instanceIDServiceInjector.injectMembers(instanceIDService);
  }

  @Override
  public void injectMessagingService(MessagingService messagingService) {
    messagingServiceInjector.injectMembers(messagingService);
  }

  /**
   * Each setter rejects null at once, so a module can only be missing at build time by never being
   * set.
   */
  public static final class Builder {
    private AppModule appModule;

    private PrefsModule prefsModule;

    private EventBusModule tokenUploadModule;

    private AppComponent apiModule;

    private Builder() {}

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setPrefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    /** @deprecated */
    @Deprecated
    public Builder setRemoteConfigModule(RemoteConfigModule remoteConfigModule) {
      // Only null-checked; the argument is not stored, so calling this does not change the built
      // component.
      Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    public Builder setApiModule(AppComponent apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder setTokenUploadModule(EventBusModule tokenUploadModule) {
      this.tokenUploadModule = Preconditions.checkNotNull(tokenUploadModule);
      return this;
    }

    public FcmComponent build() {
      // The app module and app component have no default and throw IllegalStateException when
      // unset, while the prefs and bus modules fall back to new default instances.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (tokenUploadModule == null) {
        this.tokenUploadModule = new EventBusModule();
      }
      if (apiModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FcmComponentImpl(this);
    }
  }
}
