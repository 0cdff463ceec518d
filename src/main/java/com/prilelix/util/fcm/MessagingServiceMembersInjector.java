/*
 * Fills the string and boolean preference wrappers and the API client into a MessagingService.
 * FcmComponentImpl passes in the same prefs providers it gives the token service, plus a factory
 * that reads the client from the app component, so each call fetches fresh values from all three.
 */
package com.prilelix.util.fcm;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
  private final Provider<StringPrefs> stringPrefsProvider;

  private final Provider<BooleanPrefs> boolPrefsProvider;

  private final Provider<SniffyApi> apiProvider;

  public MessagingServiceMembersInjector(
      Provider<StringPrefs> stringPrefsProvider,
      Provider<BooleanPrefs> boolPrefsProvider,
      Provider<SniffyApi> apiProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later in
    // injectMembers.
    assert stringPrefsProvider != null;
    this.stringPrefsProvider = stringPrefsProvider;
    assert boolPrefsProvider != null;
    this.boolPrefsProvider = boolPrefsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<StringPrefs> stringPrefsProvider,
      Provider<BooleanPrefs> boolPrefsProvider,
      Provider<SniffyApi> apiProvider) {
    return new MessagingServiceMembersInjector(stringPrefsProvider, boolPrefsProvider, apiProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stringPrefs = stringPrefsProvider.get();
    instance.boolPrefs = boolPrefsProvider.get();
    // Fails with an NPE if the app component returned null for the client.
    instance.api = apiProvider.get();
  }
}
