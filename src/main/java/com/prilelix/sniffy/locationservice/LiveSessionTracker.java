/*
 * Follows one live session under a room in Firebase and turns its changes into events on an
 * EventBus. The constructor builds the path roomId, then "LiveSessions", then sessionId, and
 * passes roomListener to that reference. stopListening passes the same object to its b. For each
 * snapshot the listener parses the coordinates and then does one of three things: it asks for a
 * marker, moves the existing marker and reports the position, or, when Locations is gone, deletes
 * the stored profile and posts SessionEndedEvent. The marker is created elsewhere and handed in
 * through setMarker.
 */
package com.prilelix.sniffy.locationservice;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.m;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.prilelix.sniffy.model.UserProfile;
import com.prilelix.util.bus.EventBus;

import io.realm.Realm;
import io.realm.RealmObject;

import timber.log.Timber;

public class LiveSessionTracker {
	private final com.google.firebase.database.d_2 dbReference;
	private com.google.android.gms.maps.model.h sessionMarker;
	private String sessionId;
	private String userPhoto;
	private String userName;
	private final Gson gson;
	private m roomListener = new m() {
		@Override
		public void a(com.google.firebase.database.a_2 dataSnapshot) {
			// With no marker yet, it asks for one; with a marker, it moves it and posts the new
			// position. Callers must call setMarker after creating the marker, otherwise every
			// update posts another SessionMarkerEvent.
			if (dataSnapshot.b("Locations")) {
				Timber.e("Available");
				// Gson fills the fields named lat and lng. These are the same keys
				// LocationUpdateService puts in the coordinates map it writes.
				LocationPoint userCoordinates = LiveSessionTracker.this.gson.fromJson(dataSnapshot.a("Locations").a().toString(), LocationPoint.class);
				if (LiveSessionTracker.this.sessionMarker == null) {
					LiveSessionTracker.this.markerCallback.post(new SessionMarkerEvent(LiveSessionTracker.this.sessionId, LiveSessionTracker.this.userPhoto, userCoordinates.toLatLng()));
				} else {
					LiveSessionTracker.this.sessionMarker.a(userCoordinates.toLatLng());
					LiveSessionTracker.this.markerCallback.post(new SessionLocationEvent(LiveSessionTracker.this.sessionId, userCoordinates.toLatLng()));
				}
			} else {
				// The session is gone: drop its marker and its stored profile
				if (LiveSessionTracker.this.sessionMarker != null) {
					LiveSessionTracker.this.sessionMarker.a();
				}
				// The Realm instance is opened for this cleanup only and closed at the end. It
				// looks up the UserProfile whose userId equals sessionId; when no such profile
				// exists, nothing is deleted and the end event is still posted.
				Realm realm = Realm.getDefaultInstance();
				realm.c();
				UserProfile profile = (UserProfile) realm.a(UserProfile.class).a("userId", LiveSessionTracker.this.sessionId).b();
				if (profile != null) {
					RealmObject.deleteFromRealm(profile);
				}
				realm.d();
				realm.close();
				LiveSessionTracker.this.markerCallback.post(new SessionEndedEvent(LiveSessionTracker.this.sessionId));
			}
		}

		@Override
		public void a(com.google.firebase.database.b_2 databaseError) {
		}
	};
	private EventBus markerCallback;

	/**
	 * Filled only by Gson. A key missing from the JSON leaves its field at 0.0; for example, data
	 * with only lat = 10 gives LatLng(10, 0).
	 */
	public class LocationPoint {
		@SerializedName("lat")
		private double lat;
		@SerializedName("lng")
		private double lng;

		public LatLng toLatLng() {
			return new LatLng(this.lat, this.lng);
		}
	}

	/**
	 * sessionId both names the last path segment and tags every event this tracker posts. roomId
	 * is used only to build the path.
	 */
	public LiveSessionTracker(String sessionId, String userName, String userPhoto, String roomId, EventBus mapCallback) {
		this.sessionId = sessionId;
		this.userName = userName;
		this.userPhoto = userPhoto;
		this.markerCallback = mapCallback;
		this.dbReference = com.google.firebase.database.f_2.a().a(roomId).a("LiveSessions").a(sessionId);
		Timber.d("Room Reference : %s", roomId);
		this.dbReference.a(this.roomListener);
		this.gson = new Gson();
	}

	public com.google.android.gms.maps.model.h getMarker() {
		return this.sessionMarker;
	}

	public void setMarker(com.google.android.gms.maps.model.h marker) {
		this.sessionMarker = marker;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public String getUserName() {
		return this.userName;
	}

	public void stopListening() {
		// Passes the same roomListener instance that the constructor gave dbReference, so that
		// field is never reassigned.
		this.dbReference.b(this.roomListener);
	}
}
