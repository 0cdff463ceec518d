/*
 * Provider over PlashScreenModule that returns its view on each get. It throws
 * NullPointerException with a message if the module holds null.
 */
package com.prilelix.plashscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlashScreenModule_ProvideViewFactory implements Factory {
  private final PlashScreenModule module;

  public PlashScreenModule_ProvideViewFactory(PlashScreenModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<PlashScreenContract.View2> create(PlashScreenModule module) {
    return new PlashScreenModule_ProvideViewFactory(module);
  }

  /**
   * Returns the same instance on every call, since the module keeps a single final view.
   */
  public PlashScreenContract.View2 provideView() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }
}
