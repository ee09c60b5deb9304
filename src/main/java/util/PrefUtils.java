/*
 * Writes one string into the settings prefs file and reports whether it was stored.
 */
package util;

import android.content.Context;

import com.syvivex.welfare.config.AppConfig;

/**
 * Values in the prefs file config_setting, which survives logout.
 */
public class PrefUtils {

    /**
     * Returns whether the value was written.
     */
    public static boolean putString(Context context, String key, String value) {
        // commit writes to disk before returning, unlike apply, so the result is real but the call
        // blocks the calling thread.
        return context.getSharedPreferences(AppConfig.prefsNameSetting, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
