// Stand-in for Play services' GoogleApiClient under its real name (shrunk member names): connect() tells the callbacks on the main looper; c_2, its shrunk name, extends it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        final Context context;
        final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** addConnectionCallbacks */
        public Builder a(ConnectionCallbacks connectionCallbacks) {
            callbacks.add(connectionCallbacks);
            return this;
        }

        /** addOnConnectionFailedListener: connecting never fails here. */
        public Builder a(OnConnectionFailedListener listener) {
            return this;
        }

        /** addApi */
        public Builder a(Api<?> api) {
            // The API is not kept; connecting succeeds whatever was added.
            return this;
        }

        /** build */
        public GoogleApiClient b() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = new ArrayList<>(callbacks);
    }

    public Context getContext() {
        return context;
    }

    /** connect */
    public void b() {
        if (connected) {
            return;
        }
        // Connected at once, before onConnected runs, whereas GoogleApiClient's isConnected turns
        // true only on success; disconnecting before the posted call skips it.
        connected = true;
        for (final ConnectionCallbacks callback : callbacks) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (connected) {
                    callback.onConnected(null);
                }
            });
        }
    }

    /** isConnected */
    public boolean d() {
        return connected;
    }

    /** disconnect */
    public void c() {
        connected = false;
    }
}
