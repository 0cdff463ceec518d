/*
 * Holds the success flag and token string that both register and generateToken return, from JSON
 * keys success and token.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("success") private boolean success;

    @SerializedName("token") private String token;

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
