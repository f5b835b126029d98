package com.raldavik.shandiangou.apptrace.cache.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The one OpenHelper of the process. After the bundled schema script has run, the apptrace table
 * (the columns DataPackDao maps) is created if the script did not create it.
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
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS apptrace (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,"
                + " ver TEXT, dev TEXT, os TEXT, user TEXT, area TEXT, net TEXT, tagkey TEXT, tagvalue TEXT,"
                + " priority INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only schema version 1 exists
    }
}
