/*
 * Defines a Binder IPC contract for authentication requests, and every call ends with a
 * FirebaseAuthCallbacks binder. Proxy is the calling side: it writes the interface descriptor and
 * arguments into a Parcel, sends a numbered synchronous transaction and rethrows any exception
 * recorded in the reply. Stub is the receiving side: onTransact checks the descriptor, reads the
 * arguments back in the same order and dispatches to the abstract methods a subclass implements.
 * asInterface returns the local object when one is registered under the descriptor, and otherwise
 * wraps the binder in a Proxy. The numeric codes and the argument order in Proxy and onTransact
 * must stay in step, because nothing in the parcel labels a value.
 */
package com.google.android.gms.auth.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.firebase.auth.FirebaseUserImpl;

public interface FirebaseAuthService extends IInterface {
    /**
     * Stub is abstract and defines neither asBinder nor any service method, so a concrete subclass
     * supplies both. As a Binder, it receives incoming transactions through onTransact.
     */
    public static abstract class Stub extends Binder implements FirebaseAuthService {

        /**
         * Every method here follows one pattern: obtain two parcels, write the descriptor, then
         * the arguments, then the callback binder, transact, read the exception, and recycle. Each
         * method's code and write order must match its case in onTransact.
         */
        private static class Proxy implements FirebaseAuthService {
            /**
             * This is the binder every transaction is sent to, and asBinder hands the same object
             * back.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void registerCallbacks(FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                // Parcels come from a pool through obtain. Both are recycled in the finally block,
                // so they return to the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor is written first because enforceInterface checks it on the
                    // receiving side before any argument is read.
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // A null callbacks is accepted; a null binder is written in its place.
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Flags 0 makes this a synchronous call that blocks until the reply arrives.
                    // Code 16 selects the registerCallbacks case in onTransact.
                    this.remote.transact(16, data, reply, 0);
                    // If the receiving side recorded an exception in the reply, this rethrows it
                    // here. After writeNoException the call returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startSignIn(IdpAuthCredential genericIdpAuthCredential, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // A nullable Parcelable is preceded by a presence flag: 1 followed by the
                    // object's fields, or just 0. Case 3 reads this int and calls createFromParcel
                    // only when it is nonzero, so a 0 arrives as a null credential.
                    if (genericIdpAuthCredential != null) {
                        data.writeInt(1);
                        genericIdpAuthCredential.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Code 3 reaches startSignIn. The flag and credential fields come before the
                    // callback binder, and case 3 reads them in that order.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Unlike most methods here, this one does not declare RemoteException. The body is
             * therefore wrapped, and any Throwable, checked or not, leaves through rethrow
             * unchanged.
             */
            public void fetchSignInMethods(String identifier, FirebaseAuthCallbacks callbacks) {
                try {
                    IBinder iBinder = null;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                        // A null identifier is written as a null string, and readString in case 1
                        // returns it as null.
                        data.writeString(identifier);
                        if (callbacks != null) {
                            iBinder = callbacks.asBinder();
                        }
                        data.writeStrongBinder(iBinder);
                        // Code 1 is handled by the first case of onTransact.
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // Writing throw before the call lets the compiler treat this line as the end
                    // of the method. rethrow itself always throws and never returns a value.
                    throw rethrow(thrown);
                }
            }

