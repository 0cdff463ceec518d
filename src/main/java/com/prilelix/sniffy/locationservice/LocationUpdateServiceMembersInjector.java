/*
 * Copies one value from each of five providers into LocationUpdateService's package-private
 * fields. DaggerLocationComponent creates it once in initialize and calls injectMembers for each
 * service passed to inject.
 */
package com.prilelix.sniffy.locationservice;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.IntPrefs;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdateServiceMembersInjector implements MembersInjector<LocationUpdateService> {
	private final Provider<SniffyApi> trackerProvider;
	private final Provider<StringPrefs> roomProvider;
	private final Provider<IntPrefs> settingsProvider;
	private final Provider<EventBus> mapProvider;
	private final Provider<SessionManager> firebaseProvider;

	public LocationUpdateServiceMembersInjector(Provider<SniffyApi> tracker, Provider<StringPrefs> room, Provider<IntPrefs> settings, Provider<EventBus> map, Provider<SessionManager> firebase) {
		// These asserts run only with assertions enabled. Otherwise a null provider is accepted
		// here and only fails with a NullPointerException when injectMembers calls get on it.
		assert tracker != null;
		this.trackerProvider = tracker;
		assert room != null;
		this.roomProvider = room;
		assert settings != null;
		this.settingsProvider = settings;
		assert map != null;
		this.mapProvider = map;
		assert firebase != null;
		this.firebaseProvider = firebase;
	}

	public static MembersInjector<LocationUpdateService> create(Provider<SniffyApi> trackerProvider, Provider<StringPrefs> roomProvider, Provider<IntPrefs> settingsProvider, Provider<EventBus> mapProvider, Provider<SessionManager> firebaseProvider) {
		return new LocationUpdateServiceMembersInjector(trackerProvider, roomProvider, settingsProvider, mapProvider, firebaseProvider);
	}

	// Injects the service's fields
	@Override
	public void injectMembers(LocationUpdateService instance) {
		// A null service throws before any provider is touched. Otherwise each provider's get is
		// called exactly once per call, and the result goes into its matching field:
		// trackerProvider into preferenceStore, roomProvider into roomTracker, settingsProvider
		// into settingsStore, mapProvider into mapTracker and firebaseProvider into
		// firebaseFactory.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.preferenceStore = this.trackerProvider.get();
		instance.roomTracker = this.roomProvider.get();
		instance.settingsStore = this.settingsProvider.get();
		instance.mapTracker = this.mapProvider.get();
		instance.firebaseFactory = this.firebaseProvider.get();
	}
}
