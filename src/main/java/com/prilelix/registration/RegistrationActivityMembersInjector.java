/*
 * Fills the presenter field of a RegistrationActivity from a provider; DaggerRegistrationComponent
 * creates one of these and calls it for each activity it injects.
 */
package com.prilelix.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationActivityMembersInjector(Provider<RegistrationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // A null activity fails here with an explicit message instead of on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each injected activity gets whatever presenter the
    // provider returns at that point.
    instance.presenter = presenterProvider.get();
  }
}
