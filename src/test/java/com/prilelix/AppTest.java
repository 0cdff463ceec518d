/*
 * Base class for Robolectric tests that need the app's surroundings. host() runs before each test,
 * and the static helpers let a test seed the store, step time, feed GPS fixes, post to the local
 * API server and build images. fix and waitFor move the main looper's clock forward instead of
 * waiting in real time, apart from waitFor's short sleeps.
 */
package com.prilelix;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.sniffy.model.UserProfile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import io.realm.RealmObject;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
        // A system property lasts for the whole JVM, so the server starts once however many test
        // classes run.
        if (System.getProperty("apiserver.running") == null) {
            // Port 8089 must match the URL that call() posts to.
            ApiServer.start(8089);
            System.setProperty("apiserver.running", "true");
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.prilelix.sniffy.firebaseinitprovider");
        Realm realm = Realm.getDefaultInstance();
        // Every UserLocation and UserProfile is deleted between realm.c() and realm.d(), so each
        // test starts with none stored.
        realm.c();
        // The results are copied into an ArrayList first, so the loop walks a fixed list while
        // objects are deleted.
        for (Object o : new ArrayList<>(realm.a(UserLocation.class).a())) RealmObject.deleteFromRealm((UserLocation) o);
        for (Object o : new ArrayList<>(realm.a(UserProfile.class).a())) RealmObject.deleteFromRealm((UserProfile) o);
        realm.d();
        realm.close();
    }

    /** The user as registration stores it: phone, name, sign-in token and photo, with an optional room until its expiry. */
    protected static void storeUser(String phone, String name, String signInToken, byte[] photo, String room, Date expiry) {
        // Mapping as coded: phone goes to userId, name to photoUrl, signInToken to userName, room
        // to token and expiry to expiryDate.
        UserLocation user = new UserLocation();
        user.setUserId(phone);
        user.setPhotoUrl(name);
        user.setUserName(signInToken);
        user.setPhotoBytes(photo);
        user.setToken(room);
        user.setExpiryDate(expiry);
        Realm realm = Realm.getDefaultInstance();
        realm.c();
        realm.a(user);
        realm.d();
        realm.close();
    }

    /**
     * Lets the main looper (its clock moving on 50 ms a step, so paused frames run too) and the
     * app's background threads run until the condition holds (5 s at most).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 100 steps of 50 ms give 5 s of looper time, and the real 50 ms sleeps give background
        // threads about the same again in wall time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked after every step, so a condition that is already true returns after one 50
            // ms step.
            if (condition.call()) return;
            Thread.sleep(50);
        }
        // One last check after the loop, failing the test with the message condition not reached.
        assertTrue("condition not reached", condition.call());
    }

    /** A GPS fix of the device, at least the location service's 2 s interval after the last; then the main looper runs. */
    protected static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The clock moves first, so the stamps set below come at least 2 s after the previous
        // fix's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        // Runs whatever the location delivery posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another phone talking to the API server stand-in: posts the JSON to sniffy/<call>, returns the answer. */
    protected static JsonObject call(String call, String json) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:8089/sniffy/" + call)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        Response response = new OkHttpClient().newCall(request).execute();
        // Any non-2xx status fails the test, with the call name and the code in the message.
        assertTrue(call + " answered HTTP " + response.code(), response.isSuccessful());
        // The body must be a JSON object; anything else makes Gson throw.
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }

    /** An image of one colour, compressed at full quality. */
    protected static byte[] image(int width, int height, int colour, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the best JPEG or WEBP setting, and PNG ignores it.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
