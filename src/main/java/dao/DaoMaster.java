/*
 * Defines the greenDAO schema of the app database, which holds only the cookie info table. The
 * master registers CookieInfoDao and hands its config map to each new DaoSession. OpenHelper
 * creates the table on first open, and on upgrade drops and recreates it, so stored rows do not
 * survive a version change.
 */
package dao;

import android.content.Context;

import com.brivania.rxretrofit.auto.CookieInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app database: its one table is COOKIE_INFO (the response cache).
 */
public class DaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        CookieInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CookieInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db, int schemaVersion) {
        super(db, schemaVersion);
        // Registers the DAO's config so that newSession finds it in daoConfigMap.
        registerDaoClass(CookieInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches entities per session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade drops and recreates them (the table only
     * caches responses).
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, int version) {
            super(context, name, version);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            // The drop comes first, so onCreate can create the table without IF NOT EXISTS.
            onCreate(db);
        }
    }
}
