package com.prilelix.sniffy.locationservice;

/**
 * Event carrying the id of a live session whose data is gone, posted by LiveSessionTracker after
 * its cleanup.
 */
public class SessionEndedEvent {
	private String sessionId;

	public SessionEndedEvent(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return this.sessionId;
	}
}
