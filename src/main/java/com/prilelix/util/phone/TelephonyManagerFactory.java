/*
 * Supplies the TelephonyManager for PhoneComponent, asking PhoneModule afresh with the current
 * Context each time get runs.
 */
package com.prilelix.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelephonyManagerFactory implements Factory {
  private final PhoneModule module;

  private final Provider<Context> contextProvider;

  public TelephonyManagerFactory(PhoneModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * getSystemService may return null, and checkNotNull turns that into a NullPointerException with
   * this message rather than passing null on.
   */
  public TelephonyManager get() {
    return Preconditions.checkNotNull(
        module.provideTelephonyManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelephonyManager> create(
      PhoneModule module, Provider<Context> contextProvider) {
    return new TelephonyManagerFactory(module, contextProvider);
  }
}
