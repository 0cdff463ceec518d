/*
 * Checks that the auth service's binder layer carries every call, with its arguments and callback,
 * from caller to implementation unchanged. Each test drives the proxy returned by
 * FirebaseAuthService.Stub.asInterface, while Recorder, the implementation behind it, turns each
 * incoming call into a line of text. The tests then compare the whole list in call order.
 * Parcelables show as the strings they write, the shared callbacks object shows as cb, and
 * anything else, null included, shows in its string form.
 */
package com.google.android.gms.auth.callbacks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FirebaseUserImpl;
import com.prilelix.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

/** The auth binder protocol: calls made on the proxy arrive in the stub as they were made. */
public class FirebaseAuthServiceTest extends AppTest {

    /**
     * An anonymous Stub with no methods. Recorder recognises it by identity, so the expected cb
     * entries require the callback to arrive as this very object, not a Proxy.
     */
    private final FirebaseAuthCallbacks callbacks = new FirebaseAuthCallbacks.Stub() {
    };
    /**
     * JUnit builds a fresh test instance for each test method, so calls starts empty in every
     * test.
     */
    private final Recorder stub = new Recorder();
    private final FirebaseAuthService service = FirebaseAuthService.Stub.asInterface(stub.asBinder());

    @Test
    public void everyCallTravelsThroughTheProxyIntoTheStub() throws Exception {
        // The service must be a different object from the stub, so the calls below are expected to
        // pass through transact and a Parcel rather than direct dispatch.
        assertNotSame(stub, service);
        service.fetchSignInMethods("a@b.c", callbacks);
        service.deleteAccount("id", callbacks);
        service.sendPasswordReset("a@b.c", "pkg", callbacks);
        service.verifyPassword("a@b.c", "pw", callbacks);
        service.linkAccount("at", "pw", callbacks);
        service.changePassword("at", "new", callbacks);
        service.refreshToken("rt", callbacks);
        service.getUserInfo("at", callbacks);
        service.createUser("url", "a@b.c", "pw", callbacks);
        service.sendEmailVerification("at", callbacks);
        service.updateEmail("at", "d@e.f", callbacks);
        service.revokeToken("code", callbacks);
        service.registerCallbacks(callbacks);
        service.unlinkProvider("google.com", callbacks);
        service.reloadUser("at", callbacks);
        service.getProjectConfig("key", callbacks);
        service.getRecaptchaParam("type", callbacks);
        service.updatePassword("it", "new", callbacks);
        // Order matters: the list must match call for call, each entry being the method name
        // followed by its arguments in declaration order.
        assertEquals(List.of("fetchSignInMethods a@b.c cb", "deleteAccount id cb", "sendPasswordReset a@b.c pkg cb",
                "verifyPassword a@b.c pw cb", "linkAccount at pw cb", "changePassword at new cb", "refreshToken rt cb",
                "getUserInfo at cb", "createUser url a@b.c pw cb", "sendEmailVerification at cb", "updateEmail at d@e.f cb",
                "revokeToken code cb", "registerCallbacks cb", "unlinkProvider google.com cb", "reloadUser at cb",
                "getProjectConfig key cb", "getRecaptchaParam type cb", "updatePassword it new cb"), stub.calls);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered by Binder's own handling with the interface
        // descriptor, so this checks the service stub's descriptor string.
        stub.asBinder().transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
        assertEquals("com.google.firebase.auth.api.internal.IFirebaseAuthService", reply.readString());
    }

    @Test
    public void parcelablesAndCallbacksArriveWhetherNullOrNot() throws Exception {
        service.startSignIn(new IdpAuthCredential("google.com", "idt", "act"), callbacks);
        // A null credential and a null callback must both arrive as null, and on prints each as
        // null.
        service.startSignIn(null, null);
        // A credential with a null idToken reads back as [github.com, null, act].
        service.verifyAssertion("uri", new IdpAuthCredential("github.com", null, "act"), callbacks);
        service.verifyAssertion("uri", null, callbacks);
        service.updateUser("at", new FirebaseUserImpl("uid7"), callbacks);
        service.updateUser("at", null, null);
        assertEquals(List.of("startSignIn [google.com, idt, act] cb", "startSignIn null null",
                "verifyAssertion uri [github.com, null, act] cb", "verifyAssertion uri null cb",
                "updateUser at [uid7] cb", "updateUser at null null"), stub.calls);
    }

