/*
 * An immutable pair: the Context and FirebaseAuthApi.ApiKey are set once in the constructor and
 * never reassigned.
 */
package com.google.android.gms.auth.callbacks;

import android.content.Context;

/**
 * What FirebaseAuthApi.createAuthClient returns: a context and the API key.
 */
public class AuthClient {
    private final Context context;
    private final FirebaseAuthApi.ApiKey apiKey;

    public AuthClient(Context context, FirebaseAuthApi.ApiKey apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }
}
