/*
 * Supplies SessionManager through Dagger's Factory interface. It calls get() on its four
 * dependency providers and passes the results to SessionManagerProvider.getOrCreateSessionManager,
 * which decides whether a new instance is built.
 */
package com.prilelix.util.session;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final SessionManagerProvider module;
  private final Provider<RemoteConfig> appConfigProvider;
  /**
   * contextProvider supplies the SniffyApi passed as the second argument.
   */
  private final Provider<SniffyApi> contextProvider;
  private final Provider<BooleanPrefs> preferenceHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  public SessionManagerFactory(
      SessionManagerProvider module,
      Provider<RemoteConfig> appConfigProvider,
      Provider<SniffyApi> contextProvider,
      Provider<BooleanPrefs> preferenceHelperProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager();
  }

  /**
   * Arguments are evaluated before the call, so every provider's get() runs even when the module
   * already holds an instance. A null result throws NullPointerException with the message below.
   */
  public SessionManager provideSessionManager() {
    return Preconditions.checkNotNull(
        module.getOrCreateSessionManager(
            appConfigProvider.get(),
            contextProvider.get(),
            preferenceHelperProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<SessionManager> create(
      SessionManagerProvider module,
      Provider<RemoteConfig> appConfigProvider,
      Provider<SniffyApi> contextProvider,
      Provider<BooleanPrefs> preferenceHelperProvider,
      Provider<EventBus> eventBusProvider) {
    return new SessionManagerFactory(
        module, appConfigProvider, contextProvider, preferenceHelperProvider, eventBusProvider);
  }
}
