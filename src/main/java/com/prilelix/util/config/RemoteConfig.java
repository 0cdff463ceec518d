/*
 * Holds one config object, loaded with defaults from the remote_config_defaults XML resource and
 * given settings built with a false flag, and reads three string values from it by key.
 */
package com.prilelix.util.config;

import com.prilelix.sniffy.R;

public class RemoteConfig {
    public com.google.firebase.b.a_2 config;

    public RemoteConfig() {
        config = com.google.firebase.b.a_2.a();
        config.a(R.xml.remote_config_defaults);
        com.google.firebase.b.b_2 settings = new com.google.firebase.b.b_2.a_2()
                .a(false)
                .a();
        config.a(settings);
    }

    public String getBucket() {
        return config.a("bucket");
    }

    public String getBaseUrl() {
        return config.a("base_url");
    }

    public String getFirebaseUrl() {
        return config.a("firebase_url");
    }
}
