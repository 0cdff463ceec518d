/*
 * Makes a new PhoneNumberHelper on every get around the TelephonyManager the provider returns
 * then; PhoneComponent reaches it through create.
 */
package com.prilelix.util.phone;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneHelperFactory implements Factory {
  private final Provider<TelephonyManager> telephonyManagerProvider;

  public PhoneHelperFactory(Provider<TelephonyManager> telephonyManagerProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in get.
    assert telephonyManagerProvider != null;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  public PhoneNumberHelper get() {
    return new PhoneNumberHelper(telephonyManagerProvider.get());
  }

  public static Factory<PhoneNumberHelper> create(
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new PhoneHelperFactory(telephonyManagerProvider);
  }
}
