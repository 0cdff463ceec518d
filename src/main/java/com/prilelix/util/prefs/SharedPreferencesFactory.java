/*
 * Provider that gets SharedPreferences through PrefsModule, taking the Context from its own
 * provider. Nothing is cached here, so every get() calls the module again, which opens the default
 * preferences for that context.
 */
package com.prilelix.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(PrefsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPreferences> create(
      PrefsModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public SharedPreferences createSharedPreferences() {
    // Throws an NPE with the message below if the module returns null, so the wrapper factories
    // downstream do not receive null.
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createSharedPreferences();
  }
}
