/*
 * Registers an authentication API with the Play services client framework. A static block builds a
 * client key, a builder that creates an AuthServiceClientImpl from the given context, looper,
 * settings, options and listeners, and the Api object that ties the two together. ApiKey is the
 * options type handed to each built client. It can only be made through its Builder.
 */
package com.google.android.gms.auth.callbacks;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class FirebaseAuthApi {
    public static final Api<ApiKey> api;
    private static final Api.AbstractClientBuilder<AuthServiceClient, ApiKey> clientBuilder;
    public static final Api.ClientKey<AuthServiceClient> clientKey;

    public static final class ApiKey implements Api.ApiOptions.HasOptions {
        private final String apiKey;

        public static final class Builder {
            private String apiKey;

            public Builder(String apiKey) {
                // checkNotEmpty rejects a null or empty key here, so a bad key fails when the
                // Builder is created rather than at build().
                this.apiKey = Preconditions.checkNotEmpty(apiKey);
            }

            public ApiKey build() {
                return new ApiKey(this.apiKey);
            }
        }

        private ApiKey(String apiKey) {
            // The constructor checks the key again with its own message, so every ApiKey instance
            // holds a non-empty key.
            this.apiKey = Preconditions.checkNotEmpty(apiKey, "A valid API key must be provided");
        }

        public String getApiKey() {
            return this.apiKey;
        }
    }

    static {
        // Both fields must be assigned before the Api below is built. The qualified
        // FirebaseAuthApi.clientBuilder reference would read null if these statements were
        // reordered.
        clientKey = new Api.ClientKey<>();
        clientBuilder = new Api.AbstractClientBuilder<AuthServiceClient, ApiKey>() {
            @Override
            public AuthServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiKey apiKey,
                    GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
                return new AuthServiceClientImpl(context, looper, clientSettings, apiKey, connectionCallbacks, connectionFailedListener);
            }
        };
        api = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", FirebaseAuthApi.clientBuilder, clientKey);
    }

    public static AuthClient createAuthClient(Context context, ApiKey apiKey) {
        return new AuthClient(context, apiKey);
    }
}
