package com.prilelix.util.session;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;

import dagger.internal.Preconditions;

/**
 * Creates SessionManager through the module, which keeps a single instance per
 * SessionManagerProvider.
 */
public final class SessionManagerFactory implements a.a.a_2<SessionManager> {
  private final SessionManagerProvider module;
  private final b.a.a_2<RemoteConfig> appConfigProvider;
  private final b.a.a_2<SniffyApi> contextProvider;
  private final b.a.a_2<BooleanPrefs> preferenceHelperProvider;
  private final b.a.a_2<EventBus> eventBusProvider;

  public SessionManagerFactory(
      SessionManagerProvider module,
      b.a.a_2<RemoteConfig> appConfigProvider,
      b.a.a_2<SniffyApi> contextProvider,
      b.a.a_2<BooleanPrefs> preferenceHelperProvider,
      b.a.a_2<EventBus> eventBusProvider) {
    // Asserts run only when enabled on the JVM; otherwise null providers pass through.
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
  public SessionManager b() {
    return provideSessionManager();
  }

  public SessionManager provideSessionManager() {
    // Every provider is read on each call, but getOrCreateSessionManager uses their values only
    // the first time.
    return Preconditions.checkNotNull(
        module.getOrCreateSessionManager(
            appConfigProvider.b(),
            contextProvider.b(),
            preferenceHelperProvider.b(),
            eventBusProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static a.a.a_2<SessionManager> create(
      SessionManagerProvider module,
      b.a.a_2<RemoteConfig> appConfigProvider,
      b.a.a_2<SniffyApi> contextProvider,
      b.a.a_2<BooleanPrefs> preferenceHelperProvider,
      b.a.a_2<EventBus> eventBusProvider) {
    return new SessionManagerFactory(
        module, appConfigProvider, contextProvider, preferenceHelperProvider, eventBusProvider);
  }
}
