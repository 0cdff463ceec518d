/*
 * Adapts SharingModule.getViewContract to Dagger's Factory, so each get returns the MapPresenter
 * given to the module's constructor.
 */
package com.prilelix.sniffy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharingModule_ProvideViewFactory implements Factory<MapContract.MapPresenter> {
  private final SharingModule module;

  public SharingModule_ProvideViewFactory(SharingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapContract.MapPresenter get() {
    // If the module was built with a null MapPresenter, every get fails with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.getViewContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapContract.MapPresenter> create(SharingModule module) {
    return new SharingModule_ProvideViewFactory(module);
  }
}