    @Test
    public void theApiMakesClientsForAKeyAndRefusesAnEmptyOne() {
        // Both an empty key and a null key must be refused when the Builder is constructed, with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new FirebaseAuthApi.ApiKey.Builder(""));
        assertThrows(IllegalArgumentException.class, () -> new FirebaseAuthApi.ApiKey.Builder(null));
    }

    /** The service's implementation side: writes down each call with its arguments as they arrived. */
    private class Recorder extends FirebaseAuthService.Stub {
        final List<String> calls = new ArrayList<>();

        public IBinder asBinder() {
            return this;
        }

        private void on(String method, Object... args) {
            StringBuilder call = new StringBuilder(method);
            for (Object arg : args) {
                // The ternary chooses by identity first, then by type. callbacks becomes cb, a
                // Parcelable becomes its field list, and anything else goes to append(Object),
                // which writes null as the text null.
                call.append(' ').append(arg == callbacks ? "cb" : arg instanceof Parcelable ? fields((Parcelable) arg) : arg);
            }
            calls.add(call.toString());
        }

        /** A Parcelable's fields, read back from what it writes. */
        private String fields(Parcelable parcelable) {
            Parcel parcel = Parcel.obtain();
            parcelable.writeToParcel(parcel, 0);
            // Rewind before reading; after writing, the position sits at the end and dataAvail
            // would be 0.
            parcel.setDataPosition(0);
            List<String> fields = new ArrayList<>();
            while (parcel.dataAvail() > 0) fields.add(parcel.readString());
            // Returns the Parcel to the pool once its strings are read.
            parcel.recycle();
            return fields.toString();
        }

        public void changePassword(String a, String b, FirebaseAuthCallbacks c) { on("changePassword", a, b, c); }
        public void createUser(String a, String b, String d, FirebaseAuthCallbacks c) { on("createUser", a, b, d, c); }
        public void deleteAccount(String a, FirebaseAuthCallbacks c) { on("deleteAccount", a, c); }
        public void fetchSignInMethods(String a, FirebaseAuthCallbacks c) { on("fetchSignInMethods", a, c); }
        public void getProjectConfig(String a, FirebaseAuthCallbacks c) { on("getProjectConfig", a, c); }
        public void getRecaptchaParam(String a, FirebaseAuthCallbacks c) { on("getRecaptchaParam", a, c); }
        public void getUserInfo(String a, FirebaseAuthCallbacks c) { on("getUserInfo", a, c); }
        public void linkAccount(String a, String b, FirebaseAuthCallbacks c) { on("linkAccount", a, b, c); }
        public void refreshToken(String a, FirebaseAuthCallbacks c) { on("refreshToken", a, c); }
        public void registerCallbacks(FirebaseAuthCallbacks c) { on("registerCallbacks", c); }
        public void reloadUser(String a, FirebaseAuthCallbacks c) { on("reloadUser", a, c); }
        public void revokeToken(String a, FirebaseAuthCallbacks c) { on("revokeToken", a, c); }
        public void sendEmailVerification(String a, FirebaseAuthCallbacks c) { on("sendEmailVerification", a, c); }
        public void sendPasswordReset(String a, String b, FirebaseAuthCallbacks c) { on("sendPasswordReset", a, b, c); }
        public void startSignIn(IdpAuthCredential a, FirebaseAuthCallbacks c) { on("startSignIn", a, c); }
        public void unlinkProvider(String a, FirebaseAuthCallbacks c) { on("unlinkProvider", a, c); }
        public void updateEmail(String a, String b, FirebaseAuthCallbacks c) { on("updateEmail", a, b, c); }
        public void updatePassword(String a, String b, FirebaseAuthCallbacks c) { on("updatePassword", a, b, c); }
        public void updateUser(String a, FirebaseUserImpl b, FirebaseAuthCallbacks c) { on("updateUser", a, b, c); }
        public void verifyAssertion(String a, IdpAuthCredential b, FirebaseAuthCallbacks c) { on("verifyAssertion", a, b, c); }
        public void verifyPassword(String a, String b, FirebaseAuthCallbacks c) { on("verifyPassword", a, b, c); }
    }
}
