package com.raldavik.shandiangou.apptrace.cache.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The one OpenHelper of the process; the apptrace table comes from assets/schema/stat_schema.sql.
 */
public class SubOpenHelper extends OpenHelper {

    private static SubOpenHelper instance;

    private SubOpenHelper(Context context, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, cursorFactory);
    }

    public static synchronized SubOpenHelper getInstance(Context context, SQLiteDatabase.CursorFactory cursorFactory) {
        if (instance == null) {
            instance = new SubOpenHelper(context.getApplicationContext(), cursorFactory);
        }
        return instance;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only schema version 1 exists
    }
}
