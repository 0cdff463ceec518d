package com.prilelix.util.api;

import com.google.a.a.c_2;

public class TokenResponse {

    @c_2(a = "success") private boolean success;

    @c_2(a = "token") private String token;

    /**
     * Package-private. SniffyApiClient builds one with the token "token" in both register and
     * generateToken.
     */
    TokenResponse(boolean success, String token) {
        this.success = success;
        this.token = token;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}
