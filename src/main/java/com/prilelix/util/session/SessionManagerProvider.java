/*
 * Builds a SessionManager on the first call and returns that instance afterwards. Arguments on
 * later calls are ignored, so the first caller's config, API, prefs and bus stay in use.
 */
package com.prilelix.util.session;

import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.config.RemoteConfig;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;

public class SessionManagerProvider {
    private SessionManager sessionManager;

    SessionManager getOrCreateSessionManager(RemoteConfig appConfig, SniffyApi api, BooleanPrefs preferenceHelper, EventBus eventBus) {
        return (sessionManager == null) ? sessionManager = new SessionManager(appConfig, api, preferenceHelper, eventBus) : sessionManager;
    }
}
