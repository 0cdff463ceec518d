package com.prilelix.util.api;

import com.google.a.a.c_2;

/**
 * sniffy registration request
 */

public class RegistrationRequest {

    @c_2(a = "phno") private String phno;

    @c_2(a = "name") private String name;

    @c_2(a = "key") private String key;

    @c_2(a = "device") private String device;

    /**
     * Values are stored unchecked. With no setters or getters, the object is fixed once built.
     */
    public RegistrationRequest(String phno, String name, String key, String device) {

        this.phno = phno;
        this.name = name;
        this.key = key;
        this.device = device;
    }
}
