/*
 * Holds the phone number, name, key and device strings that register sends as a JSON body;
 * register's reply is a TokenResponse.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

/**
 * sniffy registration request
 */

public class RegistrationRequest {

    @SerializedName("phno") private String phno;

    @SerializedName("name") private String name;

    @SerializedName("key") private String key;

    @SerializedName("device") private String device;

    public RegistrationRequest(String phno, String name, String key, String device) {

        this.phno = phno;
        this.name = name;
        this.key = key;
        this.device = device;
    }
}
