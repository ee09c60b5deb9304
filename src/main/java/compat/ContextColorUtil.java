/*
 * Returns the colour value of a colour resource for the given context by delegating to
 * ContextCompat.getColor.
 */
package compat;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Colour of a colour resource in the given context's theme. */
public class ContextColorUtil {

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
