/*
 * Drives the map screen (SniffyActivity) against friends' sessions prepared before it starts:
 * friend writes a UserProfile row with an expiry, locate writes a lat/lng fix under
 * LiveSessions/<id>/Locations below firebaseUrl(), and uploadPhoto stores JPEG bytes under
 * images/<phone>.jpg. start grants fine location, builds the activity and keeps its controller so
 * tests can pause and resume it. Markers, list rows, camera target and pixel colours are then read
 * back, often through waitFor, because updates arrive asynchronously. The friend's phone number is
 * stored in photoUrl, and that is the name the photo is fetched under.
 */
package com.prilelix.sniffy;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.f_2;
import com.prilelix.AppTest;
import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.locationservice.LocationUpdateService;
import com.prilelix.sniffy.model.UserProfile;
import com.prilelix.util.api.RemoveRoomRequest;
import com.prilelix.util.api.SniffyApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmObject;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following friends' live sessions on the map. Each friend's side is played through the
 * stand-ins: the location at firebase_url/LiveSessions/id/Locations, the photo at images/phone.jpg.
 * Session ids differ per test, as the database and storage stand-ins keep their state.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendSessionsTest extends AppTest {

    /**
     * Opaque ARGB colours used for the photos and checked by holds.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00;

    /**
     * Kept between start and the test so it can pause and resume the same activity.
     */
    private ActivityController<SniffyActivity> controller;

    @Test
    public void friendSessionFromFirstLocationToItsEnd() throws Exception {
        registerUser();
        call("registration", "{\"phno\":\"15550001001\",\"name\":\"Ann\",\"key\":\"k\",\"device\":\"Android\"}");
        // Ann is registered and given a real room on the server, so that removing that room later
        // ends her session.
        String room = call("create_room", "{\"phno\":\"15550001001\",\"lat\":52.1,\"lng\":4.3}").get("room_id").getAsString();
        friend(room, "Ann", "15550001001", 3600_000L);
        // A negative offset makes this row expired a second ago, so the screen deletes it at
        // start.
        friend("end-old", "Old", "15550001002", -1000L);
        uploadPhoto("15550001001", RED);
        locate(room, 52.1, 4.3);

        SniffyActivity activity = start();
        final GoogleMap map = map(activity);
        // Photo bytes appear on the profile only after the download, which is the point at which
        // the marker icon can be drawn.
        waitFor(() -> profile(room) != null && profile(room).getPhotoBytes() != null);
        assertNull("expired profile deleted", profile("end-old"));
        assertEquals(listOf("Ann"), names(activity));
        Marker marker = map.getMarkers().get(0);
        assertEquals("Ann", marker.getTitle());
        assertEquals(52.1, marker.getPosition().a, 0);
        // The marker icon is drawn from the red photo.
        assertTrue("icon drawn from the photo", shows(marker.getIcon(), RED));

        locate(room, 52.2, 4.4);
        waitFor(() -> profile(room).realmGet$latitude() == 52.2);
        assertEquals(4.4, profile(room).realmGet$longitude(), 0);
        // A new fix moves the existing marker rather than adding one, so the reference held
        // earlier shows the new position.
        assertEquals(1, map.getMarkers().size());
        assertEquals(52.2, marker.getPosition().a, 0);

        // Ann stops sharing: her app removes the room on the server, which ends the session.
        SniffyApi api = ((SniffyApplication) RuntimeEnvironment.getApplication()).getAppComponent().getApiService();
        // blockingFirst waits for the server's reply before the test starts waiting for the
        // screen's reaction.
        assertTrue(api.removeRoom(new RemoveRoomRequest("15550001001", room)).blockingFirst().isSuccess());
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Ann has closed location sharing."));
        // The end of a session removes its marker, its profile row and its list entry.
        assertTrue(map.getMarkers().isEmpty());
        assertNull(profile(room));
        assertEquals(listOf(), names(activity));
    }

    @Test
    public void photoIsDownloadedOnceThenReadFromTheProfile() throws Exception {
        registerUser();
        // Bea gets a photo and Cy does not, so both paths are covered on one screen.
        friend("photo-bea", "Bea", "15550002001", 3600_000L);
        friend("photo-cy", "Cy", "15550002002", 3600_000L);
        byte[] photo = uploadPhoto("15550002001", RED);
        locate("photo-bea", 10, 20);
        locate("photo-cy", 11, 21);

        SniffyActivity activity = start();
        GoogleMap map = map(activity);
        waitFor(() -> profile("photo-bea").getPhotoBytes() != null && map.getMarkers().size() == 2);
        assertArrayEquals(photo, profile("photo-bea").getPhotoBytes());
        assertTrue("avatar shows the cached photo", shows(avatar(activity, 0), RED));
        // A null icon means the marker uses the default icon, and Cy's profile keeps no bytes.
        assertNull("no photo stored: default icon", marker(map, "Cy").getIcon());
        assertNull(profile("photo-cy").getPhotoBytes());

        // Leaving the screen clears markers and list; returning rebuilds them from the store, the
        // icon from the kept bytes even though the friend's stored photo has changed since.
        uploadPhoto("15550002001", GREEN);
        controller.pause();
        // Pausing clears both the markers and the list, and resuming rebuilds them from the store.
        assertTrue(map.getMarkers().isEmpty());
        assertEquals(listOf(), names(activity));
        controller.resume();
        waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(listOf("Bea", "Cy"), names(activity));
        assertTrue(shows(marker(map, "Bea").getIcon(), RED));
        assertArrayEquals(photo, profile("photo-bea").getPhotoBytes());
    }

    @Test
    public void avatarTapMovesTheCameraToThatFriend() throws Exception {
        SniffyActivity activity = startWithDanAndEve("tap", 30, 40, 31, 41);
        GoogleMap map = map(activity);
        waitFor(() -> map.getMarkers().size() == 2);
        // The row is looked up by name because the list order is not fixed by the test.
        avatar(activity, names(activity).indexOf("Eve")).performClick();
        // LatLng has no usable equality with the camera target here, so both are compared through
        // toString.
        waitFor(() -> new LatLng(31, 41).toString().equals(String.valueOf(map.getCameraTarget())));

        locate("tap-dan", 32, 42);
        // The tap after the move must use Dan's updated fix, 32,42, and not his first one.
        waitFor(() -> marker(map, "Dan").getPosition().a == 32);
        avatar(activity, names(activity).indexOf("Dan")).performClick();
        waitFor(() -> new LatLng(32, 42).toString().equals(String.valueOf(map.getCameraTarget())));
    }

    @Test
    public void fitButtonFramesEveryFriendAndTheOwnMarker() throws Exception {
        // Dan is at (0,0) and Eve at (4,2).
        SniffyActivity activity = startWithDanAndEve("fit", 0, 0, 4, 2);
        GoogleMap map = map(activity);
        View fit = activity.findViewById(R.id.rePosButton);
        // Before the own position is known, the fit button and a tap on a friend's marker do nothing.
        waitFor(() -> map.getMarkers().size() == 2);
        fit.performClick();
        // Neither tap is checked directly; only the framing after the own fix is asserted.
        map.click(marker(map, "Dan"));
        // The own fix at (2,8) adds a third marker.
        ownFix(2, 8);
        waitFor(() -> map.getMarkers().size() == 3);
        fit.performClick();
        // The stand-in's camera centres on the bounds: (0..4, 0..8).
        assertEquals(new LatLng(2, 4).toString(), String.valueOf(map.getCameraTarget()));

        // An ended session's marker no longer counts, also when its profile is already gone: (0..2, 0..8).
        Realm realm = Realm.getDefaultInstance();
        realm.c();
        // Eve's profile is deleted before her session is ended, so the screen must drop her marker
        // without a profile to look at.
        RealmObject.deleteFromRealm((UserProfile) realm.a(UserProfile.class).a("userId", "fit-eve").b());
        realm.d();
        realm.close();
        // Writing null to the session's node ends it.
        f_2.a().a(firebaseUrl()).a("LiveSessions/fit-eve").a((Object) null);
        waitFor(() -> map.getMarkers().size() == 2);
        fit.performClick();
        // Only Dan at (0,0) and the own marker at (2,8) remain, giving bounds 0..2 by 0..8 and a
        // centre of (1,4).
        assertEquals(new LatLng(1, 4).toString(), String.valueOf(map.getCameraTarget()));
    }

    // --- the host's and the friends' parts ---

    private SniffyActivity start() throws Exception {
        // Permission is granted before the build, so the screen can request location updates from
        // the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(SniffyActivity.class).setup();
        waitFor(() -> true);
        return controller.get();
    }

    /** The own user and two friends at their first locations, sessions <test>-dan and <test>-eve; then the map screen. */
    private SniffyActivity startWithDanAndEve(String test, double danLat, double danLng, double eveLat, double eveLng) throws Exception {
        registerUser();
        friend(test + "-dan", "Dan", "15550003001", 3600_000L);
        friend(test + "-eve", "Eve", "15550003002", 3600_000L);
        locate(test + "-dan", danLat, danLng);
        locate(test + "-eve", eveLat, eveLng);
        return start();
    }

    /** Starts the location service the screen asked for and hands it one fix of the own position. */
    private void ownFix(double lat, double lng) throws Exception {
        // The service the screen started is taken from the application's queue and must exist.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        // The service is created and given one start command (flags 0, startId 1) before it
        // receives the fix.
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        fix(lat, lng);
    }

    private static void registerUser() {
        // The own user has a token and a 40x40 blue JPEG photo, so it can never be mistaken for a
        // friend's red or green one.
        storeUser("15550000001", "Me", "token-me", image(40, 40, 0xFF0000FF, Bitmap.CompressFormat.JPEG), null, null);
    }

    /**
     * The session id becomes userId and the phone goes in photoUrl, mirroring how the splash
     * stores a joined session.
     */
    private static void friend(String sessionId, String name, String phone, long expiresIn) {
        Realm realm = Realm.getDefaultInstance();
        realm.c();
        UserProfile profile = new UserProfile();
        profile.setUserId(sessionId);
        profile.setUserName(name);
        profile.setPhotoUrl(phone);
        // The expiry is now plus expiresIn milliseconds; for example 3,600,000 is one hour ahead
        // and -1000 is already past.
        profile.setExpiryDate(new Date(System.currentTimeMillis() + expiresIn));
        realm.b(profile);
        realm.d();
        realm.close();
    }

    private static UserProfile profile(String sessionId) {
        Realm realm = Realm.getDefaultInstance();
        // Looks the row up by userId; the tests rely on a null result when the row is gone.
        UserProfile profile = (UserProfile) realm.a(UserProfile.class).a("userId", sessionId).b();
        realm.close();
        return profile;
    }

    /** The friend's side: uploads their photo as SessionManager does for its own user. */
    private static byte[] uploadPhoto(String phone, int colour) {
        byte[] bytes = image(40, 40, colour, Bitmap.CompressFormat.JPEG);
        // Stored under images/<phone>.jpg with the image/jpeg content type, which is where the
        // screen looks using the phone kept in photoUrl.
        com.google.firebase.c.c_2.a().b("gs://sniffy-local").a("images").a(phone + ".jpg")
                .a(bytes, new com.google.firebase.c.g_2.a_2().e("image/jpeg").a());
        // The uploaded bytes are returned so a test can compare them with what the profile stores.
        return bytes;
    }

    /** The friend's side: one fix written as LocationUpdateService writes it. */
    private static void locate(String sessionId, double lat, double lng) {
        // A map with lat and lng keys is written as a single fix for the session.
        Map<String, Double> point = new HashMap<>();
        point.put("lat", lat);
        point.put("lng", lng);
        f_2.a().a(firebaseUrl()).a("LiveSessions").a(sessionId).a("Locations").a(point);
    }

    private static String firebaseUrl() {
        return "https://sniffy.local"; // firebase_url in res/xml/remote_config_defaults.xml
    }

    private static GoogleMap map(SniffyActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    private static Marker marker(GoogleMap map, String title) {
        // Returns the first marker with this title and throws if none has it.
        for (Marker marker : map.getMarkers()) if (title.equals(marker.getTitle())) return marker;
        throw new AssertionError("no marker " + title);
    }

    private static ViewGroup list(SniffyActivity activity) {
        return activity.findViewById(R.id.rvUsersList);
    }

    private static List<String> names(SniffyActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            // Collects each row's userName text in child order, so the list is empty when no rows
            // are laid out.
            names.add(((TextView) list(activity).getChildAt(i).findViewById(R.id.userName)).getText().toString());
        }
        return names;
    }

    private static ImageView avatar(SniffyActivity activity, int row) {
        return list(activity).getChildAt(row).findViewById(R.id.userImage);
    }

    private static boolean shows(ImageView view, int colour) {
        return view.getDrawable() instanceof BitmapDrawable && holds(((BitmapDrawable) view.getDrawable()).getBitmap(), colour);
    }

    private static boolean shows(BitmapDescriptor icon, int colour) {
        // A null icon or an icon without a bitmap counts as not showing the colour.
        return icon != null && icon.getBitmap() != null && holds(icon.getBitmap(), colour);
    }

    /** Whether the centre of the bitmap's top square (where the photo sits) has about this colour. */
    private static boolean holds(Bitmap bitmap, int colour) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Samples the horizontal centre, at half the shorter side from the top. For a 40x60 bitmap
        // the side is 40, so the pixel read is (20,20).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, side / 2);
        // Each channel may be off by up to 39, which tolerates JPEG compression and scaling.
        return Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40;
    }

    private static List<String> listOf(String... names) {
        return java.util.Arrays.asList(names);
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Only shown views are collected, and hidden groups are not descended into, so text hidden
        // on screen is never matched.
        if (view.isShown() && view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
