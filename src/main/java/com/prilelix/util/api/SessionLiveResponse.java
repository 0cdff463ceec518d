package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * sniffy session live response
 */
public class SessionLiveResponse {
    @c_2(a = "success")
    private boolean success;

    @c_2(a = "ttl")
    private int ttl;

    @c_2(a = "admin_name")
    private String adminName;

    @c_2(a = "admin_phno")
    private String adminPhno;

    /**
     * The roomId argument is not kept. Only success, ttl and the two admin fields are stored, and
     * only code in this package can call this constructor.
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
