/*
 * Builds a new RemoteConfig on every call; nothing is cached here.
 */
package com.prilelix.util.config;

public class RemoteConfigModule {

    RemoteConfig createRemoteConfig(){
        return new RemoteConfig();
    }

}
