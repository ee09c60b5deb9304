/*
 * Stores the context given to init. getBaseUrl reads AppConfig.apiBaseUrl on every call, so a
 * change applies to later requests.
 */
package config;

import android.content.Context;

import com.syvivex.welfare.config.AppConfig;

/**
 * What the request layer reads at request time: the base URL (the setting AppConfig.apiBaseUrl,
 * so a reassigned value takes effect on the next request) and the application context.
 */
public class HttpConfig {

    public static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static String getBaseUrl() {
        return AppConfig.apiBaseUrl;
    }

    public static Context getContext() {
        return context;
    }
}
