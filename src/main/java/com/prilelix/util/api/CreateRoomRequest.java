/*
 * Carries a phone number and a latitude/longitude pair as the JSON body of createRoom, under the
 * keys phno, lat and lng.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * sniffy create room request
 */
public class CreateRoomRequest {
    @SerializedName("phno")
    private String phno;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public CreateRoomRequest(String phno, double lat, double lng) {
        this.phno = phno;
        this.lat = lat;
        this.lng = lng;
    }
}
