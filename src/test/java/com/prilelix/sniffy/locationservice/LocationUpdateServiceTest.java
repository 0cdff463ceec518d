/*
 * Tests the location service on its own under Robolectric with native graphics. Each test
 * registers a random phone through the app's API service, stores a user in Realm, starts the
 * service, and checks what reaches the app's event bus, the stored record, the realtime database
 * and storage. The bus list fills from a subscription made as the map screen would make it. The
 * service controller field is shared with the after-hook, which destroys any service still
 * running. Database and storage reads attach a listener and idle the main looper, so their helpers
 * return null when nothing arrived.
 */
package com.prilelix.sniffy.locationservice;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.f_2;
import com.google.firebase.database.m;
import com.google.firebase.storage.FirebaseStorage;
import com.google.android.gms.tasks.Task;
import com.prilelix.AppTest;
import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.util.api.RegistrationRequest;
import com.prilelix.util.bus.EventBusModuleFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics, so bitmaps are really encoded and decoded and the thumbnail's size and pixel
 * colours can be checked.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationUpdateServiceTest extends AppTest {

    private SniffyApplication app;
    private ServiceController<LocationUpdateService> service;
    /**
     * Synchronized because events may be added while the test thread reads the list with toString
     * and contains.
     */
    private final List<Object> bus = Collections.synchronizedList(new ArrayList<>());
    /**
     * A 300×200 red photo; because it is not square, the 150×150 thumbnail asserted later shows
     * that the output size does not follow the photo's shape.
     */
    private final byte[] photo = image(300, 200, Color.RED, Bitmap.CompressFormat.PNG);

    @Before
    public void signedOutWithPermission() throws Exception {
        app = (SniffyApplication) RuntimeEnvironment.getApplication();
        // Granted before any service starts, so location requests are allowed.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The auth stand-in keeps its user in a static; every test starts signed out, as on a fresh install.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.a(), null);
    }

    @Test
    public void fixesAreShownStoredAndUploadedWhileTheRoomLives() throws Exception {
        String phone = register();
        String room = "room" + phone;
        storeUser(phone, null, null, photo, room, new Date(System.currentTimeMillis() + 3600_000));
        observeBus();

        fix(51.5, -0.12); // the last known location, taken at connect
        start();
        // Polls until the room's Locations node holds exactly these two coordinates.
        waitFor(() -> Map.of("lat", 51.5, "lng", -0.12).equals(value("LiveSessions/" + room + "/Locations")));
        // The GPS provider is asked for updates every 2000 ms.
        assertEquals(2000, shadowOf(locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        fix(48.85, 2.35);
        waitFor(() -> Map.of("lat", 48.85, "lng", 2.35).equals(value("LiveSessions/" + room + "/Locations")));
        // Both positions reached the bus, in LatLng's toString form.
        assertTrue(bus.toString(), bus.toString().contains("lat/lng: (51.5,-0.12)") && bus.toString().contains("lat/lng: (48.85,2.35)"));
        assertEquals("lat/lng: (48.85,2.35)", user().getLatLng().toString());

        service.destroy();
        // Cleared so the after-hook does not destroy this service a second time.
        service = null;
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        fix(40.0, -3.7);
        // After destroy no listener remains, so a new position leaves the stored one unchanged.
        assertEquals("lat/lng: (48.85,2.35)", user().getLatLng().toString());
    }

    @Test
    public void withoutALiveRoomNothingIsWrittenAndWithoutAMapTheServiceStops() throws Exception {
        String phone = register();
        // The expiry is one second in the past, so the room counts as not live.
        storeUser(phone, null, null, photo, "expired" + phone, new Date(System.currentTimeMillis() - 1000));
        Disposable map = observeBus();

        start();
        fix(40.0, -3.7);
        assertTrue(bus.toString().contains("lat/lng: (40.0,-3.7)"));
        // Still 0,0: with no live room the position goes to the bus but is not stored.
        assertEquals("lat/lng: (0.0,0.0)", user().getLatLng().toString());
        assertNull(value("LiveSessions/expired" + phone));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        map.dispose();
        fix(40.1, -3.7);
        // With the only subscription disposed, the next position makes the service stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void signedOutWithoutATokenAsksForOneAndUploadsTheThumbnailOnce() throws Exception {
        String phone = register();
        storeUser(phone, null, null, photo, null, null);
        observeBus();

        start();
        waitFor(() -> bus.contains("Firebase Logedin"));
        // The service obtained a token, and the stored user name begins with the phone and a
        // colon.
        assertTrue(user().getUserName().startsWith(phone + ":"));
        assertEquals(phone, FirebaseAuth.a().b().d());
        // The flag is polled because the upload finishes after sign-in.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sent_profile_img", false));
        byte[] jpeg = thumbnail(phone);
        assertNotNull(jpeg);
        // Bytes are signed, so & 0xFF is needed: 0xFF read as −1 becomes 255, and (255 << 8) |
        // 0xD8 gives 0xFFD8.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        Bitmap thumb = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals("150x150", thumb.getWidth() + "x" + thumb.getHeight());
        int centre = thumb.getPixel(75, 75); // the red photo's centre
        // Loose bounds (red above 200, green below 50) allow for lossy compression.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 50);
    }

    @Test
    public void aStoredTokenSignsInWithoutAskingAndASentThumbnailIsNotSentAgain() throws Exception {
        String phone = register();
        storeUser(phone, null, "stored" + phone + ":token", photo, null, null);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sent_profile_img", true).commit();
        observeBus();

        start();
        waitFor(() -> bus.contains("Firebase Logedin"));
        // With stored token "stored" + phone + ":token", the signed-in id is the text before the
        // colon, "stored" + phone.
        assertEquals("stored" + phone, FirebaseAuth.a().b().d());
        assertEquals("stored" + phone + ":token", user().getUserName());
        // The flag was preset to true, so nothing is uploaded under that id.
        assertNull(thumbnail("stored" + phone));
    }

    @Test
    public void aUserWithoutAPhotoSignsInAndSendsNoThumbnail() throws Exception {
        String phone = register();
        storeUser(phone, null, null, null, null, null);
        observeBus();

        start();
        waitFor(() -> bus.contains("Firebase Logedin"));
        assertNull(thumbnail(phone));
        // No photo, so there is no upload and the flag stays false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sent_profile_img", false));
    }

    @After
    public void destroyService() {
        // The auth stand-in keeps listeners across tests: each service's session manager is let go.
        if (service != null) service.destroy();
    }

    /** What the map screen does: observe the app's bus. */
    private Disposable observeBus() {
        // Collects every bus event into bus; the returned Disposable lets a test remove this
        // observer.
        return EventBusModuleFactory.create(app.getEventBusModule()).get().toObservable().subscribe(bus::add);
    }

    /** A phone registered on the API server through the app's own API service. */
    private String register() {
        // Random 7-digit suffix so each test registers a new phone: Math.random() in [0,1) times
        // 8999999, cast to int, is 0 to 8999998; plus 1000000 gives 1000000 to 9999998, always 11
        // digits in all.
        String phone = "1555" + (1000000 + (int) (Math.random() * 8999999));
        // blockingFirst waits for the server's reply before the phone is used.
        app.getAppComponent().getApiService().register(new RegistrationRequest(phone, "Ann", "fcm", "Android")).blockingFirst();
        return phone;
    }

    private static UserLocation user() {
        return Realm.getDefaultInstance().a(UserLocation.class).b();
    }

    private void start() {
        // Created, then started with flags 0 and start id 1; idle runs the work the start posted.
        service = Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The realtime database's value at a path under firebase_url, read with a value listener. */
    private static Object value(String path) {
        // A one-element array, so the anonymous listener can write the result out.
        Object[] value = {null};
        d_2 reference = f_2.a().a("https://sniffy.local").a(path);
        m listener = new m() {
            @Override
            public void a(a_2 snapshot) {
                value[0] = snapshot.a();
            }

            @Override
            public void a(b_2 error) {
            }
        };
        // Attached, given one idle for the callback, then removed; a value that has not arrived by
        // then reads as null.
        reference.a(listener);
        shadowOf(Looper.getMainLooper()).idle();
        reference.b(listener);
        return value[0];
    }

    /** The profile thumbnail stored under images/<uid>.jpg in the bucket, or null. */
    private static byte[] thumbnail(String uid) {
        // Reads at most 1 << 20 = 1,048,576 bytes; the result is set only by the success listener
        // after idle, so a missing file gives null.
        Task<byte[]> task = FirebaseStorage.getInstance("gs://sniffy-local").getReference().child("images/" + uid + ".jpg").getBytes(1 << 20);
        byte[][] bytes = {null};
        task.addOnSuccessListener(b -> bytes[0] = b);
        shadowOf(Looper.getMainLooper()).idle();
        return bytes[0];
    }
}
