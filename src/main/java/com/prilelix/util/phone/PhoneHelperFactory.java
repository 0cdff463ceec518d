package com.prilelix.util.phone;

import android.telephony.TelephonyManager;

public final class PhoneHelperFactory implements a.a.a_2 {
  private final b.a.a_2<TelephonyManager> telephonyManagerProvider;

  public PhoneHelperFactory(b.a.a_2<TelephonyManager> telephonyManagerProvider) {
    // This assert is checked only when assertions are enabled.
    assert telephonyManagerProvider != null;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  /**
   * Each call builds a new helper around a newly fetched TelephonyManager.
   */
  public PhoneNumberHelper get() {
    return new PhoneNumberHelper(telephonyManagerProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.a_2<PhoneNumberHelper> create(
      b.a.a_2<TelephonyManager> telephonyManagerProvider) {
    return new PhoneHelperFactory(telephonyManagerProvider);
  }
}
