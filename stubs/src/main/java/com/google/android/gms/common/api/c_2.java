// Stand-in for Play services' GoogleApiClient (shrunk name com.google.android.gms.common.api.c_2): connect() tells the callbacks on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    /** ConnectionCallbacks */
    public interface b_2 {
        /** onConnected */
        void a_(Bundle connectionHint);

        /** onConnectionSuspended */
        void d_(int cause);
    }

    /** OnConnectionFailedListener */
    public interface c_3 {
        /** onConnectionFailed */
        void a(com.google.android.gms.common.a_2 result);
    }

    /** Builder */
    public static final class a_2 {
        private final Context context;
        private final List<b_2> callbacks = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        /** addApi */
        public a_2 a(Api<?> api) {
            return this;
        }

        /** addConnectionCallbacks */
        public a_2 a(b_2 connectionCallbacks) {
            callbacks.add(connectionCallbacks);
            return this;
        }

        /** addOnConnectionFailedListener: connecting never fails here. */
        public a_2 a(c_3 listener) {
            return this;
        }

        /** build */
        public c_2 b() {
            return new c_2(context, callbacks);
        }
    }

    private final Context context;
    private final List<b_2> callbacks;
    private boolean connected;

    c_2(Context context, List<b_2> callbacks) {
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
        connected = true;
        for (final b_2 callback : callbacks) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (connected) {
                    callback.a_(null);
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
