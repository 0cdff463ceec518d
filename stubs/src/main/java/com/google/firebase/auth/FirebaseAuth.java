// Stand-in for Firebase's FirebaseAuth (shrunk member names): a non-empty custom token signs in with uid = the part before the first ':'; listeners are told on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.d.e_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** AuthStateListener */
    public interface a_2 {
        /** onAuthStateChanged */
        void a(FirebaseAuth firebaseAuth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<a_2> listeners = new CopyOnWriteArrayList<>();
    private volatile h currentUser;

    /** getInstance */
    public static FirebaseAuth a() {
        return INSTANCE;
    }

    /** getCurrentUser */
    public h b() {
        return currentUser;
    }

    /** signInWithCustomToken */
    public e_2<Object> a(String token) {
        if (token == null || token.isEmpty()) {
            return new e_2<>(null, new IllegalArgumentException("Given String is empty or null"));
        }
        // The token is not checked; the uid is its text before the first colon, e.g. "u1:x" gives
        // u1.
        int colon = token.indexOf(':');
        currentUser = new h(colon < 0 ? token : token.substring(0, colon));
        for (a_2 listener : listeners) {
            tell(listener);
        }
        return new e_2<>(currentUser, null);
    }

    /** addAuthStateListener */
    public void a(a_2 listener) {
        listeners.add(listener);
        tell(listener);
    }

    /** removeAuthStateListener */
    public void b(a_2 listener) {
        listeners.remove(listener);
    }

    private void tell(final a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.a(this);
            }
        });
    }
}
