/*
 * Value object for the event bus: the fields are set only in the constructor and have no setters,
 * so every subscriber sees the same session id, name and position.
 */
package com.prilelix.sniffy.locationservice;

import com.google.android.gms.maps.model.LatLng;

/**
 * Posted when a session without a marker reports a position. It carries the session id, the name
 * for the marker title and the position.
 */
public class SessionMarkerEvent {
	private String sessionId;
	private String userName;
	private LatLng latLng;

	public SessionMarkerEvent(String sessionId, String userName, LatLng latLng) {
		this.sessionId = sessionId;
		this.userName = userName;
		this.latLng = latLng;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public String getUserName() {
		return this.userName;
	}

	public LatLng getLatLng() {
		return this.latLng;
	}
}
