/*
 * Stores trace records in SQLite through DataPackDaoUtil, taking the database and schema version
 * from DBUtil at construction and again whenever the handle is found null or closed. On a closed
 * handle, write and read reopen it and return without doing the work. They report
 * StatusCode.FAILED through the matching callback only if the reopen also fails. Callbacks receive
 * the enum ordinal, so 0 means SUCCESS and 1 means FAILED.
 */
package com.raldavik.shandiangou.apptrace.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;
import com.raldavik.shandiangou.apptrace.cache.db.dao.DataPackDaoUtil;
import com.raldavik.shandiangou.apptrace.cache.db.util.DBUtil;
import com.raldavik.shandiangou.apptrace.util.LogUtil;

import java.util.List;

/**  
 * 类名称：CacheImpl
 * 类描述：缓存数据管理类，对接GreenDao数据库增删改查相关操作  
 *  */
public class CacheImpl implements Cache {

    private SQLiteDatabase db;
    private int schemaVersion;
    private DataPackDaoUtil mDataPackDaoUtil;
    private Context mContext;
    private WriteCallback mWriteCallback;
    private ReadCallback mReadCallback;

    public CacheImpl(Context context) {
        mContext = context;
        initDB(context);
    }

    /**
     * Replaces db, schemaVersion and the DAO helper together, so the helper wraps the handle just
     * fetched rather than a closed one.
     */
    private void initDB(Context context) {

        LogUtil.d("CacheImpl | InitDB invoked. ");
        schemaVersion = DBUtil.getInstance(context).getSchemaVersion();
        db = DBUtil.getInstance(context).getDb();
        mDataPackDaoUtil = new DataPackDaoUtil(db, schemaVersion);
    }

    @Override
    public <T> void write(T t) {

        LogUtil.d("CacheImpl | Write invoked. ");
        if (db == null || !db.isOpen()) {
            // Reopen the database; the current item is not written on this call
            initDB(mContext);
            if ((db == null || !db.isOpen())) {
                if (mWriteCallback != null) {
                    mWriteCallback.callback(StatusCode.FAILED.ordinal());
                }
            }
            return;
        }

        // A null item is ignored with no callback. Otherwise the id is cleared so the insert gets
        // a new row id, and the item must be a DataPackImpl or the cast throws ClassCastException.
        if (t != null) {
            ((DataPackImpl) t).setId(null);
            mDataPackDaoUtil.insert((DataPackImpl) t);
            if (mWriteCallback != null) {
                mWriteCallback.callback(StatusCode.SUCCESS.ordinal());
            }
        }

    }
    @Override
    public List<DataPackImpl> read() {

        LogUtil.d("CacheImpl | Read invoked. ");
        if (db == null || !db.isOpen()) {
            // Reopen the database; nothing is read on this call
            initDB(mContext);
            if ((db == null || !db.isOpen())) {
                if (mReadCallback != null) {
                    mReadCallback.callback(StatusCode.FAILED.ordinal());
                }
            }
            // Returns null rather than an empty list after a reopen attempt, so callers must
            // handle null.
            return null;
        }

        return mDataPackDaoUtil.getDataPackList();
    }

    @Override
    public long getCount() {
        LogUtil.d("CacheImpl | Get count invoked. ");
        // Unlike write and read, this makes no reopen attempt; it reports FAILED through the read
        // callback and returns 0.
        if (db == null || !db.isOpen()) {
            if (mReadCallback != null) {
                mReadCallback.callback(StatusCode.FAILED.ordinal());
            }
            return 0;
        }

        long count = mDataPackDaoUtil.getCount();
        LogUtil.d("CacheImpl | Conut: " + count);
        return count;
    }

    @Override
    public <T> void delete(T t) {

        LogUtil.d("CacheImpl | Delete invoked. ");
        // Only a List of _id keys is acted on; any other argument, including null, is ignored.
        if (t instanceof List) {
            mDataPackDaoUtil.deleteAllById((List<Long>)t);
        }

    }

    @Override
    public void setWriteCallback(WriteCallback writeCallback) {
        mWriteCallback = writeCallback;
    }

    @Override
    public void setReadCallback(ReadCallback readCallback) {
        mReadCallback = readCallback;
    }
}
