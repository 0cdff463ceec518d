/*
 * Handles Firebase token refreshes: stores the new token, marks it unsent and posts it on the
 * event bus if anything listens. Fields are filled by injection in onCreate.
 */
package com.prilelix.util.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.prilelix.SniffyApplication;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import timber.log.Timber;

public class InstanceIDService extends FirebaseInstanceIdService {

    StringPrefs stringPrefs;

    EventBus tokenUploader;

    BooleanPrefs boolPrefs;

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Timber.d("Refreshed Token");
        stringPrefs.setString("fcm_token", token);
        // Reset on every refresh, so a token sent earlier counts as unsent again.
        boolPrefs.setBoolean("sentTokenToServer", false);
        // With no subscribers nothing is posted; the token stays in prefs under fcm_token.
        if(tokenUploader.hasSubscribers()){
            tokenUploader.post(new FcmTokenHolder(token));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SniffyApplication)getApplication()).fcmComponent().injectInstanceIDService(this);
    }
}