            /**
             * Returning the wrapped binder means that passing this proxy across IPC again sends
             * the same remote object, not a new one.
             */
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * This uses the same wrapping as fetchSignInMethods, because deleteAccount also leaves
             * RemoteException out of its signature. Code 2 carries the token string and then the
             * callback.
             */
            public void deleteAccount(String idToken, FirebaseAuthCallbacks callbacks) {
                try {
                    IBinder iBinder = null;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                        data.writeString(idToken);
                        if (callbacks != null) {
                            iBinder = callbacks.asBinder();
                        }
                        data.writeStrongBinder(iBinder);
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Code 12 writes the requestUri string first, then the credential's presence flag and
             * fields, then the callback binder. This mirrors the reads in case 12.
             */
            public void verifyAssertion(String requestUri, IdpAuthCredential genericAuthCredential, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(requestUri);
                    if (genericAuthCredential != null) {
                        data.writeInt(1);
                        genericAuthCredential.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4 writes the token, then either 1 and the user's parcel fields or 0 when
             * firebaseUser is null, then the callback.
             */
            public void updateUser(String accessToken, FirebaseUserImpl firebaseUser, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    if (firebaseUser != null) {
                        data.writeInt(1);
                        // writeToParcel with flags 0 writes the object's fields inline. The
                        // receiver rebuilds them through FirebaseUserImpl.CREATOR.
                        firebaseUser.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5 sends two strings by position only. Their order must match the two readString
             * calls in case 5, or the email and package name would swap.
             */
            public void sendPasswordReset(String email, String androidPackageName, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(email);
                    data.writeString(androidPackageName);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 writes callbackUrl, email and password in that order. Reordering these
             * writes without changing case 11 would silently hand values to the wrong parameters.
             */
            public void createUser(String callbackUrl, String email, String password, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(callbackUrl);
                    data.writeString(email);
                    data.writeString(password);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 sends the email and then the password. Case 6 reads them with two readString
             * calls in that order.
             */
            public void verifyPassword(String email, String password, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(email);
                    data.writeString(password);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9 sends only the refresh token before the callback. Case 9 reads it with a
             * single readString.
             */
            public void refreshToken(String refreshToken, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(refreshToken);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7 sends two strings, the token and then the password, which case 7 reads in the
             * same order.
             */
            public void linkAccount(String accessToken, String password, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    data.writeString(password);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10 carries one token string and the callback.
             */
            public void getUserInfo(String accessToken, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8 uses the same two-string layout as updatePassword. Only the transaction code
             * decides which method receives the call.
             */
            public void changePassword(String accessToken, String newPassword, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    data.writeString(newPassword);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 sends one token string before the callback.
             */
            public void sendEmailVerification(String accessToken, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14 writes the token and then the new email, matching the read order in case 14.
             */
            public void updateEmail(String accessToken, String newEmail, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    data.writeString(newEmail);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15 carries the authorization code string and then the callback.
             */
            public void revokeToken(String authorizationCode, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(authorizationCode);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21 is the highest code handled. It shares changePassword's layout, so sending 8
             * here instead would reach changePassword with the same arguments.
             */
            public void updatePassword(String idToken, String newPassword, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(idToken);
                    data.writeString(newPassword);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17 sends the provider string and then the callback.
             */
            public void unlinkProvider(String provider, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(provider);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18 sends one token string before the callback.
             */
            public void reloadUser(String accessToken, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(accessToken);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19 carries the apiKey string and then the callback.
             */
            public void getProjectConfig(String apiKey, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(apiKey);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20 sends the type string and then the callback, which case 20 reads in that
             * order.
             */
            public void getRecaptchaParam(String type, FirebaseAuthCallbacks callbacks) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    data.writeString(type);
                    if (callbacks != null) {
                        iBinder = callbacks.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Throws a checked exception from a method that does not declare it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call sites and is erased, so this cast
                // does no check at run time. The original exception, such as a RemoteException
                // from transact, propagates as it is.
                throw (T) thrown;
            }
        }

        /**
         * A null binder yields a null service, so callers must handle null.
         */
        public static FirebaseAuthService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under this descriptor when it lives
            // in the same process. Calls then reach it directly, with no parceling.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
            // Any other binder is wrapped in a new Proxy on every call. The instanceof test guards
            // the cast when the local object is of another type.
            return (localInterface == null || !(localInterface instanceof FirebaseAuthService)) ? new Proxy(iBinder) : (FirebaseAuthService) localInterface;
        }

        /**
         * Each numbered case calls enforceInterface before reading, which rejects a parcel written
         * under a different descriptor. It then reads the arguments in exactly the order Proxy
         * wrote them.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This is declared outside the switch but assigned only in case 4. It stays null when
            // the flag read there is 0.
            FirebaseUserImpl firebaseUserImpl = null;
            boolean handled;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    fetchSignInMethods(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    // This writes the no-exception header that Proxy's readException consumes. It
                    // runs only after the method returns, so an exception from the implementation
                    // leaves onTransact before the header is written.
                    reply.writeNoException();
                    // Returning true tells Binder the code was recognized and the reply is
                    // complete.
                    handled = true;
                    break;
                case 2:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    deleteAccount(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 3:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // The flag is read before createFromParcel. A 0 gives null; any other value
                    // means the credential fields follow and are read next.
                    startSignIn(data.readInt() != 0 ? IdpAuthCredential.CREATOR.createFromParcel(data) : null, com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 4:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // The token is read first because Proxy.updateUser writes it ahead of the
                    // presence flag.
                    String accessToken = data.readString();
                    if (data.readInt() != 0) {
                        // The user fields are read only when the flag is nonzero. Otherwise the
                        // next value in the parcel is the callback binder.
                        firebaseUserImpl = FirebaseUserImpl.CREATOR.createFromParcel(data);
                    }
                    updateUser(accessToken, firebaseUserImpl, com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 5:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // Java evaluates arguments left to right, so the first readString gives the
                    // email and the second gives the package name, matching the Proxy's write
                    // order.
                    sendPasswordReset(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 6:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // Left-to-right evaluation assigns the first string to email and the second to
                    // password.
                    verifyPassword(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 7:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    linkAccount(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 8:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // The first string becomes the token and the second the new password, the same
                    // layout as case 21.
                    changePassword(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 9:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    refreshToken(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 10:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    getUserInfo(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 11:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // The three readString calls fill callbackUrl, email and password in write
                    // order, and the callback binder is read last.
                    createUser(data.readString(), data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 12:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // The requestUri is read before the credential flag, which matches
                    // verifyAssertion's write order in Proxy.
                    verifyAssertion(data.readString(), data.readInt() != 0 ? IdpAuthCredential.CREATOR.createFromParcel(data) : null, com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 13:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    sendEmailVerification(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 14:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    updateEmail(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 15:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    revokeToken(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 16:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // registerCallbacks carries no other argument, so only the callback binder is
                    // read after the descriptor check.
                    registerCallbacks(com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 17:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    unlinkProvider(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 18:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    reloadUser(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 19:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    getProjectConfig(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 20:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    getRecaptchaParam(data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                case 21:
                    data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    // Code 21 dispatches to updatePassword with the token first and the new
                    // password second.
                    updatePassword(data.readString(), data.readString(), com.google.android.gms.auth.callbacks.FirebaseAuthCallbacks.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    handled = true;
                    break;
                // This is the framework's descriptor query. It reads no arguments, so it skips
                // enforceInterface and only writes the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                    handled = true;
                    break;
                default:
                    // Unmatched codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }
    }

    /**
     * Reached through code 8. Like most methods here, it declares RemoteException, which Proxy's
     * transact and readException can throw.
     */
    void changePassword(String accessToken, String newPassword, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void createUser(String callbackUrl, String email, String password, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 2. With no RemoteException in the signature, the Proxy version still
     * lets one escape unchecked through rethrow.
     */
    void deleteAccount(String idToken, FirebaseAuthCallbacks firebaseAuthCallbacks);

    /**
     * Reached through code 1. It shares deleteAccount's lack of a checked RemoteException, with
     * the same rethrow behavior in Proxy.
     */
    void fetchSignInMethods(String identifier, FirebaseAuthCallbacks firebaseAuthCallbacks);

    void getProjectConfig(String apiKey, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void getRecaptchaParam(String type, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void getUserInfo(String accessToken, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void linkAccount(String accessToken, String password, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void refreshToken(String refreshToken, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 16. It is the only method whose sole argument is the callback.
     */
    void registerCallbacks(FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void reloadUser(String accessToken, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void revokeToken(String authorizationCode, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void sendEmailVerification(String accessToken, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void sendPasswordReset(String email, String androidPackageName, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 3. The credential may be null, and it is sent with a 0 presence flag in
     * that case.
     */
    void startSignIn(IdpAuthCredential genericIdpAuthCredential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void unlinkProvider(String provider, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void updateEmail(String accessToken, String newEmail, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void updatePassword(String idToken, String newPassword, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 4. A null user crosses the call as a 0 flag and arrives as null.
     */
    void updateUser(String accessToken, FirebaseUserImpl firebaseUserImpl, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 12. Its nullable credential follows the same presence-flag rule as
     * startSignIn.
     */
    void verifyAssertion(String requestUri, IdpAuthCredential genericAuthCredential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Reached through code 6, with the email and password sent as positional strings.
     */
    void verifyPassword(String email, String password, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;
}
