package com.prilelix;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.sniffy.model.UserProfile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import io.realm.RealmObject;
import io.realm.n;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: the API server stand-in on base_url's port (once per JVM), the
 * manifest's Firebase provider installed, and an empty store, as on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void host() {
        if (System.getProperty("apiserver.running") == null) {
            ApiServer.start(8089);
            System.setProperty("apiserver.running", "true");
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.prilelix.sniffy.firebaseinitprovider");
        n realm = n.o();
        realm.c();
        for (Object o : new ArrayList<>(realm.a(UserLocation.class).a())) RealmObject.a((UserLocation) o);
        for (Object o : new ArrayList<>(realm.a(UserProfile.class).a())) RealmObject.a((UserProfile) o);
        realm.d();
        realm.close();
    }

    /** Lets the main looper and the app's background threads run until the condition holds (5 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        assertTrue("condition not reached", condition.call());
    }
}
