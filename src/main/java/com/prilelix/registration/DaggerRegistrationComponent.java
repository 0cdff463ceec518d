/*
 * Builds the object graph for the registration screen. The Builder collects the modules and parent
 * components, and build() rejects any that are missing. initialize() then chains providers in
 * dependency order into one presenter provider, which takes the view, a network receiver, the
 * phone helper, the API service, a context holder and string preferences. injectMembers passes the
 * activity to a RegistrationActivityMembersInjector built on that presenter provider, so a
 * presenter is asked for only when an activity is injected.
 */
package com.prilelix.registration;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.ContextHolder;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.inject.AppComponent;
import com.prilelix.util.network.NetworkChangeReceiver;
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

public final class DaggerRegistrationComponent implements RegistrationComponent {
  private MembersInjector<RegistrationPresenter> presenterMembersInjector;
  private Provider<RegistrationContract.View2> viewProvider;
  private Provider<NetworkChangeReceiver> configStoreProvider;
  private Provider<PhoneNumberHelper> phoneUtilsProvider;
  private Provider<SniffyApi> apiProvider;
  private Provider<ContextHolder> preferencesProvider;
  private Provider<StringPrefs> userPreferencesProvider;
  private Provider<RegistrationPresenter> registrationPresenterProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Context> contextProvider;
  private MembersInjector<RegistrationActivity> membersInjector;

  /**
   * Only reachable through Builder.build(), which has already thrown for every required module
   * left unset, so initialize can read the builder fields without further checks.
   */
  private DaggerRegistrationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created after every provider it takes as input, because
   * the factories receive the provider objects themselves and a field read too early would still
   * be null.
   */
  private void initialize(final Builder builder) {

    this.presenterMembersInjector = RegistrationPresenter_MembersInjector.create();

    this.viewProvider =
        RegistrationModule_ProvideViewFactory.create(builder.registrationModule);

    this.configStoreProvider =
        RegistrationModule_ProvideConfigStoreFactory.create(builder.registrationModule);

    // The phone helper is fetched from the PhoneHelperProvider module on each get(), not once at
    // build time.
    this.phoneUtilsProvider =
        new Factory() {
          private final PhoneHelperProvider module = builder.phoneHelperProvider;

          public PhoneNumberHelper get() {
            return Preconditions.checkNotNull(module.getPhoneHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like the phone helper, the API service is asked of the AppComponent on every get(); a null
    // result makes checkNotNull throw with the message shown, rather than handing null to the
    // presenter.
    this.apiProvider =
        new Factory() {
          private final AppComponent module = builder.appComponent;

          public SniffyApi get() {
            return Preconditions.checkNotNull(module.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // contextProvider must be assigned before preferencesProvider and sharedPreferencesProvider,
    // since both factories are handed this provider as their context source.
    this.contextProvider =
            AppContextModule.create(builder.appModule);
    this.preferencesProvider =
        RegistrationModule_ProvidePreferencesFactory.create(
                builder.registrationModule, contextProvider);

    this.sharedPreferencesProvider =
        SharedPreferencesFactory.create(builder.prefsModule, contextProvider);

    // String preferences sit on top of the shared preferences provider, which in turn depends on
    // the context provider above.
    this.userPreferencesProvider =
        StringPrefsFactory.create(builder.prefsModule, sharedPreferencesProvider);

    // Every provider above feeds the presenter factory, so this assignment has to come after all
    // of them and before the members injector that consumes it.
    this.registrationPresenterProvider =
        RegistrationPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            configStoreProvider,
            phoneUtilsProvider,
            apiProvider,
                preferencesProvider,
            userPreferencesProvider);

    // The activity injector needs only the presenter provider, so it is the last link in the
    // chain.
    this.membersInjector = RegistrationActivityMembersInjector.create(registrationPresenterProvider);
  }

  /**
   * Each call injects one activity; the presenter it receives is whatever
   * registrationPresenterProvider returns at that moment.
   */
  @Override
  public void injectMembers(RegistrationActivity activity) {
    membersInjector.injectMembers(activity);
  }

  /**
   * The four setters reject null right away; prefsModule has no setter in this Builder, so build()
   * always creates a fresh PrefsModule for it.
   */
  public static final class Builder {
    private RegistrationModule registrationModule;
    private AppModule appModule;
    private PrefsModule prefsModule;
    private AppComponent appComponent;
    private PhoneHelperProvider phoneHelperProvider;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder registrationModule(RegistrationModule registrationModule) {
      this.registrationModule = Preconditions.checkNotNull(registrationModule);
      return this;
    }

    public Builder phoneHelperProvider(PhoneHelperProvider phoneHelperProvider) {
      this.phoneHelperProvider = Preconditions.checkNotNull(phoneHelperProvider);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in a fixed order and the first missing module ends the build; for example, with
     * both registrationModule and appComponent unset, the exception names only RegistrationModule.
     */
    public RegistrationComponent build() {
      if (registrationModule == null) {
        throw new IllegalStateException(RegistrationModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The one optional input: a missing PrefsModule is created with its no-argument constructor
      // instead of failing.
      if (this.prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (phoneHelperProvider == null) {
        throw new IllegalStateException(PhoneHelperProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistrationComponent(this);
    }
  }
}
