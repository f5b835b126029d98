/*
 * Keeps one process-wide SQLite connection. getInstance builds the helper from the application
 * context and opens a writable database, and getDb hands that database out. closeDB closes the
 * helper and clears the singleton, so the next getInstance opens everything afresh.
 */
package com.raldavik.shandiangou.apptrace.cache.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.raldavik.shandiangou.apptrace.util.LogUtil;

public class DBUtil {
    private static DBUtil instance;
    private SQLiteDatabase db;
    private SubOpenHelper helper;

    private DBUtil(Context context) {
        helper = SubOpenHelper.getInstance(context, null);
        try {
            db = helper.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            // If the file is locked on the first open, the helper is closed and opening is tried
            // once more; a second lock failure propagates out of getInstance.
            helper.close();
            db = helper.getWritableDatabase();
        }
    }

    public synchronized static DBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DBUtil(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isNull() {
        return null == instance;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Hard-coded to 1, the same value as OpenHelper.SCHEMA_VERSION.
     */
    public int getSchemaVersion() {
        return 1;
    }

    public void closeDB() {
        LogUtil.d("DBUtil | CloseDB invoked. ");
        if (helper != null) {
            helper.close();
            helper = null;
        }
        // Clearing the singleton makes the next getInstance build a new helper and reopen the
        // database, while a DBUtil a caller still holds now has a null db.
        if (instance != null) {
            instance = null;
        }
        db = null;// 关闭数据库
    }

}
