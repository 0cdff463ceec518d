package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * sniffy create room request
 */
public class CreateRoomRequest {
    @c_2(a = "phno")
    private String phno;

    @c_2(a = "lat")
    private double lat;

    @c_2(a = "lng")
    private double lng;

    /**
     * lat and lng are stored as given, with no range check.
     */
    public CreateRoomRequest(String phno, double lat, double lng) {
        this.phno = phno;
        this.lat = lat;
        this.lng = lng;
    }
}
