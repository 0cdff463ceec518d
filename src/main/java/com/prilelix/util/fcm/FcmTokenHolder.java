/*
 * Wraps a refreshed token string so it can be posted on the event bus.
 */
package com.prilelix.util.fcm;

public class FcmTokenHolder {

    private String token;

    public FcmTokenHolder(String fcmtoken){
        this.token = fcmtoken;
    }
}
