/*
 * Drives the map screen under Robolectric. Each test stores a user in Realm, launches the screen
 * through open (which also starts the location service the screen asked for), and then checks the
 * map, the sharing session and its countdown. The stored UserLocation record, read through
 * session, is the state that the screen and the service both change. The static controller lets a
 * later step pause and resume the same screen. Progress comes only from moving the paused main
 * looper with idle or from polling with waitFor. The view-tree helpers find the countdown and the
 * visible texts by their content rather than by id.
 */
package com.prilelix.sniffy;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.prilelix.AppTest;
import com.prilelix.sniffy.locationservice.LocationUpdateService;
import com.prilelix.sniffy.model.UserLocation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home map screen and sharing one's own location. */
public class SharingTest extends AppTest {

    /**
     * Matches the countdown's hh:mm:ss text, for example 01:59:42. countdown uses it to find the
     * timer view without an id, so any other text view showing a time in this form that comes
     * earlier in the tree would be returned instead.
     */
    private static final String TIME = "\\d\\d:\\d\\d:\\d\\d";
    /**
     * An 8×8 transparent PNG used as every stored user's photo; the profile check only needs some
     * drawable to appear.
     */
    private final byte[] photo = image(8, 8, Color.TRANSPARENT, Bitmap.CompressFormat.PNG);

