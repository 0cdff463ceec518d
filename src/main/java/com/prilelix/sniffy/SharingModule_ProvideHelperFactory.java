/*
 * Adapts SharingModule.provideHelper to Dagger's Factory. Each get takes a Context from
 * contextProvider and hands it to the module, and fails with the message shown if the module
 * returns null.
 */
package com.prilelix.sniffy;

import android.content.Context;

import com.prilelix.util.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingModule_ProvideHelperFactory implements Factory<ContextHolder> {
  private final SharingModule module;

  private final Provider<Context> contextProvider;

  public SharingModule_ProvideHelperFactory(
      SharingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHolder get() {
    // The module keeps its first ContextHolder, so every get after the first returns that same
    // object and the new Context is unused.
    return Preconditions.checkNotNull(
        module.provideHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextHolder> create(
      SharingModule module, Provider<Context> contextProvider) {
    return new SharingModule_ProvideHelperFactory(module, contextProvider);
  }
}
