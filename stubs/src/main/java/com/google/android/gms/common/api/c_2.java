// Stand-in for Play services' GoogleApiClient (shrunk name com.google.android.gms.common.api.c_2): GoogleApiClient with the shrunk callback and builder names.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class c_2 extends GoogleApiClient {

    /** ConnectionCallbacks */
    public interface b_2 extends ConnectionCallbacks {
        /** onConnected */
        void a_(Bundle connectionHint);

        /** onConnectionSuspended */
        void d_(int cause);

        @Override
        default void onConnected(Bundle connectionHint) {
            a_(connectionHint);
        }

        @Override
        default void onConnectionSuspended(int cause) {
            d_(cause);
        }
    }

    /** OnConnectionFailedListener */
    public interface c_3 {
        /** onConnectionFailed */
        void a(com.google.android.gms.common.a_2 result);
    }

    /** Builder */
    public static final class a_2 extends Builder {

        public a_2(Context context) {
            super(context);
        }

        /** addApi */
        @Override
        public a_2 a(Api<?> api) {
            // The API is ignored; unlike Play services, nothing is registered.
            return this;
        }

        /** addConnectionCallbacks */
        public a_2 a(b_2 connectionCallbacks) {
            super.a(connectionCallbacks);
            return this;
        }

        /** addOnConnectionFailedListener: connecting never fails here. */
        public a_2 a(c_3 listener) {
            // The listener is dropped and so is never called.
            return this;
        }

        /** build */
        @Override
        public c_2 b() {
            return new c_2(context, callbacks);
        }
    }

    c_2(Context context, List<ConnectionCallbacks> callbacks) {
        super(context, callbacks);
    }
}
