/*
 * Builds the session's CookieInfoDao from a copy of the master's config, using the identity scope
 * type the caller chose.
 */
package dao;

import app.download.FileInfo;

import com.brivania.rxretrofit.auto.CookieInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over the app database; holds the CookieInfoDao.
 */
public class DaoSession extends AbstractDaoSession {

    public final CookieInfoDao cookieInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that each session gets its own identity scope instead of sharing the master's
        // config.
        DaoConfig cookieInfoDaoConfig = daoConfigMap.get(CookieInfoDao.class).clone();
        // The scope type decides how entities are cached; DaoMaster.newSession() passes Session.
        cookieInfoDaoConfig.initIdentityScope(type);
        cookieInfoDao = new CookieInfoDao(cookieInfoDaoConfig, this);
        registerDao(FileInfo.class, cookieInfoDao);
    }

    public CookieInfoDao getCookieInfoDao() {
        return cookieInfoDao;
    }
}
