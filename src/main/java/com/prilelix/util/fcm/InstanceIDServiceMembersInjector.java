/*
 * Fills the three package-private fields of an InstanceIDService from providers that
 * FcmComponentImpl passes in. Each injectMembers call asks every provider again, and the prefs
 * factories do not cache, so a service gets new wrapper objects on each call.
 */
package com.prilelix.util.fcm;

import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstanceIDServiceMembersInjector implements MembersInjector<InstanceIDService> {
  private final Provider<StringPrefs> stringPrefsProvider;

  private final Provider<BooleanPrefs> boolPrefsProvider;

  private final Provider<EventBus> tokenUploaderProvider;

  public InstanceIDServiceMembersInjector(
      Provider<StringPrefs> stringPrefsProvider,
      Provider<BooleanPrefs> boolPrefsProvider,
      Provider<EventBus> tokenUploaderProvider) {
    // Asserts run only when the VM has assertions enabled; otherwise a null provider surfaces
    // later as an NPE inside injectMembers.
    assert stringPrefsProvider != null;
    this.stringPrefsProvider = stringPrefsProvider;
    assert boolPrefsProvider != null;
    this.boolPrefsProvider = boolPrefsProvider;
    assert tokenUploaderProvider != null;
    this.tokenUploaderProvider = tokenUploaderProvider;
  }

  public static MembersInjector<InstanceIDService> create(
      Provider<StringPrefs> stringPrefsProvider,
      Provider<BooleanPrefs> boolPrefsProvider,
      Provider<EventBus> tokenUploaderProvider) {
    return new InstanceIDServiceMembersInjector(
        stringPrefsProvider, boolPrefsProvider, tokenUploaderProvider);
  }

  @Override
  public void injectMembers(InstanceIDService instance) {
    // A null service is rejected up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stringPrefs = stringPrefsProvider.get();
    instance.boolPrefs = boolPrefsProvider.get();
    instance.tokenUploader = tokenUploaderProvider.get();
  }
}
