/*
 * Builds a single DataPackDao for the session from a cloned copy of the master's config, gives
 * that copy an identity scope of the requested type, and registers the DAO for DataPackImpl.
 */
package com.raldavik.shandiangou.apptrace.cache.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 类名称：DataPackDaoSession
 * 类描述： GreenDao DataPackDaoSession
 *
 */
public class DataPackDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final DataPackDao dataPackDao;

    public DataPackDaoSession(SQLiteDatabase db, IdentityScopeType type,
                              Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's map; if DataPackDao
        // was never registered, get returns null and this line throws NullPointerException.
        daoConfig = daoConfigMap.get(DataPackDao.class).clone();
        daoConfig.initIdentityScope(type);
        dataPackDao = new DataPackDao(daoConfig, this);

        registerDao(DataPackImpl.class, dataPackDao);
    }
    
    /**
     * Empties this session's identity scope cache only; database rows are untouched.
     */
    public void clear() {
        daoConfig.getIdentityScope().clear();
    }

    public DataPackDao getDataPackDao() {
        return dataPackDao;
    }

    public DaoConfig getDaoConfig() {
        return daoConfig;
    }

}
