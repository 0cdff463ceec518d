package com.prilelix.util.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Preconditions;

public final class TelephonyManagerFactory implements a.a.a_2 {
  private final PhoneModule module;

  private final b.a.a_2<Context> contextProvider;

  public TelephonyManagerFactory(PhoneModule module, b.a.a_2<Context> contextProvider) {
    // These asserts run only when assertions are enabled. Otherwise null arguments are accepted.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the context and TelephonyManager again on each call; nothing is cached.
   */
  public TelephonyManager get() {
    return Preconditions.checkNotNull(
        module.provideTelephonyManager(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.a_2<TelephonyManager> create(
      PhoneModule module, b.a.a_2<Context> contextProvider) {
    return new TelephonyManagerFactory(module, contextProvider);
  }
}
