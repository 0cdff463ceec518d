/*
 * Event that LiveSessionTracker posts when a session that already has a marker reports a new
 * position. It pairs the session id with that LatLng so a receiver can tell which session moved.
 */
package com.prilelix.sniffy.locationservice;

import com.google.android.gms.maps.model.LatLng;

public class SessionLocationEvent {
	private String sessionId;
	private LatLng location;

	public SessionLocationEvent(String sessionId, LatLng location) {
		this.sessionId = sessionId;
		this.location = location;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public LatLng getLocation() {
		return this.location;
	}
}
