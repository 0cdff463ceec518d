/*
 * Dagger factory that builds a PlashScreenPresenter from five providers and then runs its members
 * injector on it. Each get asks every provider again and constructs a new presenter, so no
 * presenter is shared between calls. The component uses this as the presenter provider for the
 * activity's members injector.
 */
package com.prilelix.plashscreen;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlashScreenPresenter_Factory implements Factory {
  /**
   * Members injector applied to every presenter that get builds.
   */
  private final MembersInjector<PlashScreenPresenter> presenterProvider;

  private final Provider<PlashScreenContract.View2> viewProvider;

  private final Provider<StringPrefs> preferencesProvider;

  private final Provider<BooleanPrefs> userPrefsProvider;

  private final Provider<SniffyApi> apiServiceProvider;

  private final Provider<EventBus> rxBusProvider;

  /**
   * Asserts run only with assertions enabled. Without them, a null view, preferences, API or bus
   * provider is stored and fails with NullPointerException when get calls it.
   */
  public PlashScreenPresenter_Factory(
      MembersInjector<PlashScreenPresenter> presenterProvider,
      Provider<PlashScreenContract.View2> viewProvider,
      Provider<StringPrefs> preferencesProvider,
      Provider<BooleanPrefs> userPrefsProvider,
      Provider<SniffyApi> apiServiceProvider,
      Provider<EventBus> rxBusProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Returns a raw-typed factory under a Factory<PlashScreenPresenter> signature. The argument
   * order matches the constructor.
   */
  public static Factory<PlashScreenPresenter> create(
      MembersInjector<PlashScreenPresenter> presenterProvider,
      Provider<PlashScreenContract.View2> viewProvider,
      Provider<StringPrefs> preferencesProvider,
      Provider<BooleanPrefs> userPrefsProvider,
        Provider<SniffyApi> apiServiceProvider,
        Provider<EventBus> rxBusProvider) {
    return new PlashScreenPresenter_Factory(
        presenterProvider, viewProvider, preferencesProvider, userPrefsProvider,apiServiceProvider, rxBusProvider);
  }

  /**
   * The new presenter is passed along with presenterProvider, the members injector whose injectMembers() calls
   * attachView. That call is how the fragment receives its presenter.
   */
  public PlashScreenPresenter get() {
    // Dependencies are fetched in the presenter constructor's order: view, string preferences,
    // boolean preferences, API, then event bus.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new PlashScreenPresenter(viewProvider.get(), preferencesProvider.get(), userPrefsProvider.get(), apiServiceProvider.get(), rxBusProvider.get()));
  }
}
