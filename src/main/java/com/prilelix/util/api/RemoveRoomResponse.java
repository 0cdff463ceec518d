package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * remove room response
 */
public class RemoveRoomResponse {
    @c_2(a = "success") private boolean success;

    /**
     * This constructor leaves success false, Java's default for a boolean.
     */
    RemoveRoomResponse() {
    }

    RemoveRoomResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
