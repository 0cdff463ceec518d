package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * sniffy create room response
 */
public class CreateRoomResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("short_url")
    private String shortUrl;

    @SerializedName("ttl")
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
