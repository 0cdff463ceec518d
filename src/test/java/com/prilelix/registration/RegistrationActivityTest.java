/*
 * Walks the registration wizard as a user would: launch sets the SIM country and a stored token,
 * taps and typed text move through the pager pages, and the stored user and the next activity are
 * checked. Views are found by their shown text or hint in depth-first layout order, so the first
 * and second "Continue" buttons are the phone page and the name page. Permission dialogs and
 * picker results are simulated by feeding results back through the activity's shadow, and every
 * action is followed by idle so that work posted to the main looper runs. The server is held in a
 * static field and started once for the class; the failure test stops it and always restarts it on
 * the same port. MediaProvider is registered under the MediaStore authority to record the path
 * that the camera capture asks it to scan.
 */
package com.prilelix.registration;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilelix.AppTest;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.SniffyActivity;
import com.prilelix.sniffy.model.UserLocation;
import com.prilelix.util.CustomViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The registration wizard (RegistrationActivity), walked as a user with the API server stand-in. */
public class RegistrationActivityTest extends AppTest {

    /**
     * Held statically so the failure test can stop this very server and start a new one on port
     * 8089 afterwards.
     */
    private static ApiServer server;

    /** The host's API server, started here (AppTest then leaves it) so that one test can take it down. */
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(8089);
        System.setProperty("apiserver.running", "true");
    }

    @Test
    public void walksToStoredUserAndOpensHome() throws Exception {
        // A "gb" SIM country is expected to preselect +44, which the check on the next page
        // confirms.
        Activity activity = launch("gb");
        CustomViewPager pager = find(activity, CustomViewPager.class);
        assertTrue(text(activity, "Share your location Instantly\nwith your friends").isShown());

        text(activity, "Get started").performClick();
        // The page change is posted to the main looper, so the pager index is only updated after
        // idle.
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("+44", ((Spinner) activity.findViewById(R.id.spinnerCountryCode)).getSelectedItem());
        type(activity, "Phone number", "07400 123456");
        // Index 0 is the phone page's button; the name page's button comes second in layout order.
        buttons(activity, "Continue").get(0).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());

        View nameSubmit = buttons(activity, "Continue").get(1);
        type(activity, "Name", "A");
        // A one-letter name keeps the submit button invisible, while "Ann" shows it.
        assertEquals(View.INVISIBLE, nameSubmit.getVisibility());
        type(activity, "Name", "Ann");
        assertEquals(View.VISIBLE, nameSubmit.getVisibility());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is opened first so that the later check proves submitting the name closed
        // it.
        keyboard.showSoftInput(text(activity, "Name"), 0);
        nameSubmit.performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        ShadowActivity.IntentForResult pick = pickAndCrop(activity);
        // The gallery pick is started with request code 1, and its intent wraps the GET_CONTENT
        // request in EXTRA_INTENT.
        assertEquals(1, pick.requestCode);
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        // After the crop, the placeholder is gone and the crop view is hidden again; only the
        // cropped photo remains.
        assertEquals(View.GONE, activity.findViewById(R.id.ivDefaultProfilePic).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cropImageView).getVisibility());

        text(activity, "Register").performClick();
        // Fetched right after the tap, before the server has answered, so the progress dialog is
        // still showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Registration goes to the server asynchronously, so the test waits until the next
        // activity has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SniffyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(progress.isShowing());

        UserLocation user = storedUser();
        // The id is the country code plus the national number, with the leading 0 and spaces
        // removed: +44 with "07400 123456" gives 447400123456.
        assertEquals("447400123456", user.getUserId());
        // The token stored by launch is the value read back through realmGet$phone.
        assertEquals("fcm-1", user.realmGet$phone());
        // userName starts with the id followed by a colon; the rest is not checked.
        assertTrue(user.getUserName(), user.getUserName().startsWith("447400123456:"));
        // The typed name ends up in photoUrl.
        assertEquals("Ann", user.getPhotoUrl());
        Bitmap photo = BitmapFactory.decodeByteArray(user.getPhotoBytes(), 0, user.getPhotoBytes().length);
        // The 50x50 red PNG that was picked is stored as a 40-pixel-wide image, and its middle
        // pixel is still red.
        assertEquals(40, photo.getWidth());
        assertEquals(Color.RED, photo.getPixel(20, 20));
    }

    @Test
    public void phoneNumberRules() throws Exception {
        Activity activity = launch(null);
        Spinner spinner = activity.findViewById(R.id.spinnerCountryCode);
        // With no SIM country, the default selection is +1.
        assertEquals("+1", spinner.getSelectedItem());
        String[] codes = new String[spinner.getCount()];
        for (int i = 0; i < codes.length; i++) codes[i] = (String) spinner.getItemAtPosition(i);
        String[] sorted = codes.clone();
        Arrays.sort(sorted);
        // The codes must be sorted, free of duplicates, and include +1, +44 and +91.
        assertArrayEquals(sorted, codes);
        assertEquals(codes.length, Arrays.stream(codes).distinct().count());
        assertTrue(Arrays.asList(codes).containsAll(Arrays.asList("+1", "+44", "+91")));

        View submit = buttons(activity, "Continue").get(0);
        type(activity, "Phone number", "201555");
        // Six digits are too short for +1, while the formatted ten-digit number with brackets, a
        // space and a dash passes.
        assertEquals(View.INVISIBLE, submit.getVisibility());
        type(activity, "Phone number", "(201) 555-0123");
        assertEquals(View.VISIBLE, submit.getVisibility());
        spinner.setSelection(Arrays.asList(codes).indexOf("+44"));
        // Changing the code checks the same typed text again once the selection callback has run,
        // so the +1 number becomes invalid under +44.
        idle();
        assertEquals(View.INVISIBLE, submit.getVisibility());
        type(activity, "Phone number", "020 7946 0000");
        // Under +44, "020 7946 0000" is rejected while "07400 123456" is accepted.
        assertEquals(View.INVISIBLE, submit.getVisibility());
        type(activity, "Phone number", "07400 123456");
        assertEquals(View.VISIBLE, submit.getVisibility());

        activity.onBackPressed();
        // Pressing back on the first page finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoSourcesAskForPermissions() throws Exception {
        Activity activity = launch("gb");
        ShadowActivity shadow = shadowOf(activity);
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // ivEditProfile opens the photo-source popup, and the first button choice closes it.
        activity.findViewById(R.id.ivEditProfile).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.pic_but).performClick();
        idle();
        assertFalse(popup.isShowing());
        // The gallery asks for storage with request code 3; a denial gives a toast and starts no
        // picker.
        answer(activity, 3, new String[]{storage}, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.gallery_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
        // ivEditProfileIcon opens the same popup, and with storage now granted the picker starts
        // with code 1.
        choose(activity, R.id.ivEditProfileIcon, R.id.pic_but);
        answer(activity, 3, new String[]{storage}, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, shadow.getNextStartedActivityForResult().requestCode);
        // Storage is taken away again, so the camera path must ask for it itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);

        choose(activity, R.id.civProfilePic, R.id.cam_but);
        // Without the camera feature, choosing the camera only shows a toast.
        assertEquals(activity.getString(R.string.camera_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registering the provider under MediaStore's authority routes the capture path's scan
        // call to MediaProvider, which records the path.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        choose(activity, R.id.ivDefaultProfilePic, R.id.cam_but);
        // The camera asks for both permissions with code 2; storage is denied here, so the
        // camera-denied toast is shown.
        answer(activity, 2, new String[]{Manifest.permission.CAMERA, storage}, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.camera_permission_denied), ShadowToast.getTextOfLatestToast());
        choose(activity, R.id.ivDefaultProfilePic, R.id.cam_but);
        // CAMERA was granted in the previous answer, so the second attempt asks only for storage.
        answer(activity, 2, new String[]{storage}, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        // The capture uses request code 259, writes its output to the Uri the provider returned,
        // and its file lies under /Pictures/Fringle/ with an IMG_ prefix.
        assertEquals(259, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(MediaProvider.CONTENT, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertTrue(MediaProvider.scanned, MediaProvider.scanned.contains("/Pictures/Fringle/IMG_"));

        // Writing a blue PNG to the scanned path plays the camera's part before the result is
        // returned with no data intent.
        Files.write(new File(MediaProvider.scanned).toPath(), image(50, 50, Color.BLUE, Bitmap.CompressFormat.PNG));
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cropImageView).getVisibility());
        // Cancel hides the crop view, its buttons and the Register button, which leaves no photo
        // to register with.
        text(activity, "Cancel").performClick();
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cropImageView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llCropBttonsContainer).getVisibility());
        assertEquals(View.INVISIBLE, text(activity, "Register").getVisibility());

        // The app's pictures folder can't be made (its name links to a folder whose parent is gone):
        // no capture starts, and the user is told.
        File folder = new File(MediaProvider.scanned).getParentFile();
        // The file is deleted first because the folder can only be removed once it is empty.
        assertTrue(new File(MediaProvider.scanned).delete() && folder.delete());
        // The link's target sits in a folder that does not exist, so the app cannot create its
        // pictures folder at that path.
        Files.createSymbolicLink(folder.toPath(), new File(folder.getParentFile(), "gone/Fringle").toPath());
        choose(activity, R.id.ivDefaultProfilePic, R.id.cam_but);
        assertEquals(activity.getString(R.string.technical_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void failedRegistrationStoresNothing() throws Exception {
        Activity activity = launch("gb");
        text(activity, "Get started").performClick();
        type(activity, "Phone number", "07400 123456");
        buttons(activity, "Continue").get(0).performClick();
        type(activity, "Name", "Ann");
        buttons(activity, "Continue").get(1).performClick();
        idle();
        // The whole wizard is walked up to a cropped photo, so only the server call can fail.
        pickAndCrop(activity);

        // The stand-in refuses only a registration without phno or name, which the app can't send;
        // so the failed case here is the server being unreachable (the call's error path).
        server.stop();
        // The finally block restarts the server even if an assertion fails, so later tests still
        // find it on 8089.
        try {
            text(activity, "Register").performClick();
            // There is no event to wait for on failure, so this loop gives the failed call about
            // two seconds (20 rounds of 100 ms), idling the looper each time.
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(100);
            }
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            // The pager stays on the photo page, no user row is written, the progress dialog is
            // dismissed, and the technical-error toast is shown.
            assertEquals(3, find(activity, CustomViewPager.class).getCurrentItem());
            assertTrue(Realm.getDefaultInstance().a(UserLocation.class).a().isEmpty());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(activity.getString(R.string.technical_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // The new server replaces the stopped one in the static field.
            server = ApiServer.start(8089);
        }
    }

    /**
     * The host's media provider: starting a capture with a file:// output (target below R) has it
     * scan the file, and the camera gets the content Uri it hands back.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * The content Uri that every scan hands back, which the capture intent is expected to
         * carry as its output.
         */
        static final Uri CONTENT = Uri.parse("content://media/external/images/media/1");
        /**
         * Static because Robolectric creates the provider instance; the test reads the last
         * scanned path from here.
         */
        static String scanned;

        /**
         * Records the path argument and returns CONTENT under EXTRA_STREAM, whatever method name
         * is used.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            scanned = path;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, CONTENT);
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private static Activity launch(String simCountry) {
        Context app = RuntimeEnvironment.getApplication();
        // The SIM country set here decides which country code the phone page preselects.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        // commit writes synchronously, so the token is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("fcm_token", "fcm-1").commit();
        Activity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the placeholder, picks a 50x50 red PNG from the gallery (storage granted) and crops it; returns the pick request. */
    private static ShadowActivity.IntentForResult pickAndCrop(Activity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(activity, R.id.ivDefaultProfilePic, R.id.pic_but);
        // Takes the pick request, then drains the rest of the started-activity queue so later
        // checks in the caller start from an empty queue.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        File png = new File(activity.getCacheDir(), "picked.png");
        Files.write(png.toPath(), image(50, 50, Color.RED, Bitmap.CompressFormat.PNG));
        // The picked image comes back as a file Uri to a PNG in the cache directory.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cropImageView).getVisibility());
        text(activity, "Crop").performClick();
        idle();
        // A successful crop is what makes Register visible.
        assertEquals(View.VISIBLE, text(activity, "Register").getVisibility());
        return pick;
    }

    /** Taps a photo view, then a button of the popup it opens. */
    private static void choose(Activity activity, int photoView, int popupButton) {
        activity.findViewById(photoView).performClick();
        idle();
        // The popup is the latest dialog, so a button is looked up there rather than in the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(popupButton).performClick();
        idle();
    }

    /** The user answers the system's permission dialog; its result comes back as the system sends it. */
    private static void answer(Activity activity, int code, String[] permissions, int... results) {
        // The permission request shows up as a started-for-result activity; its request code and
        // requested permissions are checked before answering.
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(code, dialog.requestCode);
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        for (int i = 0; i < permissions.length; i++) {
            // Granted permissions are also granted on the application, so later permission checks
            // agree with the delivered result.
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
            }
        }
        // The names and results travel in the two extras the platform uses for permission replies,
        // and arrive through onActivityResult-style delivery.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private static UserLocation storedUser() {
        // Exactly one stored user is required; none or several fails the assertion.
        List<?> users = Realm.getDefaultInstance().a(UserLocation.class).a();
        assertEquals(1, users.size());
        return (UserLocation) users.get(0);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted UI updates and callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, String hint, String text) {
        text(activity, hint).setText(text);
        // Text watchers may post work, so the button visibility is only final after idle.
        idle();
    }

    private static TextView text(Activity activity, String text) {
        // Takes the first match in layout order and fails with an index error when there is none.
        return (TextView) all(activity.getWindow().getDecorView(), text).get(0);
    }

    private static List<View> buttons(Activity activity, String text) {
        return all(activity.getWindow().getDecorView(), text);
    }

    /** The text views showing the text (or hint), in layout order. */
    private static List<View> all(View view, String text) {
        List<View> found = new java.util.ArrayList<>();
        // A view matches on its text or on its hint; a missing hint is compared as the string
        // "null".
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            found.add(view);
        }
        // Recursion is depth-first, parents before children, which gives layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    private static <T extends View> T find(Activity activity, Class<T> type) {
        // A null result passes through the cast, so callers get null when no view of that type
        // exists.
        return type.cast(find(activity.getWindow().getDecorView(), type));
    }

    private static View find(View view, Class<?> type) {
        // Returns the first instance in depth-first order without searching further.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
