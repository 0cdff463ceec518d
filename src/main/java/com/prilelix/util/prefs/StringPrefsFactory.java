package com.prilelix.util.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds a StringPrefs through PrefsModule, taking SharedPreferences from its own
 * provider. Nothing is cached, so every get() asks the module again and returns a new wrapper.
 */
public final class StringPrefsFactory implements Factory {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public StringPrefsFactory(PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<StringPrefs> create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new StringPrefsFactory(module, preferencesProvider);
  }

  public StringPrefs createStringPrefs() {
    // Throws an NPE with the message below if the module returns null, so callers do not receive a
    // null wrapper.
    return Preconditions.checkNotNull(
        module.provideStringPrefs(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createStringPrefs();
  }
}
