package com.prilelix.registration;

import dagger.MembersInjector;

/**
 * Fills RegistrationActivity's injectable field from the presenter provider.
 */
public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
  private final b.a.a_2<RegistrationPresenter> presenterProvider;

  public RegistrationActivityMembersInjector(b.a.a_2<RegistrationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(b.a.a_2<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken from the provider at injection time, once per call.
    instance.presenter = presenterProvider.b();
  }
}
