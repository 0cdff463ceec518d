/*
 * Launches runtime permission requests, camera capture, the image picker and a fragment swap for a
 * caller's Activity or fragment manager. Each method passes the caller's requestCode to the
 * platform, so answers return to that activity's onRequestPermissionsResult or onActivityResult
 * under the same code.
 */
package com.prilelix.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.b.l;
import android.support.v4.b.q;
import android.support.v4.b.v;

import com.google.common.base.Preconditions;

import timber.log.Timber;

public class ActivityHelper {

    /**
     * Requests only what SystemUtils reports missing. If both are absent it asks for both, if only
     * the camera is absent it asks for the camera, and otherwise it asks for storage alone.
     * Activity.requestPermissions exists from API 23, so callers must run on that level or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestCameraAndStoragePermission(Activity mActivity, int requestCode) {
        Timber.d("Open Camera And/Or Write Storage Permission Window");

        if (!SystemUtils.hasCameraPermission(mActivity.getApplicationContext()) && !SystemUtils.hasStoragePermission(mActivity.getApplicationContext())) {
            mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else if (!SystemUtils.hasCameraPermission(mActivity.getApplicationContext())) {
            mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        } else {
            mActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * With EXTRA_OUTPUT the camera app writes the full-size photo to imageURI instead of returning
     * only a small bitmap in the result.
     */
    public static void startImageCapture(Activity mActivity, Uri imageURI, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null manager or fragment throws NullPointerException at these checks, before any call on
     * fragmentManager is made.
     */
    public static void replaceFragment(q fragmentManager, l fragment, int container) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);

        v transaction = fragmentManager.a();
        transaction.a(container, fragment);
        transaction.a();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestStoragePermission(Activity vcActivity, int requestCode) {
        vcActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestLocationPermission(Activity vcActivity, int requestCode) {
        vcActivity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    /**
     * createChooser shows the "Select Picture" list on every call rather than reusing a remembered
     * default app.
     */
    public static void pickImage(Activity vcActivity, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        vcActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
    }
}
