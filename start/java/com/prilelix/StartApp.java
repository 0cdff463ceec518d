/*
 * Walks the app screen by screen in one Robolectric test, with native graphics so views really
 * draw into the bitmaps. Each screen is captured, then the main looper is idled until the app
 * starts another activity, which is built from that intent. The walk ends when a screen starts
 * nothing within about five seconds, and the server stops even if a step throws.
 */
package com.prilelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.prilelix.plashscreen.PlashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app under Robolectric. It runs the API server stand-in,
 * gives the device a SIM country, installs the declared content provider, launches the launcher
 * activity, delivers the system's connectivity broadcast to it and follows each screen the app
 * opens, printing its visible texts and saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 8089 is where the app's client sends its requests.
        ApiServer server = ApiServer.start(8089);
        try {
            // A US SIM gives the phone helper +1 as the country code.
            shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
            // Registers Firebase's init provider under the app's authority so Firebase is
            // initialised before any activity starts.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.prilelix.sniffy.firebaseinitprovider");
            Activity activity = Robolectric.buildActivity(PlashScreenActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            for (int screen = 1; activity != null; screen++) {
                show(activity, screen);
                Intent next = null;
                // Up to 50 rounds, 100 ms apart, each idling the main looper first: about five
                // seconds for the app to move on.
                for (int i = 0; i < 50 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (next == null) Thread.sleep(100);
                }
                // The new activity gets the started intent, so its extras arrive as the app sent
                // them; the previous activity is left as it is.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        // Idling first lets posted work, such as pending bindings, run before the texts are read
        // and the view is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example target/screens/1-PlashScreenActivity.png for the first screen, relative to
        // the working directory.
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
