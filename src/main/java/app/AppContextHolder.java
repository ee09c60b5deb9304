/*
 * Keeps the Application, a debug flag and the app name in static fields for code that has no
 * Context, and sets up the storage folders when they are stored.
 */
package app;

import android.app.Application;

import com.lqr.picker.utils.StoragePaths;

/**
 * Holds the Application for code that has no Context at hand. Set once by UIManager.init.
 */
public class AppContextHolder {

    /**
     * Null until init runs.
     */
    public static Application application;
    public static boolean debuggable;
    public static String appName;

    public static void init(Application app, boolean debug, String name) {
        application = app;
        debuggable = debug;
        appName = name;
        // The app's image, video, audio and file folders, which screens save into.
        StoragePaths.setup(app, name);
    }

    public static Application get() {
        return application;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
