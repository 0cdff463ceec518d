/*
 * Pairs a room id with a profile string as the body of isSessionLive, whose reply is a
 * SessionLiveResponse.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * Sniffy session live request
 */
public class RoomJoinRequest {
    @SerializedName("room_id")
    private String roomId;

    @SerializedName("profile")
    private String profile;

    public RoomJoinRequest(String roomId, String profile) {
        this.roomId = roomId;
        this.profile = profile;
    }
}
