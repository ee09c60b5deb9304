/*
 * Finds, adds and updates cache rows keyed by url, through the DAO of the app-wide DataLayer
 * session. A single shared instance is created lazily, and it fetches the DAO again on every call.
 */
package cache;

import app.download.FileInfo;

import com.brivania.rxretrofit.auto.CookieInfoDao;

import data.DataLayer;

/**
 * The response cache rows (table COOKIE_INFO): one row per key, holding the body and the time.
 */
public class ResponseCacheDao {

    public static ResponseCacheDao instance;

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized ResponseCacheDao getInstance() {
        if (instance == null) instance = new ResponseCacheDao();
        return instance;
    }

    public CookieInfoDao dao() {
        return DataLayer.getDaoSession().getCookieInfoDao();
    }

    public FileInfo query(String url) {
        // Matches the Url column exactly; insert does not look for an existing row, so to keep one
        // row per url, query first and call update when a row is found.
        return dao().queryBuilder().where(CookieInfoDao.Properties.Url.eq(url)).unique();
    }

    public void insert(FileInfo info) {
        dao().insert(info);
    }

    public void update(FileInfo info) {
        dao().update(info);
    }
}
