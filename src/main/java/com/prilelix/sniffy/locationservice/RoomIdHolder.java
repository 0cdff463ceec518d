/*
 * Holds one room id string, set in the constructor and never changed; null is stored as given.
 */
package com.prilelix.sniffy.locationservice;

public class RoomIdHolder {
	private String roomId;

	public RoomIdHolder(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() {
		return this.roomId;
	}
}
