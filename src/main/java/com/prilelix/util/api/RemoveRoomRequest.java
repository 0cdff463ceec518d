package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * remove room request
 */
public class RemoveRoomRequest {

    @c_2(a = "phno") private String phno;

    @c_2(a = "room_id") private String roomId;

    /**
     * Both values are kept exactly as given and never change afterwards.
     */
    public RemoveRoomRequest(String phno, String roomId) {
        this.phno = phno;
        this.roomId = roomId;
    }

}
