package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * sniffy create room response
 */
public class CreateRoomResponse {
    @c_2(a = "success")
    private boolean success;

    @c_2(a = "room_id")
    private String roomId;

    @c_2(a = "short_url")
    private String shortUrl;

    @c_2(a = "ttl")
    private int ttl;

    /**
     * This constructor is package-private, so code outside com.prilelix.util.api can read these
     * fields but cannot create or change them.
     */
    CreateRoomResponse(boolean success, String roomId, String shortUrl, int ttl) {
        this.success = success;
        this.roomId = roomId;
        this.shortUrl = shortUrl;
        this.ttl = ttl;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public int getTtl() {
        return ttl;
    }
}
