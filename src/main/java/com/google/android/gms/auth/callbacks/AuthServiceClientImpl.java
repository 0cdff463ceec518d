/*
 * Keeps the Context, Looper and FirebaseAuthApi.ApiKey of one built client in final fields that
 * the constructor sets once and nothing reassigns.
 */
package com.google.android.gms.auth.callbacks;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The client FirebaseAuthApi's builder makes, holding what it was built with.
 */
public class AuthServiceClientImpl implements AuthServiceClient {
    private final Context context;
    private final Looper looper;
    private final FirebaseAuthApi.ApiKey apiKey;

    public AuthServiceClientImpl(Context context, Looper looper, ClientSettings clientSettings, FirebaseAuthApi.ApiKey apiKey,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.apiKey = apiKey;
    }
}
