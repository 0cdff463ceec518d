/*
 * Static helpers for a non-cancellable progress dialog, runtime permission checks, camera and
 * location availability, and a timestamped JPEG location under the public Pictures folder. The
 * three permission checks share isMarshmallowOrLater, so below API 23, where permissions are
 * granted at install, they report true.
 */
package com.prilelix.util;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Window;

import com.prilelix.sniffy.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class SystemUtils {
    /**
     * The caller owns the returned dialog and must dismiss it, because setCancelable(false) stops
     * the back key from closing it.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        progressDialog.setCancelable(false);

        Window window = progressDialog.getWindow();
        // The transparent window background leaves only the layout's own views visible.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // This is set after show() because showing first runs the dialog's own onCreate, which
        // would otherwise install its default content over this layout.
        progressDialog.setContentView(R.layout.layout_progress);
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);

        return progressDialog;
    }

    public static Uri getImageUri(String directoryName, int imageType) {
        // createImageFile returns null when the directory can't be made or imageType isn't 1, and
        // then there is no Uri either.
        File imageFile = createImageFile(directoryName, imageType);
        return imageFile == null ? null : Uri.fromFile(imageFile);
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns true only if every entry equals PERMISSION_GRANTED. For example, {GRANTED, DENIED}
     * stops at the second entry and returns false, and an empty array returns true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static File createImageFile(String directoryName, int imageType) {
        File photoFile = null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), directoryName);

        // mkdirs runs only when the directory is missing, so an existing directory goes straight
        // to naming.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Timber.e("Oops! Failed create %s directory", directoryName);
        } else {
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date());
            // Only a path is built and nothing is written. Two calls in the same second with the
            // same directory name therefore return the same file name.
            if (imageType == 1) {
                photoFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            }
        }

        return photoFile;
    }

    public static boolean hasCamera(Context currentContext) {
        return currentContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static boolean hasCameraPermission(Context currentContext) {
        // Even with application level permission, need to check runtime permission.
        return !isMarshmallowOrLater() ||
                currentContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context currentContext) {
        return !isMarshmallowOrLater() ||
                currentContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only fine location is checked, so a coarse-only grant reads as false on API 23 and later.
     */
    public static boolean hasLocationPermission(Context currentContext) {
        return !isMarshmallowOrLater() ||
                currentContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context currentContext) {
        LocationManager lm = (LocationManager) currentContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True when either GPS or network is enabled. The non-short-circuit | changes nothing
        // here, because both flags are already computed.
        return gps_enabled | network_enabled;
    }
}
