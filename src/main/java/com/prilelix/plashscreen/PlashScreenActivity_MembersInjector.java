/*
 * Dagger members injector that fills PlashScreenActivity's package-private presenter field from a
 * provider. Each injectMembers call asks the provider again, and the component's presenter
 * provider builds a fresh presenter every time.
 */
package com.prilelix.plashscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlashScreenActivity_MembersInjector implements MembersInjector<PlashScreenActivity> {
  private final Provider<PlashScreenPresenter> presenterProvider;

  public PlashScreenActivity_MembersInjector(Provider<PlashScreenPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlashScreenActivity> create(Provider<PlashScreenPresenter> presenterProvider) {
    return new PlashScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlashScreenActivity instance) {

    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
