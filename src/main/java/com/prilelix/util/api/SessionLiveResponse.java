/*
 * Holds the isSessionLive reply: a success flag, the ttl number and the admin's name and phone
 * number, read from the keys success, ttl, admin_name and admin_phno.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * sniffy session live response
 */
public class SessionLiveResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("ttl")
    private int ttl;

    @SerializedName("admin_name")
    private String adminName;

    @SerializedName("admin_phno")
    private String adminPhno;

    /**
     * Package-private, so SniffyApiClient can build a fixed instance while other packages only
     * read through the getters.
     */
    SessionLiveResponse(boolean success, String roomId, int ttl, String adminName,
                        String adminPhno) {
        this.success = success;
        this.ttl = ttl;
        this.adminName = adminName;
        this.adminPhno = adminPhno;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTtl() {
        return ttl;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhno() {
        return adminPhno;
    }
}
