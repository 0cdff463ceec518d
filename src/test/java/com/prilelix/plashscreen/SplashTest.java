/*
 * Runs the launcher (splash) activity under Robolectric with a chosen network state, stored
 * preferences and stored user, then checks what it shows and which activity it starts next. Every
 * scenario goes through launch, which builds the activity from a MAIN intent or from a VIEW intent
 * carrying a session id, and then sends the connectivity broadcast. The route helper chains
 * launch, next and close, so each call consumes exactly one started activity from the shared
 * application's queue. The app, prefs and cm fields are the same objects the activity reads, so
 * anything set on them before launch decides its path.
 */
package com.prilelix.plashscreen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prilelix.AppTest;
import com.prilelix.registration.RegistrationActivity;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.sniffy.model.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes by connection, stored push token and registered user, and joins a friend's session from a link. */
public class SplashTest extends AppTest {

    /**
     * One application object is shared by the test and the activity, so started activities and
     * preferences are read back from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The shadow of this manager supplies the active network that the splash checks.
     */
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void routesByConnectionTokenAndUser() throws Exception {
        // 1. No network, or a mobile one not connected: the splash says so and stays.
        for (NetworkInfo none : new NetworkInfo[]{null, network(ConnectivityManager.TYPE_MOBILE, false)}) {
            shadowOf(cm).setActiveNetworkInfo(none);
            ActivityController<PlashScreenActivity> splash = launch(null);
            // The condition is always true, so nothing is awaited; no activity is expected to
            // start here.
            waitFor(() -> true);
            assertEquals("No internet connection.", text(splash));
            assertFalse(splash.get().isFinishing());
            // A null result means the splash started nothing, so it stays on screen rather than
            // routing.
            assertNull(shadowOf(app).getNextStartedActivity());
            // Destroying each splash before the next launch keeps one activity's state or
            // broadcasts from reaching the next.
            close(splash);
        }

        // 2. Mobile data, first run: the push token is fetched and stored, then registration.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
        ActivityController<PlashScreenActivity> splash = launch(null);
        // next blocks until the routing has happened, so the view checks that follow see the
        // finished state.
        assertEquals(RegistrationActivity.class.getName(), next());
        assertEquals("Loading…", text(splash));
        // The progress bar is hidden once routing is done.
        assertEquals(View.GONE, splash.get().findViewById(R.id.pbPlashScreen).getVisibility());
        assertTrue(splash.get().isFinishing());
        // The stored value must match whatever FirebaseInstanceId returns in this environment,
        // which shows the fetched token was written under fcm_token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("fcm_token", null));
        // The default is true, so reading false proves the flag was stored explicitly as false.
        assertFalse(prefs.getBoolean("sentTokenToServer", true));
        close(splash);

        // 3. Token stored, nobody registered yet: registration again, over Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
        // The token is already stored from the step before, so only the missing user sends the
        // splash to registration again, this time over Wi-Fi.
        assertEquals(RegistrationActivity.class.getName(), route(null));

        // 4. A registered user: home.
        storeUser("15551230000", "Ann", null, null, null, null);
        // Once storeUser has written a user, the same launch goes home instead.
        assertEquals(SniffyActivity.class.getName(), route(null));
    }

