/*
 * Reads EXIF metadata from an image given as a file path or a content Uri. Every lookup first
 * builds an ExifInterface through getExifInterfaceFromPath or getExifInterfaceFromUri, then reads
 * one tag. Below Android Q a Uri is resolved to a file path through UriHelper; from Q on, it is
 * read as a ContentResolver stream instead. I/O failures are printed and turned into defaults: 0
 * for orientation, and the current time for the date.
 */
package com.lqr.picker.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class ExifUtils {

    public static boolean isBelowAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static final long getExifDateTime(String path) {
        long result = 0L;

        ExifInterface exifInterface = null;
        try {
            exifInterface = getExifInterfaceFromPath(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Date date = null;
        if (exifInterface != null) {
            String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (dateTime != null) {

                // The EXIF date format has colons in the date part. It is parsed as UTC because
                // the tag stores no zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                try {
                    date = sdf.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // A missing file, missing tag or unparsable value all fall back to the current time, so
        // callers cannot tell a real date from a default.
        if (date == null) {
            date = new Date(); // current date
        }
        result = date.getTime();

        return result;
    }

    /**
     * 从 Uri 获取图片旋转角度
     */
    public static final int getExifRotationFromUri(Context context, Uri uri, boolean isDegree) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = getExifInterfaceFromUri(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            // A missing orientation tag reads as 0. When isDegree is true, exifOrientation2Degree
            // turns that into 0 degrees.
            int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            return isDegree ? exifOrientation2Degree(exifOrientation) : exifOrientation;
        }
        return 0;
    }

    /**
     * 从 Path 获取图片旋转角度
     *
     * @param path
     * @return
     */
    public static final int getExifRotationFromPath(String path, boolean isDegree) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = getExifInterfaceFromPath(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            return isDegree ? exifOrientation2Degree(exifOrientation) : exifOrientation;
        }
        return 0;
    }

    /**
     * 获取 ExifInterface
     *
     * @param context
     * @param uri
     * @return
     */
    public static final ExifInterface getExifInterfaceFromUri(Context context, Uri uri) throws IOException {
        if (isBelowAndroidQ()) {
            return getExifInterfaceFromPath(UriHelper.getPathFromUri(context, uri));
        } else {
            ExifInterface exifInterface = null;

            InputStream inputStream = null;
            try {
                // The stream is closed in finally because ExifInterface has finished parsing it by
                // the time the constructor returns. A null stream leaves the result null.
                inputStream = context.getContentResolver().openInputStream(uri);

                if (inputStream != null) {
                    exifInterface = new ExifInterface(inputStream);
                }

            } finally {
                IoUtils.close(inputStream);
            }

            return exifInterface;
        }
    }

    /**
     * 获取 ExifInterface
     *
     * @param path
     * @return
     */
    public static final ExifInterface getExifInterfaceFromPath(String path) throws IOException {
        ExifInterface exifInterface = null;

        // A null path, for example from a Uri that could not be resolved, yields null instead of
        // an exception.
        if (path != null) {
            exifInterface = new ExifInterface(path);
        }

        return exifInterface;
    }

    /**
     * exifOrientation to rotation degree
     *
     * @param exifOrientation
     * @return degree
     */
    private static final int exifOrientation2Degree(int exifOrientation) {
        int degree = 0;
        // Only the three pure rotation codes map to degrees. Every other code, including mirrored
        // ones, gives 0.
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }
}
