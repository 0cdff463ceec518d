package com.prilelix.util.api;

import com.google.a.a.c_2;

public class GenerateTokenRequest {

    @c_2(a = "phno") private String phno;

    /**
     * The phone argument is this object's only value and is stored under phno.
     */
    public GenerateTokenRequest(String phone) {
        this.phno = phone;
    }

}
