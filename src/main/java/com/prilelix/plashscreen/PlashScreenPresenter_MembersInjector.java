package com.prilelix.plashscreen;

/**
 * Its only injection step links the presenter to its view through attachView, which calls
 * setPresenter on the view.
 */
public final class PlashScreenPresenter_MembersInjector implements a.a_2<PlashScreenPresenter> {

  public static a.a_2<PlashScreenPresenter> create() {
    return new PlashScreenPresenter_MembersInjector();
  }

  @Override
  public void a(PlashScreenPresenter instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }
}
