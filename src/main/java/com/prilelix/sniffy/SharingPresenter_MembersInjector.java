/*
 * Completes a freshly built SharingPresenter by calling attachView, which hands the presenter to
 * its view; a null instance raises NullPointerException instead.
 */
package com.prilelix.sniffy;

import dagger.MembersInjector;

public final class SharingPresenter_MembersInjector implements MembersInjector<SharingPresenter> {
  @Override
  public void injectMembers(SharingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<SharingPresenter> create() {
    return new SharingPresenter_MembersInjector();
  }
}
