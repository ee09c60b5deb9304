/*
 * Null-tolerant close helpers for finally blocks. close prints the stack trace of an IOException
 * and closeQuietly drops it; neither rethrows.
 */
package com.lqr.picker.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams in finally blocks.
 */
public class IoUtils {

    /** Closes the stream if there is one; a failure to close is printed. */
    public static void close(Closeable closeable) {
        // A null stream returns at once, so a variable that was never assigned can still be passed
        // in.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Closes the stream if there is one and ignores a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
