/*
 * Receives Firebase data messages and, when the status is user_joined, posts a notification that
 * reopens the activity in a fresh task. onMessageReceived injects the service fields on every
 * message, reads the status key from the data map and ignores any other status.
 * sendActivityNotification builds the one-shot PendingIntent, and showNotification builds the
 * notification and posts it with NotificationManager under the given id.
 */
package com.prilelix.util.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.b.af;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.prilelix.SniffyApplication;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.util.api.SniffyApi;
import com.prilelix.util.prefs.BooleanPrefs;
import com.prilelix.util.prefs.StringPrefs;

import java.util.Map;

import timber.log.Timber;

public class MessagingService extends FirebaseMessagingService {

    StringPrefs stringPrefs;

    BooleanPrefs boolPrefs;

    SniffyApi api;

    private Gson notifier = new Gson();

    /**
     * msgBrief and msgDetail are joined with one space, so "Your friend is keeping a tab on you
     * now." and "Travel safe." become a single string passed to both the builder and the style
     * object.
     */
    private void showNotification(PendingIntent pendingIntent, String title, String msgBrief, String msgDetail , int id){

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        af.d_2 notificationBuilder =
                new af.d_2(this)
                        .a(R.mipmap.notification_icon)
                        .a(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.app_bar))
                        .a(title)
                        .a(true)
                        .a(defaultSoundUri)
                        .a(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationBuilder.b(msgBrief + " " + msgDetail);
        af.c_2 bigTextStyle = new af.c_2(notificationBuilder);
        bigTextStyle.b(msgBrief + " " + msgDetail);
        bigTextStyle.a(title);
        // Posting again with the same id replaces the earlier notification, so repeated joins with
        // id 100 show one entry.
        notificationManager.notify(id, bigTextStyle.a());
    }

    private void sendActivityNotification(String title, String msgBrief, String msgDetail, int id){
        Intent intent = new Intent(this, SniffyActivity.class);
        // CLEAR_TASK with NEW_TASK clears any existing task for the activity before launch, so
        // tapping starts a fresh activity stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With FLAG_ONE_SHOT the PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        showNotification(pendingIntent, title, msgBrief, msgDetail, id);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Timber.d("FCM Message Received.");
        Timber.d("Message from : %s and message is : %s", message.getFrom(), message.getData());
        ((SniffyApplication)(getApplication())).fcmComponent().injectMessagingService(this);

        // A message without a status key gives null here, which the constant-first equals below
        // treats as no match, so nothing is shown.
        Map<String, String> data = message.getData();
        String status = data.get("status");
        Timber.d("Status : %s ", status);
        Timber.d("Data : %s ", data.toString());

        if("user_joined".equals(status)){
            Timber.d("GCM Received. ");
            sendActivityNotification("Sniffy", "Your friend is keeping a tab on you now.", "Travel safe.", 100);
        }
    }

    @Override
    public void a(String s) {
        super.a(s);
    }
}
