/*
 * Static helpers that turn base64 text or a view into a Bitmap and write bitmaps out as JPEG.
 * Every save path goes through writeFile, which compresses into a file stream, always closes it
 * and optionally recycles the bitmap, so a recycled bitmap must not be used afterwards. Failures
 * are returned as null or false rather than thrown.
 */
package com.lqr.picker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps from base64 text and from views, and bitmaps written to files.
 */
public class BitmapUtils {

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix. Null when the
     * text is empty or not an image.
     */
    public static Bitmap stringToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // The comma is searched for before the prefix check. Example: "data:image/png;base64,AAAA"
        // becomes "AAAA"; text without "data:" is kept whole even when it contains a comma.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Invalid base64 throws IllegalArgumentException, which becomes null below; valid
            // base64 that is not an image makes decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Draws the view into a new bitmap of the given size; a width or height of 0 or less takes the
     * view's own (measured when the view has not been laid out). Null when the size is still 0.
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        // If either size is 0 or less, both are replaced: a request of (200, 0) takes the view's
        // own width and height, not 200.
        if (width <= 0 || height <= 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
        if (width <= 0 || height <= 0) {
            // UNSPECIFIED lets the view report the size it wants, and layout then places it at 0,0
            // so that draw has bounds to paint into.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /** The view's position on screen into xy and its width and height into wh. */
    public static void getViewLocationAndSize(View view, int[] xy, int[] wh) {
        // Both arrays need at least two elements: getLocationOnScreen fills xy[0] and xy[1], and
        // the width and height go into wh[0] and wh[1].
        view.getLocationOnScreen(xy);
        wh[0] = view.getWidth();
        wh[1] = view.getHeight();
    }

    public static void getViewLocation(View view, int[] xy, int[] wh) {
        getViewLocationAndSize(view, xy, wh);
    }

    public static void getLocation(View view, int[] xy, int[] wh) {
        getViewLocationAndSize(view, xy, wh);
    }

    /** Writes the bitmap as JPEG at the given quality (0-100). */
    public static boolean compressToStream(Bitmap bitmap, OutputStream out, int quality) {
        // JPEG keeps no transparency; a quality outside 0 to 100 makes Bitmap.compress throw
        // IllegalArgumentException.
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
    }

    /** Writes the bitmap as a JPEG file, recycling it afterwards when asked. */
    public static boolean saveToFile(Bitmap bitmap, File file, boolean recycle) {
        return writeFile(bitmap, file, 100, recycle);
    }

    /**
     * Writes the bitmap as a JPEG into dir (made when missing) under name, or under a time-stamped
     * name when name is empty. Returns the file's path, or null when it could not be written.
     */
    public static String saveToDir(Bitmap bitmap, String dir, String name, int quality, boolean recycle) {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        File folder = new File(dir);
        // exists is checked first because mkdirs returns false for a folder that is already there,
        // which would otherwise be taken as a failure.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            // The name is made from the current time in milliseconds.
            name = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(folder, name);
        return writeFile(bitmap, file, quality, recycle) ? file.getAbsolutePath() : null;
    }

    public static String saveBitmapToFile(Bitmap bitmap, String dir, String name, boolean recycle) {
        return saveToDir(bitmap, dir, name, 100, recycle);
    }

    private static boolean writeFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress's own result is returned, so a failed encode that throws nothing still
            // reports false.
            boolean written = compressToStream(bitmap, out, quality);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike: the stream is closed, and when recycle is set the
            // bitmap is recycled even if the write failed.
            IoUtils.close(out);
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
