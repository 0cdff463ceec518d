/*
 * Provider that builds a BooleanPrefs through PrefsModule, taking SharedPreferences from its own
 * provider. Nothing is cached, so every get() asks the module again and returns a new wrapper.
 */
package com.prilelix.util.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BooleanPrefsFactory implements Factory {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public BooleanPrefsFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<BooleanPrefs> create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new BooleanPrefsFactory(module, preferencesProvider);
  }

  public BooleanPrefs createBooleanPrefs() {
    // Throws an NPE with the message below if the module returns null, so callers do not receive a
    // null wrapper.
    return Preconditions.checkNotNull(
        module.provideBooleanPrefs(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createBooleanPrefs();
  }
}
