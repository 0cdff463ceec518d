package com.prilelix.sniffy.locationservice;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.IntPrefs;
import com.prilelix.util.prefs.StringPrefs;
import com.prilelix.util.session.SessionManager;

import dagger.MembersInjector;

/**
 * Sets the five package-private fields of the service. preferenceStore receives the SniffyApi,
 * mapTracker the EventBus and firebaseFactory the SessionManager.
 */
public final class LocationUpdateServiceMembersInjector implements MembersInjector<LocationUpdateService> {
	private final b.a.a_2<SniffyApi> trackerProvider;
	private final b.a.a_2<StringPrefs> roomProvider;
	private final b.a.a_2<IntPrefs> settingsProvider;
	private final b.a.a_2<EventBus> mapProvider;
	private final b.a.a_2<SessionManager> firebaseProvider;

	public LocationUpdateServiceMembersInjector(b.a.a_2<SniffyApi> tracker, b.a.a_2<StringPrefs> room, b.a.a_2<IntPrefs> settings, b.a.a_2<EventBus> map, b.a.a_2<SessionManager> firebase) {
		// These asserts run only with assertions enabled. Without them, a null provider fails only
		// when inject is called.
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

	public static MembersInjector<LocationUpdateService> create(b.a.a_2<SniffyApi> trackerProvider, b.a.a_2<StringPrefs> roomProvider, b.a.a_2<IntPrefs> settingsProvider, b.a.a_2<EventBus> mapProvider, b.a.a_2<SessionManager> firebaseProvider) {
		return new LocationUpdateServiceMembersInjector(trackerProvider, roomProvider, settingsProvider, mapProvider, firebaseProvider);
	}

	// Injects the service's fields
	@Override
	public void injectMembers(LocationUpdateService instance) {
		// A null instance is rejected before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.preferenceStore = this.trackerProvider.b();
		instance.roomTracker = this.roomProvider.b();
		instance.settingsStore = this.settingsProvider.b();
		instance.mapTracker = this.mapProvider.b();
		instance.firebaseFactory = this.firebaseProvider.b();
	}
}
