/*
 * Only static fields hold the state. preInit stores the application and the debug flag; init,
 * though an instance method, overwrites the same application and sets initialized.
 */
package sdk;

import android.app.Application;

/**
 * Start-up of the outside SDKs. preInit runs at every start, init only after the user agreed to
 * the privacy policy. The share SDK here is the stand-in in stubs/sdk, which needs no keys, so
 * these only record the state.
 */
public class SdkInitializer {

    public static Application application;
    public static boolean debug;
    public static boolean initialized;

    public static void preInit(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public void init(Application app) {
        application = app;
        initialized = true;
    }
}
