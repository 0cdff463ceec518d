package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * Sniffy session live request
 */
public class RoomJoinRequest {
    @c_2(a = "room_id")
    private String roomId;

    @c_2(a = "profile")
    private String profile;

    /**
     * Both fields are set only here; the class has no getters.
     */
    public RoomJoinRequest(String roomId, String profile) {
        this.roomId = roomId;
        this.profile = profile;
    }
}
