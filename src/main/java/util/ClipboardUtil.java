/*
 * Wraps the text in a plain-text ClipData and sets it as the primary clip, replacing whatever was
 * there.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies text to the system clipboard. */
public class ClipboardUtil {

    /** Puts text on the clipboard under label; false when there is no clipboard service. */
    public static boolean copy(Context context, String label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // The label only describes the clip; a paste receives just the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }
}
