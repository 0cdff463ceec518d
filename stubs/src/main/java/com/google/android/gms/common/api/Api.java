// Stand-in for Play services' Api: the description of an API a GoogleApiClient can add.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }

    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    public static final class ClientKey<C> {
    }

    /**
     * All arguments are dropped, with no null checks, unlike Play services' Api.
     */
    public <C> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    }
}
