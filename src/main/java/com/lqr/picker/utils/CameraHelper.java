/*
 * Starts the system camera so that it writes its photo into a file path chosen here, and
 * afterwards checks that file and registers it with the media scanner. The static methods take an
 * explicit path and return an error text or null; the instance methods keep the path and Uri
 * between takePhoto and getPhotoUri. For this reason, the same CameraHelper instance must be used
 * for both calls, across the activity result.
 */
package com.lqr.picker.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Takes a photo with the system camera into a file of the app's; the camera writes through a
 * FileProvider Uri (authority "<package>.provider").
 */
public class CameraHelper {

    private static final String ERROR_NO_CAMERA = "未找到可用的相机";
    private static final String ERROR_NO_FILE = "无法创建图片文件";

    /**
     * Set by takePhoto and read back by getPhotoUri; both stay null until takePhoto has run.
     */
    public String photoPath;
    public Uri photoUri;

    /**
     * A new, not yet existing JPEG path in the app's pictures folder (external files, or the
     * internal files folder when there is no external storage); the folder is made.
     */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to a Pictures folder under internal storage when external files storage
            // is unavailable.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Nothing is created here; the file appears only when the camera writes to it. The name is
        // made from the current time in milliseconds.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** The camera intent that writes its photo to path. */
    private static Intent createCaptureIntent(Context context, String path) {
        Uri uri = UriUtils.getUriForFile(context, new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the content Uri it is given, even
        // though the file belongs to this app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Starts the camera from the fragment; the result comes to its onActivityResult with
     * requestCode. Returns an error text for the user, or null when the camera was started.
     */
    public static String startCameraFragment(Fragment fragment, String path, int requestCode) {
        // An empty path returns the no-file error before any intent is built.
        if (TextUtils.isEmpty(path)) {
            return ERROR_NO_FILE;
        }
        try {
            // requireContext throws IllegalStateException when the fragment is detached;
            // ActivityNotFoundException, thrown when no app handles image capture, becomes the
            // no-camera error.
            fragment.startActivityForResult(createCaptureIntent(fragment.requireContext(), path), requestCode);
            return null;
        } catch (ActivityNotFoundException e) {
            return ERROR_NO_CAMERA;
        }
    }

    public static String takePhotoFromFragment(Fragment fragment, String path, int requestCode) {
        return startCameraFragment(fragment, path, requestCode);
    }

    /** The same from an activity. */
    public static String startCameraActivity(Activity activity, String path, int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return ERROR_NO_FILE;
        }
        try {
            activity.startActivityForResult(createCaptureIntent(activity, path), requestCode);
            return null;
        } catch (ActivityNotFoundException e) {
            return ERROR_NO_CAMERA;
        }
    }

    /** Asks the media scanner to add the file, so galleries and the album picker show it. */
    public static void scanFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The null mime types let the scanner work out the type from the file, and no completion
        // callback is used.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Starts the camera into a new path that getPhotoUri reads back. */
    public void takePhoto(Activity activity, int requestCode) {
        photoPath = getImagePath(activity);
        // The Uri is built the same way as the one inside createCaptureIntent, so getPhotoUri
        // returns the Uri the camera was given.
        photoUri = UriUtils.getUriForFile(activity, new File(photoPath));
        startCameraActivity(activity, photoPath, requestCode);
    }

    /**
     * The photo taken by takePhoto, scanned into the media store; null when the camera wrote
     * nothing.
     */
    public Uri getPhotoUri(Activity activity) {
        if (photoPath == null) {
            return null;
        }
        File file = new File(photoPath);
        // A missing or zero-length file counts as no photo, which covers a cancelled camera.
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        // Scans only after the file is known to hold data.
        scanFile(activity, photoPath);
        return photoUri;
    }
}