    @Test
    public void joinsAFriendsSessionFromItsLink() throws Exception {
        // Ann's stored token t0 matches the key she registers with on the next lines, so the local
        // state and the server agree.
        prefs.edit().putString("fcm_token", "t0").apply();
        call("registration", "{\"phno\":\"15557654321\",\"name\":\"Bob\",\"key\":\"k\",\"device\":\"Android\"}");
        call("registration", "{\"phno\":\"15551230000\",\"name\":\"Ann\",\"key\":\"t0\",\"device\":\"Android\"}");
        // Bob's room is the friend's session that the link will open later in this test.
        String room = call("create_room", "{\"phno\":\"15557654321\",\"lat\":52.5,\"lng\":13.4}").get("room_id").getAsString();
        String ownRoom = call("create_room", "{\"phno\":\"15551230000\",\"lat\":52.5,\"lng\":13.4}").get("room_id").getAsString();
        // Ann's stored user carries her own room id in the fifth argument, which lets the splash
        // recognise a link to her own session.
        storeUser("15551230000", "Ann", null, null, ownRoom, null);

        // The user's own live room: home, and nothing is asked or stored.
        assertEquals(SniffyActivity.class.getName(), route(ownRoom));
        // No profile row means the splash neither queried nor stored anything for its own room.
        assertTrue(profiles().isEmpty());

        // A link without a session id: nothing asked or stored, home.
        assertEquals(SniffyActivity.class.getName(), route(""));
        assertTrue(profiles().isEmpty());

        // A room the server doesn't know: nothing stored, still home.
        assertEquals(SniffyActivity.class.getName(), route("0123456789abcdef"));
        assertTrue(profiles().isEmpty());

        // Bob's live room: his session is stored, then home.
        long before = System.currentTimeMillis();
        assertEquals(SniffyActivity.class.getName(), route(room));
        List<UserProfile> stored = profiles();
        assertEquals(1, stored.size());
        UserProfile bob = stored.get(0);
        // The stored row maps the room id to userId, Bob's name to userName and his phone number
        // to photoUrl.
        assertEquals(room, bob.getUserId());
        assertEquals("Bob", bob.getUserName());
        assertEquals("15557654321", bob.getPhotoUrl());
        int ttl = bob.realmGet$status();
        // The TTL in status must be in the range 7101 to 7200 seconds, which allows for time
        // passing between room creation and lookup.
        assertTrue("ttl " + ttl, ttl > 7100 && ttl <= 7200);
        long expiry = bob.realmGet$expiryDate().getTime();
        // The expiry is the storing time plus ttl in milliseconds. For example, with ttl 7150 it
        // must lie between before + 7,150,000 and now + 7,150,000.
        assertTrue(expiry >= before + ttl * 1000L && expiry <= System.currentTimeMillis() + ttl * 1000L);
        assertTrue(bob.isValid());
    }

    /** Launches the splash (with a session link when a room id is given) and delivers the connectivity broadcast. */
    private ActivityController<PlashScreenActivity> launch(String roomId) {
        // Without a room id the intent is a plain MAIN launch; with one it is a VIEW of a session
        // link whose last path segment is the id, which may be empty.
        Intent intent = roomId == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/session/" + roomId));
        // setup drives the activity through create, start and resume before the broadcast is sent.
        ActivityController<PlashScreenActivity> splash = Robolectric.buildActivity(PlashScreenActivity.class, intent).setup();
        // The connectivity broadcast is sent only after setup, once the activity has been through
        // its lifecycle callbacks.
        splash.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return splash;
    }

    /** The activity the splash opens, once it has. */
    private String route(String roomId) throws Exception {
        // Each route launches a fresh splash and destroys it after reading the target, so
        // consecutive routes in one test do not interfere.
        ActivityController<PlashScreenActivity> splash = launch(roomId);
        String next = next();
        close(splash);
        return next;
    }

    private String next() throws Exception {
        // peek leaves the queue untouched, so the wait can poll it repeatedly; the following get
        // then consumes that single entry.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static void close(ActivityController<PlashScreenActivity> splash) throws Exception {
        // The condition is always true, so nothing is awaited before pause, stop and destroy.
        waitFor(() -> true);
        splash.pause().stop().destroy();
    }

    /**
     * Reads the message TextView (errorMsg) that the splash uses for both the offline text and the
     * loading text.
     */
    private static String text(ActivityController<PlashScreenActivity> splash) {
        return ((TextView) splash.get().findViewById(R.id.errorMsg)).getText().toString();
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The detailed state and the state are set together, so a connected network is consistent
        // in both; the subtype is 0 and the network is marked available.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @SuppressWarnings("unchecked")
    private static List<UserProfile> profiles() {
        // The result is cast through List<?> so it can be typed as profiles without an element
        // check, which is why the unchecked warning is suppressed.
        return (List<UserProfile>) (List<?>) Realm.getDefaultInstance().a(UserProfile.class).a();
    }
}