    @Before
    public void frames() {
        // The live indicators pulse for ever; frames then run only as the looper's clock is moved on.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Follows a whole session: the first position places and centres the own marker, a tap opens a
     * room and shares its link, a second tap shares the same link again, and stop with
     * confirmation ends the room both locally and on the server.
     */
    @Test
    public void sharesOwnLocationAndStops() throws Exception {
        String phone = "15551230001";
        storeUser(phone, "Ann", register(phone, "Ann"), photo, null, null);
        SniffyActivity activity = open(true);
        assertNotNull(activity.getActionBar());
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.profileName)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.profileImage)).getDrawable());

        GoogleMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        fix(37.42, -122.08);
        // Also waits for the icon's bitmap, so the icon kept below for identity checks is the
        // settled one.
        waitFor(() -> map.getMarkers().size() == 1 && map.getMarkers().get(0).getIcon().getBitmap() != null);
        Marker own = map.getMarkers().get(0);
        assertEquals(new LatLng(37.42, -122.08).toString(), map.getCameraTarget().toString());
        fix(37.43, -122.09);
        waitFor(() -> own.getPosition().a == 37.43);
        // One marker after two positions: the own marker was moved, not duplicated.
        assertEquals(1, map.getMarkers().size());

        // Without a session the stop button does nothing.
        activity.findViewById(R.id.btnStop).performClick();
        // Gives posted click work 50 ms of looper time, so a confirmation that would appear has
        // had its chance before visibility is checked.
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.confirWindow).getVisibility());

        BitmapDescriptor shareIcon = own.getIcon();
        map.click(own);
        // The tap swaps the icon while the room is being made; assertSame then checks that the
        // very same descriptor object comes back once the session is valid, not just an equal
        // picture.
        assertNotSame(shareIcon, own.getIcon());
        waitFor(() -> session().isTokenValid());
        assertSame(shareIcon, own.getIcon());
        UserLocation session = session();
        String room = session.getToken();
        assertEquals("http://127.0.0.1:8089/session/" + room, session.getAddress());
        // Expiry is two hours out: 7200_000 ms = 2 h, with a 10 s tolerance for the time room
        // creation and polling took.
        assertEquals(System.currentTimeMillis() + 7200_000L, session.getExpiryDate().getTime(), 10_000);
        // Asks the server directly, so the room must be live there and not only in the local
        // record.
        assertTrue(call("is_session_live", "{\"room_id\":\"" + room + "\",\"profile\":\"no\"}").get("success").getAsBoolean());
        // shared takes the chooser off the started-activity queue, so the second tap can later be
        // detected by a new entry appearing.
        assertTrue(shared(activity).endsWith("\n" + session.getAddress()));

        waitFor(() -> activity.findViewById(R.id.sessionCtrlContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animSet1).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The progress dialog shown while the room was being made must be dismissed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String count = countdown(activity);
        // 01:59:ss because some seconds of the two hours are gone by the first render; the message
        // argument shows the actual text on failure.
        assertTrue(count, count.matches("01:59:\\d\\d"));
        // Proves the timer ticks rather than having rendered once.
        waitFor(() -> !countdown(activity).equals(count));

        // With a live session a tap only shares the same link again.
        map.click(own);
        // peek does not consume the entry, so shared can still take it off the queue next.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shared(activity).endsWith("\n" + session.getAddress()));
        // Same token, so the second tap made no new room.
        assertEquals(room, session().getToken());

        activity.findViewById(R.id.btnStop).performClick();
        waitFor(() -> activity.findViewById(R.id.confirWindow).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screen).getVisibility());
        activity.findViewById(R.id.btn_cancel).performClick();
        // Cancel hides both the confirmation and the dimming screen and leaves the session valid.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.confirWindow).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.screen).getVisibility());
        assertTrue(session().isTokenValid());

        activity.findViewById(R.id.btnStop).performClick();
        waitFor(() -> activity.findViewById(R.id.confirWindow).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_conf).performClick();
        // Checked straight after the click, with no waiting: confirming clears token and expiry
        // before the click returns.
        assertNull(session().getToken());
        assertNull(session().getExpiryDate());
        for (int id : new int[]{R.id.confirWindow, R.id.screen, R.id.sessionCtrlContainer, R.id.animSet1, R.id.animSet2}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        // texts walks only shown views of the activity's own window, so this finds a visible view
        // in that tree, not a toast.
        waitFor(() -> texts(activity).contains("Location Sharing Stopped"));
        // The server ends the room later than the local clear, so its state is polled.
        waitFor(() -> !call("is_session_live", "{\"room_id\":\"" + room + "\",\"profile\":\"no\"}").get("success").getAsBoolean());
        // The timer no longer ticks after the room is stopped.
        assertCountdownHolds(activity);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownPastZeroClearsTheRoom() throws Exception {
        String phone = "15551230002";
        // A room the server doesn't know, so nothing renews it.
        storeUser(phone, "Bob", register(phone, "Bob"), photo, "0badc0de", new Date(System.currentTimeMillis() + 2500));
        open(true);
        // Still valid right after launch, so the clearing awaited next comes from the timer
        // running out, not from the record as stored.
        assertTrue(session().isTokenValid());
        waitFor(() -> session().getToken() == null && session().getExpiryDate() == null);
    }

    @Test
    public void returningRenewsTheLiveRoom() throws Exception {
        String phone = "15551230003";
        String token = register(phone, "Cid");
        String room = call("create_room", "{\"phno\":\"" + phone + "\",\"lat\":1.0,\"lng\":2.0}").get("room_id").getAsString();
        storeUser(phone, "Cid", token, photo, room, new Date(System.currentTimeMillis() + 60_000));
        SniffyActivity activity = open(true);
        // The room was made through the API with only a one-minute local expiry; waiting for more
        // than 7000_000 ms (about 1 h 57 min) ahead shows the screen renewed it to roughly two
        // hours.
        waitFor(() -> session().getExpiryDate().getTime() > System.currentTimeMillis() + 7000_000L);
        assertEquals(room, session().getToken());
        waitFor(() -> activity.findViewById(R.id.sessionCtrlContainer).getVisibility() == View.VISIBLE);
        waitFor(() -> countdown(activity).startsWith("01:59:"));

        // Away from the screen the countdown stops; back on it, it runs again.
        controller.pause();
        // Returns the frozen text so the resumed timer can be seen moving away from it.
        String paused = assertCountdownHolds(activity);
        controller.resume();
        waitFor(() -> !countdown(activity).equals(paused));
    }

    @Test
    public void refusedRoomShowsTechnicalError() throws Exception {
        // Stored on the device but never registered with the server, which refuses it a room.
        storeUser("15559990000", "Dee", "15559990000:stale", photo, null, null);
        SniffyActivity activity = open(true);
        GoogleMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        fix(37.42, -122.08);
        waitFor(() -> map.getMarkers().size() == 1);
        map.click(map.getMarkers().get(0));
        waitFor(() -> activity.getString(R.string.technical_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(session().getToken());
        // No chooser was started for the refused room.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedLocationPermissionStartsNoService() throws Exception {
        String phone = "15551230004";
        storeUser(phone, "Eve", register(phone, "Eve"), photo, null, null);
        SniffyActivity activity = open(false);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is fed in by hand with the same request code, as the system would report it.
        assertEquals(activity.getString(R.string.camera_permission_denied), ShadowToast.getTextOfLatestToast());
        // open already checked there was no service start, so none may follow the denial either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void locationOffOpensTheLocationSettings() throws Exception {
        String phone = "15551230005";
        storeUser(phone, "Fay", register(phone, "Fay"), photo, null, null);
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(false);
        SniffyActivity activity = open(true);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Same request code 1 as the permission request.
        assertEquals(1, settings.requestCode);

        // Location turned on: the screen hears of it and starts nothing.
        location.setLocationEnabled(true);
        // The providers-changed broadcast is sent explicitly, and idle lets the screen's receiver
        // run before checking that no second settings request was made.
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Set by each open and kept static, so pause and resume act on the activity that open created.
     */
    private static ActivityController<SniffyActivity> controller;

    /** Launches the map screen and, as the host would, starts the service it asked for. */
    private static SniffyActivity open(boolean permitted) throws Exception {
        // Granted before the activity is built, so the screen sees the permission during setup.
        if (permitted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(SniffyActivity.class).setup();
        SniffyActivity activity = controller.get();
        idle();
        // getNextStartedService only records the start, so the service is built and started here
        // with the very intent the screen sent (flags 0, start id 1).
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (permitted) {
            assertEquals(LocationUpdateService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(LocationUpdateService.class, service).create().startCommand(0, 1);
            idle();
        } else {
            assertNull(service);
        }
        return activity;
    }

    private static String register(String phone, String name) throws Exception {
        return call("registration", "{\"phno\":\"" + phone + "\",\"name\":\"" + name + "\",\"key\":\"k\",\"device\":\"Android\"}")
                .get("token").getAsString();
    }

    /**
     * Opens and closes a default Realm instance on each call, so polled conditions query the store
     * again every time.
     */
    private static UserLocation session() {
        Realm realm = Realm.getDefaultInstance();
        UserLocation user = realm.a(UserLocation.class).b();
        realm.close();
        return user;
    }

    /** The text of the share chooser the screen opened last. */
    private static String shared(SniffyActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and the shared text is
        // on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The countdown's text, shown or not. */
    private static String countdown(SniffyActivity activity) {
        return countdown(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first text view whose whole text matches TIME, hidden
     * views included, or "" when none matches. The loop condition rechecks instanceof, so leaf
     * views skip it.
     */
    private static String countdown(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches(TIME)) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = countdown(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) return text;
        }
        return "";
    }

    /** The countdown shows the same text over 1.5 s (it ticks each second). */
    private static String assertCountdownHolds(SniffyActivity activity) throws Exception {
        String before = countdown(activity);
        // Real time passes and then idle runs what is due. A timer ticking each second would
        // change at least once in 1.5 s, so equal texts mean it is stopped.
        Thread.sleep(1500);
        idle();
        assertEquals(before, countdown(activity));
        return before;
    }

    private static List<String> texts(SniffyActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, so only texts a user could see are collected.
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs what falls due in that span,
        // including frames of the paused choreographer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
