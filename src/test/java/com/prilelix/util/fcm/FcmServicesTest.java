/*
 * Runs InstanceIDService and MessagingService as the system does, each built afresh with its
 * intent, created and given one start command. A token refresh writes the current instance ID
 * token to default preferences as fcm_token and clears sentTokenToServer. If a PlashScreenActivity
 * is subscribed to the app's EventBus, it then routes on the posted token. A message notifies only
 * when its status is user_joined, always under notification id 100.
 */
package com.prilelix.util.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prilelix.AppTest;
import com.prilelix.SniffyApplication;
import com.prilelix.plashscreen.PlashScreenActivity;
import com.prilelix.registration.RegistrationActivity;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.util.bus.EventBus;
import com.prilelix.util.bus.EventBusModuleFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push token refresh and the push message, started by the actions the manifest declares. */
public class FcmServicesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshedTokenIsStoredAndRoutesAWaitingSplash() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Set to true first because the later read defaults to true, so only a written false
        // passes.
        prefs.edit().putBoolean("sentTokenToServer", true).apply();
        refreshToken();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("fcm_token", null));
        assertFalse(prefs.getBoolean("sentTokenToServer", true));
        // With no splash listening, a refresh starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A splash subscribed to the bus (no connectivity news yet) routes on the token it posts.
        EventBus bus = EventBusModuleFactory.create(((SniffyApplication) app).getEventBusModule()).get();
        // Pass one has no stored user and expects RegistrationActivity; pass two first stores a
        // user with only a phone number and expects SniffyActivity.
        for (Class<?> expected : new Class<?>[]{RegistrationActivity.class, SniffyActivity.class}) {
            if (expected == SniffyActivity.class) storeUser("15551230000", null, null, null, null, null);
            ActivityController<PlashScreenActivity> splash = Robolectric.buildActivity(PlashScreenActivity.class).setup();
            // Waits until the splash has subscribed, since a token posted before then would reach
            // no one and no activity would start.
            waitFor(bus::hasSubscribers);
            refreshToken();
            // peek leaves the intent in place; getNextStartedActivity below consumes it, so the
            // next pass starts from an empty queue.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(expected.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The splash is torn down before the next pass builds a new one.
            splash.pause().stop().destroy();
        }
    }

    @Test
    public void friendJoinedMessagePostsOneNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither a room_closed status nor a message with no status posts anything.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("status", "room_closed"));
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        for (int i = 0; i < 2; i++) {
            receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("status", "user_joined"));
        }
        // Two user_joined messages leave one notification because both use id 100, so the second
        // replaces the first.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getNotification(100);
        assertEquals("Sniffy", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your friend is keeping a tab on you now. Travel safe.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Your friend is keeping a tab on you now. Travel safe.", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Notification.BigTextStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), shown.sound);

        PendingIntent tap = shown.contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        Intent opened = shadowOf(tap).getSavedIntent();
        assertEquals(SniffyActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static void refreshToken() {
        Robolectric.buildService(InstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
    }

    private static void receive(Intent message) {
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
    }
}
