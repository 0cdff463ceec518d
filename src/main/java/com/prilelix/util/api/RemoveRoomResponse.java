/*
 * Reports whether removeRoom succeeded; the no-argument constructor leaves success false, the Java
 * default for boolean, until JSON sets it.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * remove room response
 */
public class RemoveRoomResponse {
    @SerializedName("success") private boolean success;

    RemoveRoomResponse() {
    }

    RemoveRoomResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
