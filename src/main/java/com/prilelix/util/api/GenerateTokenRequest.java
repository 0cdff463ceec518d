/*
 * Wraps one phone number as the JSON body of generateToken, under the key phno.
 */
package com.prilelix.util.api;

import com.google.gson.annotations.SerializedName;

public class GenerateTokenRequest {

    @SerializedName("phno") private String phno;

    public GenerateTokenRequest(String phone) {
        this.phno = phone;
    }

}
