/*
 * Wraps DataPackDao with insert, delete, count and paged-read helpers whose data methods print
 * exceptions and do not rethrow them, so failures show up as no-ops, null lists or a count of 0.
 * Reads return rows in ascending time order, oldest first. One query over all rows is built lazily
 * under a lock and shared by the two unfiltered getDataPackList overloads. Each call runs a
 * per-thread copy of it.
 */
package com.raldavik.shandiangou.apptrace.cache.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 类名称：DataPackDaoUtil
 * 类描述：GreenDao 管理类
 *
 */
public class DataPackDaoUtil {

    /**
     * Row limit used only when the no-argument getDataPackList is the first to build the shared
     * query.
     */
    private static final int MAX_NUM = 50;

    private DataPackDaoSession mDataPackDaoSession;
    private DataPackDao mDataPackDao;
    private Query<DataPackImpl> allQuery;


    public DataPackDaoUtil(SQLiteDatabase db, int version){
        DataPackDaoMaster dataPackDaoMaster = new DataPackDaoMaster(db, version);
        mDataPackDaoSession = dataPackDaoMaster.newSession();
        // This DAO is built on the session's config object, so it shares that config's identity
        // scope with the session's own DAO.
        mDataPackDao = new DataPackDao(mDataPackDaoSession.getDaoConfig(), mDataPackDaoSession);
    }

    /**
     * A null record is skipped; insert exceptions are printed and not rethrown.
     */
    public void insert(DataPackImpl dataPack){
        try {
            if (null != dataPack) {
                mDataPackDao.insert(dataPack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteAll(List<DataPackImpl> dataPacketList){
        try {
            mDataPackDao.deleteInTx(dataPacketList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given _id keys in one transaction; CacheImpl.delete passes its list straight
     * through.
     */
    public void deleteAllById(List<Long> keyList){
        try {
            mDataPackDao.deleteByKeyInTx(keyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAll(){
        try {
            mDataPackDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the num oldest rows and deletes them: with num 10 and 25 rows stored, the 10 with the
     * smallest time are removed.
     */
    public void deleteOldest(int num){
        List<DataPackImpl> list = getDataPackList(0, num);
        deleteAll(list);
    }

    /**
     * A null or empty priorityList skips the query entirely and returns null, not an empty list.
     */
    public List<DataPackImpl> getDataPackList(int begin,int size,List<Integer>priorityList) {
        List<DataPackImpl> lists = null;
        try {
            if(null!=priorityList&&priorityList.size()!=0){
                Query<DataPackImpl> query;
                // Only building the query is locked; forCurrentThread then gives this thread its
                // own copy to run.
                synchronized (this) {
                    QueryBuilder<DataPackImpl> queryBuilder =mDataPackDao.queryBuilder();
                    queryBuilder.where(DataPackDao.Properties.Priority.in(priorityList));
                    // Begin counts matching rows to skip after sorting by time, so begin 20 and
                    // size 10 returns the 21st to 30th oldest matches.
                    queryBuilder.offset(begin);
                    queryBuilder.limit(size);
                    queryBuilder.orderAsc(DataPackDao.Properties.Time);
                    query = queryBuilder.build();
                }
                if (null != query) {
                    query = query.forCurrentThread();
                    lists = query.list();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    public List<DataPackImpl> getDataPackList(int begin,int size) {
        List<DataPackImpl> lists = null;
        try {
            synchronized (this) {
                // allQuery is built once and shared with the no-argument overload. Each call sets
                // the limit and offset on this thread's copy.
                if (allQuery==null){
                    QueryBuilder<DataPackImpl> queryBuilder =mDataPackDao.queryBuilder();
                    // Whichever overload builds allQuery first fixes the limit and offset that the
                    // no-argument overload later uses. For example, begin 5 and size 20 here make
                    // that overload return 20 rows starting at the sixth oldest.
                    queryBuilder.offset(begin);
                    queryBuilder.limit(size);
                    queryBuilder.orderAsc(DataPackDao.Properties.Time);
                    allQuery=queryBuilder.build();
                }
            }
            Query<DataPackImpl> query=allQuery.forCurrentThread();
            query.setLimit(size);
            query.setOffset(begin);
            lists = query.list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * CacheImpl.read returns this result directly; null after any exception.
     */
    public List<DataPackImpl> getDataPackList() {
        List<DataPackImpl> lists = null;
        try {
            Query<DataPackImpl> query;
            synchronized (this) {
                // When built here first, the shared query has offset 0, limit 50 and time ordering.
                if (allQuery == null) {
                    QueryBuilder<DataPackImpl> queryBuilder =mDataPackDao.queryBuilder();
                    queryBuilder.offset(0);
                    queryBuilder.limit(MAX_NUM);
                    queryBuilder.orderAsc(DataPackDao.Properties.Time);
                    allQuery = queryBuilder.build();
                }
            }
            // Runs with the limit and offset the shared query was first built with.
            query = allQuery.forCurrentThread();
            lists = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Counts every row regardless of priority; an exception also yields 0, which a caller cannot
     * tell apart from an empty table.
     */
    public long getCount() {
        long count = 0;
        try {
            count = mDataPackDao.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
