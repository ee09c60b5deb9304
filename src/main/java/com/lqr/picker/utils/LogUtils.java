/*
 * Writes Logcat messages at four levels, but only while the static debugEnabled flag is true.
 * Info, debug and warn messages longer than one chunk are printed as consecutive pieces.
 */
package com.lqr.picker.utils;

import android.util.Log;

import app.AppContextHolder;

public class LogUtils {

    /**
     * 是否允许日志输出
     */
    public static boolean debugEnabled = AppContextHolder.isDebuggable();

    public static void logInfo(String tag, String msg) {
        if (debugEnabled) {
            // The chunk size shrinks as the tag grows: a 3-character tag gives 1998, so a
            // 5000-character message prints as 1998, 1998 and 1004 characters.
            int maxLogSize = 2001 - tag.length();
            // 超长日志按最大长度分段输出
            for (; msg.length() > maxLogSize; msg = msg.substring(maxLogSize)) {
                Log.i(tag, msg.substring(0, maxLogSize));
            }
            Log.i(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (debugEnabled) {
            // Error messages are passed whole, without the chunking used by the other levels.
            Log.e(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            int maxLogSize = 2001 - tag.length();
            // 超长日志按最大长度分段输出
            for (; msg.length() > maxLogSize; msg = msg.substring(maxLogSize)) {
                Log.d(tag, msg.substring(0, maxLogSize));
            }
            Log.d(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (debugEnabled) {
            int maxLogSize = 2001 - tag.length();
            // 超长日志按最大长度分段输出
            for (; msg.length() > maxLogSize; msg = msg.substring(maxLogSize)) {
                Log.w(tag, msg.substring(0, maxLogSize));
            }
            Log.w(tag, msg);
        }
    }

}
