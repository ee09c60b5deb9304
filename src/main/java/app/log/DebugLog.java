/*
 * Writes Android debug and error log lines, prefixed with the calling frame's file, line and
 * method name, only while the shared debugEnabled flag is true.
 */
package app.log;

import android.util.Log;

public final class DebugLog {
    /**
     * Public, mutable and static; it starts false, so nothing is logged until some code sets it.
     */
    public static boolean debugEnabled = false; 

    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            // Frame 3 is taken as the caller; another wrapper in between shifts the reported
            // location.
            StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
            String log = ste.getFileName() + "(" + ste.getLineNumber() + ") " + ste.getMethodName() + ": " + message;
            Log.d(tag, log);
        }
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
            String log = ste.getFileName() + "(" + ste.getLineNumber() + ") " + ste.getMethodName() + ": " + message;
            Log.e(tag, log);
        }
    }
}
