// Stand-in for the support library's NotificationCompat (shrunk name android.support.v4.b.af): its Builder and BigTextStyle on the framework's Notification.Builder.
package android.support.v4.b;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * NotificationCompat never creates a channel. Its build here registers the "default" channel every
 * time, then builds the framework notification.
 */
public class af {
    private static final String CHANNEL_ID = "default";

    /** NotificationCompat.Builder */
    public static class d_2 {
        private final Context context;
        private final Notification.Builder builder;

        public d_2(Context context) {
            this.context = context;
            // Notification.Builder(Context, String) needs API 26, while NotificationCompat's
            // builder also runs on older releases.
            this.builder = new Notification.Builder(context, CHANNEL_ID);
        }

        /** setSmallIcon */
        public d_2 a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setLargeIcon */
        public d_2 a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setContentTitle */
        public d_2 a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setAutoCancel */
        public d_2 a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setSound */
        public d_2 a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setContentIntent */
        public d_2 a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setContentText */
        public d_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }
    }

    /** NotificationCompat.BigTextStyle */
    public static class c_2 {
        private final d_2 builder;
        private final Notification.BigTextStyle style;

        public c_2(d_2 builder) {
            this.builder = builder;
            this.style = new Notification.BigTextStyle(builder.builder);
        }

        /** bigText */
        public c_2 b(CharSequence text) {
            style.bigText(text);
            return this;
        }

        /** setBigContentTitle */
        public c_2 a(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        /** build; the notification goes to a default channel, made here (again) if need be. */
        public Notification a() {
            NotificationManager manager = (NotificationManager) builder.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            return style.build();
        }
    }
}
