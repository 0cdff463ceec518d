/*
 * Declares a callback object that crosses process boundaries as an Android binder, in the usual
 * Stub and Proxy shape: Stub is the receiving object, Proxy wraps a binder from elsewhere, and
 * asInterface picks between them. The two sides agree only through DESCRIPTOR, and the interface
 * adds no methods beyond IInterface's asBinder.
 */
package com.google.android.gms.auth.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder contract through which the auth service hands its results back. FirebaseAuthService
 * sends it as the last argument of every call.
 */
public interface FirebaseAuthCallbacks extends IInterface {
    /**
     * Receiving side. The constructor registers the object under the descriptor, so a binder from
     * the same process turns back into this object.
     */
    public static abstract class Stub extends Binder implements FirebaseAuthCallbacks {
        /**
         * Must be identical on every side, because attachInterface and queryLocalInterface match
         * on this exact string.
         */
        private static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            // A Stub is its own binder, so writing it into a parcel sends this very object.
            return this;
        }

        /**
         * A null binder gives null. A local Stub comes back as itself; any other binder is
         * wrapped in a Proxy.
         */
        public static FirebaseAuthCallbacks asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (localInterface instanceof FirebaseAuthCallbacks) ? (FirebaseAuthCallbacks) localInterface : new Proxy(iBinder);
        }

        /**
         * Calling side: holds the remote binder.
         */
        private static class Proxy implements FirebaseAuthCallbacks {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                // Returns the wrapped binder, so passing a Proxy on sends the original remote
                // object rather than a new one.
                return this.remote;
            }
        }
    }
}
