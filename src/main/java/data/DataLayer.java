/*
 * Sets up the data layer once at start-up: the debug flag, the starting base URL, the request
 * context, and a greenDAO session over a writable database.
 */
package data;

import android.app.Application;

import com.syvivex.welfare.config.AppConfig;
import config.HttpConfig;

import dao.DaoMaster;
import dao.DaoSession;

/**
 * Sets up the data layer at start-up: the request layer's context and the greenDAO database.
 */
public class DataLayer {

    public static DaoSession daoSession;
    public static boolean debug;

    /**
     * The request layer reads the base URL from AppConfig.apiBaseUrl at each request (see
     * HttpConfig), so baseUrl here is the value it starts with.
     */
    public static void init(Application application, boolean isDebug, String baseUrl, String dbName, int dbVersion) {
        debug = isDebug;
        AppConfig.apiBaseUrl = baseUrl;
        HttpConfig.init(application);
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(application, dbName, dbVersion);
        // getWritableDb opens the database and first runs OpenHelper's create or upgrade if
        // needed. The session is then kept for getDaoSession.
        daoSession = new DaoMaster(helper.getWritableDb(), dbVersion).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
