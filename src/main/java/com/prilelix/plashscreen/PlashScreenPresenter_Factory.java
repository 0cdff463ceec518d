package com.prilelix.plashscreen;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Builds a fresh presenter on every get(), reading each dependency from its provider at that
 * moment.
 */
public final class PlashScreenPresenter_Factory implements a.a.a_2 {
  private final MembersInjector<PlashScreenPresenter> presenterProvider;

  private final b.a.a_2<PlashScreenContract.View2> viewProvider;

  private final b.a.a_2<StringPrefs> preferencesProvider;

  private final b.a.a_2<BooleanPrefs> userPrefsProvider;

  private final b.a.a_2<SniffyApi> apiServiceProvider;

  private final b.a.a_2<EventBus> rxBusProvider;

  public PlashScreenPresenter_Factory(
      MembersInjector<PlashScreenPresenter> presenterProvider,
      b.a.a_2<PlashScreenContract.View2> viewProvider,
      b.a.a_2<StringPrefs> preferencesProvider,
      b.a.a_2<BooleanPrefs> userPrefsProvider,
      b.a.a_2<SniffyApi> apiServiceProvider,
      b.a.a_2<EventBus> rxBusProvider) {
    // These asserts only run when assertions are enabled. With them off, a null provider fails
    // later, inside get().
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

  public static a.a.a_2<PlashScreenPresenter> create(
      MembersInjector<PlashScreenPresenter> presenterProvider,
      b.a.a_2<PlashScreenContract.View2> viewProvider,
      b.a.a_2<StringPrefs> preferencesProvider,
      b.a.a_2<BooleanPrefs> userPrefsProvider,
        b.a.a_2<SniffyApi> apiServiceProvider,
        b.a.a_2<EventBus> rxBusProvider) {
    return new PlashScreenPresenter_Factory(
        presenterProvider, viewProvider, preferencesProvider, userPrefsProvider,apiServiceProvider, rxBusProvider);
  }

  /**
   * The new presenter is passed along with presenterProvider, the members injector whose injectMembers() calls
   * attachView. That call is how the fragment receives its presenter.
   */
  public PlashScreenPresenter get() {
    return MembersInjectors.injectMembers(
        presenterProvider,
        new PlashScreenPresenter(viewProvider.b(), preferencesProvider.b(), userPrefsProvider.b(), apiServiceProvider.b(), rxBusProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
