/*
 * Stateless members injector whose only work is to call attachView on the presenter, rejecting
 * null with NullPointerException. create returns a new instance each time.
 */
package com.prilelix.plashscreen;

import dagger.MembersInjector;

public final class PlashScreenPresenter_MembersInjector implements MembersInjector<PlashScreenPresenter> {

  public static MembersInjector<PlashScreenPresenter> create() {
    return new PlashScreenPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PlashScreenPresenter instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }
}
