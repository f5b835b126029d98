/*
 * Registers DataPackDao with greenDAO's master for a given database and schema version, and
 * creates DataPackDaoSession objects that share its config map. The no-argument newSession uses a
 * session identity scope, while the other lets the caller choose the scope type.
 */
package com.raldavik.shandiangou.apptrace.cache.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 类名称：DataPackDaoMaster
 * 类描述：GreenDao 的master类
 *
 */
public class DataPackDaoMaster extends AbstractDaoMaster {

    public DataPackDaoMaster(SQLiteDatabase db, int schemaFlag) {
        super(db, schemaFlag);
        registerDaoClass(DataPackDao.class);
    }

    /**
     * Exposes the registered config map; sessions clone their entry from it rather than changing
     * it.
     */
    public Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> getDaoConfigMap() {
        return daoConfigMap;
    }

    @Override
    public DataPackDaoSession newSession() {
        return new DataPackDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DataPackDaoSession newSession(IdentityScopeType type) {
        return new DataPackDaoSession(db, type, daoConfigMap);
    }
}
