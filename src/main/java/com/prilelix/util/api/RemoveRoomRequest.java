/*
 * Names the room to delete and a phone number, sent as the JSON body of the removeRoom DELETE
 * request.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * remove room request
 */
public class RemoveRoomRequest {

    @SerializedName("phno") private String phno;

    @SerializedName("room_id") private String roomId;

    public RemoveRoomRequest(String phno, String roomId) {
        this.phno = phno;
        this.roomId = roomId;
    }

}
