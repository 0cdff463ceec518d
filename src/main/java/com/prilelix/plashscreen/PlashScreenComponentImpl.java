/*
 * Dagger component that turns the builder's five modules into a chain of providers ending in the
 * activity's members injector. Context comes from the app module, and shared preferences from the
 * prefs module plus that context. The string and boolean preference helpers come from shared
 * preferences, the API from the app component, and the event bus from the event bus module.
 * initialize runs once, from the constructor, so the graph is fixed when build returns. The
 * presenter factory constructs a new presenter on each get, so each inject call yields a fresh
 * presenter.
 */
package com.prilelix.plashscreen;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelix.AppContextModule;
import com.prilelix.AppModule;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModule;
import com.prilelix.util.bus.EventBusModuleFactory;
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

public final class PlashScreenComponentImpl implements PlashScreenComponent {
  /**
   * Members injector applied to each new presenter, which calls attachView on it.
   */
  private MembersInjector<PlashScreenPresenter> presenterProvider;

  /**
   * Supplies the fragment held by PlashScreenModule.
   */
  private Provider<PlashScreenContract.View2> viewProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPrefsProvider;

  private Provider<StringPrefs> prefsHelperProvider;

  private Provider<BooleanPrefs> userPrefsProvider;

  private Provider<SniffyApi> apiServiceProvider;

  private Provider<EventBus> rxBusProvider;

  private Provider<PlashScreenPresenter> presenterInstanceProvider;

  private MembersInjector<PlashScreenActivity> activityInjector;

  private PlashScreenComponentImpl(PlashScreenComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PlashScreenComponentBuilder builder() {
    return new PlashScreenComponentBuilder();
  }

  /**
   * Each provider is built from ones already assigned. So sharedPrefsProvider must come before the
   * two preference providers, and all six inputs must exist before the presenter factory is
   * created.
   */
  private void initialize(final PlashScreenComponentBuilder builder) {

    this.presenterProvider = PlashScreenPresenter_MembersInjector.create();

    this.viewProvider =
        PlashScreenModule_ProvideViewFactory.create(builder.plashScreenModule);

    this.contextProvider =
        AppContextModule.create(builder.appModule);

    this.sharedPrefsProvider =
        SharedPreferencesFactory.create(builder.prefsModule, contextProvider);

    this.prefsHelperProvider =
        StringPrefsFactory.create(builder.prefsModule, sharedPrefsProvider);

    this.userPrefsProvider =
        BooleanPrefsFactory.create(
            builder.prefsModule, sharedPrefsProvider);

    // Adapts the app component into a provider. Each get calls getApiService and throws
    // NullPointerException with the given message if it returns null.
    this.apiServiceProvider =
        new Factory() {
          private final AppComponent appComponent = builder.contextModule;

          public SniffyApi apiService() {
            return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return apiService();
          }
        };

    this.rxBusProvider = EventBusModuleFactory.create(builder.fcmModule);

    this.presenterInstanceProvider =
        PlashScreenPresenter_Factory.create(
            presenterProvider,
            viewProvider,
            prefsHelperProvider,
            userPrefsProvider,
            apiServiceProvider,
            rxBusProvider);

    this.activityInjector =
        PlashScreenActivity_MembersInjector.create(presenterInstanceProvider);
  }

  @Override
  public void inject(PlashScreenActivity activity) {

    activityInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null with NullPointerException, so build only has to catch setters that
   * were never called.
   */
  public static final class PlashScreenComponentBuilder {
    private PlashScreenModule plashScreenModule;

    private AppModule appModule;

    private PrefsModule prefsModule;

    private EventBusModule fcmModule;

    private AppComponent contextModule;

    private PlashScreenComponentBuilder() {}

    public PlashScreenComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PlashScreenComponentBuilder plashScreenModule(PlashScreenModule plashScreenModule) {
      this.plashScreenModule = Preconditions.checkNotNull(plashScreenModule);
      return this;
    }

    public PlashScreenComponentBuilder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public PlashScreenComponentBuilder contextModule(AppComponent contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public PlashScreenComponentBuilder fcmModule(EventBusModule fcmModule) {
      this.fcmModule = Preconditions.checkNotNull(fcmModule);
      return this;
    }

    /**
     * The plash screen module, app module and app component are required, and each missing one
     * throws IllegalStateException. The prefs and event bus modules fall back to new instances.
     * The checks run in this order, so when both the app module and app component are missing, the
     * app module message is the one reported.
     */
    public PlashScreenComponent build() {
      if (plashScreenModule == null) {
        throw new IllegalStateException(PlashScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (fcmModule == null) {
        this.fcmModule = new EventBusModule();
      }
      if (contextModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PlashScreenComponentImpl(this);
    }
  }
}
