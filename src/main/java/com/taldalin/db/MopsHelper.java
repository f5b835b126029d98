/*
 * Defines the local SQLite file mops.db. On its first open, SQLiteOpenHelper calls onCreate, which
 * builds three tables whose column names come from TabConstast's nested constants: SMS ticket rows
 * with an autoincrement id, welcome ads (image and link address, display window, keep seconds,
 * platform, sort order), and stocktake rows (order number, store, product codes, name, spec,
 * price, stock, display and change flags).
 */
package com.taldalin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the SMS coupon tickets, the welcome ads and the offline stocktake
 * rows (see TabConstast for the column names).
 */
public class MopsHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "mops.db";
    /**
     * SQLiteOpenHelper stores this number in the file and calls onUpgrade instead of onCreate for
     * an existing file, so a table added to onCreate appears only in a fresh install.
     */
    private static final int DB_VERSION = 1;

    public MopsHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes each statement do nothing for a table already present; only this
        // table has a key, so the other two accept duplicate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TabConstast.TAB_SMS.TAB_NAME + " ("
                + TabConstast.TAB_SMS._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TabConstast.TAB_SMS.TicketNo + " TEXT, "
                + TabConstast.TAB_SMS.Title + " TEXT, "
                + TabConstast.TAB_SMS.TicketType + " INTEGER, "
                + TabConstast.TAB_SMS.Mobile + " TEXT, "
                + TabConstast.TAB_SMS.Date + " TEXT, "
                + TabConstast.TAB_SMS.EndDate + " TEXT, "
                + TabConstast.TAB_SMS.isSend + " INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TabConstast.TAB_WELCOME.TAB_NAME + " ("
                + TabConstast.TAB_WELCOME.Id + " INTEGER, "
                + TabConstast.TAB_WELCOME.Title + " TEXT, "
                + TabConstast.TAB_WELCOME.ImgUrl + " TEXT, "
                + TabConstast.TAB_WELCOME.LinkUrl + " TEXT, "
                + TabConstast.TAB_WELCOME.BeginTime + " TEXT, "
                + TabConstast.TAB_WELCOME.EndTime + " TEXT, "
                + TabConstast.TAB_WELCOME.KeepSecond + " INTEGER, "
                + TabConstast.TAB_WELCOME.Platform + " INTEGER, "
                + TabConstast.TAB_WELCOME.Sort + " INTEGER, "
                + TabConstast.TAB_WELCOME.CreateTime + " TEXT)");
        // Every column here is TEXT except the change flag, so price and stock come back as
        // strings and compare as text in SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TabConstast.TAB_PANDIAN.TAB_NAME + " ("
                + TabConstast.TAB_PANDIAN.Orderno + " TEXT, "
                + TabConstast.TAB_PANDIAN.ID + " TEXT, "
                + TabConstast.TAB_PANDIAN.StoreId + " TEXT, "
                + TabConstast.TAB_PANDIAN.ProductCode + " TEXT, "
                + TabConstast.TAB_PANDIAN.CODE2 + " TEXT, "
                + TabConstast.TAB_PANDIAN.NAME + " TEXT, "
                + TabConstast.TAB_PANDIAN.SPEC + " TEXT, "
                + TabConstast.TAB_PANDIAN.WHSPRC + " TEXT, "
                + TabConstast.TAB_PANDIAN.INV + " TEXT, "
                + TabConstast.TAB_PANDIAN.ISDISP + " TEXT, "
                + TabConstast.TAB_PANDIAN.ISCHANGE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
