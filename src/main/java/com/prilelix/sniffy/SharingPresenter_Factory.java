/*
 * Builds a SharingPresenter for Dagger from seven providers. Each get asks every provider once, in
 * the constructor's argument order, and creates a new presenter. The presenter is then passed to
 * membersInjector, whose shown implementation calls attachView, so the presenter is registered
 * with its view before it is returned. create is a static shortcut for the constructor.
 */
package com.prilelix.sniffy;

import com.prilelix.util.ContextHolder;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.phone.PhoneNumberHelper;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharingPresenter_Factory implements Factory<SharingPresenter> {
  /**
   * Run on each new presenter after construction; with SharingPresenter_MembersInjector this calls
   * attachView.
   */
  private final MembersInjector<SharingPresenter> membersInjector;

  private final Provider<MapContract.MapPresenter> viewProvider;

  private final Provider<PhoneNumberHelper> preferencesProvider;

  private final Provider<SniffyApi> serviceProvider;

  private final Provider<ContextHolder> helperProvider;

  private final Provider<StringPrefs> eventBusProvider;

  private final Provider<EventBus> eventStreamProvider;

  private final Provider<RemoteConfig> userSessionProvider;

  public SharingPresenter_Factory(
      MembersInjector<SharingPresenter> membersInjector,
      Provider<MapContract.MapPresenter> viewProvider,
      Provider<PhoneNumberHelper> preferencesProvider,
      Provider<SniffyApi> serviceProvider,
      Provider<ContextHolder> helperProvider,
      Provider<StringPrefs> eventBusProvider,
      Provider<EventBus> eventStreamProvider,
      Provider<RemoteConfig> userSessionProvider) {
    // These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
    // is stored and only shows up when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventStreamProvider != null;
    this.eventStreamProvider = eventStreamProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public SharingPresenter get() {
    // Nothing is cached in this class, so every call builds a fresh presenter; injectMembers
    // returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SharingPresenter(
            viewProvider.get(),
            preferencesProvider.get(),
            serviceProvider.get(),
            helperProvider.get(),
            eventBusProvider.get(),
            eventStreamProvider.get(),
            userSessionProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments, returned as a Factory.
   */
  public static Factory<SharingPresenter> create(
      MembersInjector<SharingPresenter> membersInjector,
      Provider<MapContract.MapPresenter> viewProvider,
      Provider<PhoneNumberHelper> preferencesProvider,
      Provider<SniffyApi> serviceProvider,
      Provider<ContextHolder> helperProvider,
      Provider<StringPrefs> eventBusProvider,
      Provider<EventBus> eventStreamProvider,
      Provider<RemoteConfig> userSessionProvider) {
    return new SharingPresenter_Factory(
        membersInjector,
        viewProvider,
        preferencesProvider,
        serviceProvider,
        helperProvider,
        eventBusProvider,
        eventStreamProvider,
        userSessionProvider);
  }
}
