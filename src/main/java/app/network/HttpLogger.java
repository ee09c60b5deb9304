/*
 * Writes info and error lines to the Android log, with a chosen tag or the fixed TAG.
 */
package app.network;

import android.util.Log;

/**
 * Log wrapper of the request layer.
 */
public class HttpLogger {

    public static final String TAG = "HttpRequest";

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
