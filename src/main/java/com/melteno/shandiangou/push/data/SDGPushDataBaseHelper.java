/*
 * Keeps the ids of the last 100 push messages in a SQLite ring so that repeated deliveries can be
 * detected. Rows with `lid` 0–99 are the ring slots. The row with `lid` 10000 stores the next slot
 * to write in its `lp` column. `init` restores that pointer, `merge` checks an id and, if it is
 * new, overwrites the current slot and advances the pointer.
 */
package com.melteno.shandiangou.push.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melteno.shandiangou.push.tool.SDGPushLog;

public class SDGPushDataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sdgpush.db";
    private static final int version = 1;
    /**
     * Cached handle, set by `onCreate` or lazily on first use by each accessor.
     */
    private SQLiteDatabase db;
    private static SDGPushDataBaseHelper mInstance = null;
    //表名
    private static final String tablename = "msgidtable";

    private final String TAG="SDGPushDataBaseHelper";

    private static final int maxMsgCount=100;
    /**
     * Key of the pointer row; it lies outside the 0–99 slot range, so slot writes never touch it.
     */
    private final int lid=10000;

    private SDGPushDataBaseHelper(Context context) {
        //调用父类SQLiteOpenHelper的构造函数
        super(context, DB_NAME, null, version);
    }
    public static synchronized SDGPushDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SDGPushDataBaseHelper(context);
        }
        return mInstance;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db = db;
        //创表
        String CREATE_TABLE = "create table if not exists " + tablename + "(lid integer primary key, msgid varchar(60) not null, lp integer);";

        db.execSQL(CREATE_TABLE);
        SDGPushLog.logD("database create success");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Next ring slot to overwrite; it stays within 0–99.
     */
    private int now=0;//当前写入位置
    /**
     * If the pointer row is missing (`tnow` stays -1) or its value is out of range, the whole
     * table is cleared and a pointer row with 0 is written. For example, a stored `lp` of 42
     * resumes writing at slot 42.
     */
    public synchronized void init(){
        if(db==null){
            db = this.getReadableDatabase();
        }
        Cursor c =db.rawQuery("select * from msgidtable where lid=?", new String[]{String.valueOf(lid)});
        SDGPushLog.logD("msgidtable index Count "+c.getCount());
        int colId = c.getColumnIndex("lid");
        int colTotal=c.getColumnIndex("lp");
        int tnow =-1;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            tnow=c.getInt(colTotal);
        }
        if(tnow>=0&&tnow<maxMsgCount){
            now=tnow;
        }else{
            db.execSQL("delete from msgidtable;");
            now=0;
            ContentValues values = new ContentValues();
            values.put("lid", lid);
            values.put("msgid", "null");
            values.put("lp", now);
            insert("msgidtable", values);
        }
        c.close();
    }

    /**
     * `init` runs on a new thread. A `merge` that gets the lock first works with `now` still 0.
     */
    public void asyncInit(){
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                init();
            }
        };
        thread.start();
    }
    //插入
    private synchronized void insert(String table, ContentValues values) {
        if(db==null){
            db= this.getWritableDatabase();
        }
        db.insert(table, null, values);
        SDGPushLog.logD("insert database success");
    }

    /**
     * The slot row is deleted and then reinserted, so the primary key never clashes. Then `now`
     * advances with wrap-around (99 becomes 100, then 0), and the new value is saved in the
     * pointer row so it survives restarts.
     */
    private synchronized void updateById(String table,String msgid){
        ContentValues values = new ContentValues();
        values.put("lid", now);
        values.put("msgid", msgid);
        values.put("lp", 0);

        deleteBylId(table,now);
        insert(table,values);

        now++;
        if(now >=maxMsgCount){
            now%=maxMsgCount;
        }

        values = new ContentValues();
        values.put("lid", lid);
        values.put("msgid", "null");
        values.put("lp", now);

        update(table,values,"lid=?", new String[]{String.valueOf(lid)});
    }

    //更新
    private synchronized void update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if(db==null){
            db= this.getWritableDatabase();
        }
        db.update(table, values, whereClause, whereArgs);
        SDGPushLog.logD("数据库更新成功");
    }

    //删除
    private synchronized void deleteBylId(String table, int lds) {
        if(db==null){
            db = this.getWritableDatabase();
        }
        db.delete(table, "lid=?", new String[]{String.valueOf(lds)});
        SDGPushLog.logD("数据库删除成功");
    }

    private Cursor query(String table) {
        if(db==null){
            db= this.getReadableDatabase();
        }
        SDGPushLog.logD("select * from tables");
        Cursor c = db.query(table, null, null, null, null, null, null);
        return c;
    }

    private Cursor queryByMsgId(String table,String msgid) {
        if(db==null){
            db= this.getReadableDatabase();
        }
        SDGPushLog.logD("msgid "+msgid);
        Cursor cursor=db.rawQuery("select * from msgidtable where msgid=?", new String[]{msgid});
        return cursor;
    }
    /**
     * Returns false only when the id is already stored. Any exception is printed and the method
     * still returns true.
     */
    public synchronized Boolean merge(String msgid){
        //如果存在就返回 false 并且不改变now了
        //如果不存在就 加入 并 更新now
        try{
            Cursor cursor=queryByMsgId("msgidtable",msgid);
            SDGPushLog.logD("message id "+msgid+" count "+cursor.getCount());
            if(cursor.getCount()>0){
                cursor.close();
                return false;
            }else{
                updateById("msgidtable",msgid);
                cursor.close();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Deletes only rows with `lid` below 100, keeping the pointer row. `now` is not reset, so
     * writing continues at the old slot.
     */
    public synchronized void reset(){
        try {
            if(db==null){
                db=this.getWritableDatabase();
            }
            db.delete("msgidtable","lid<?",new String[]{String.valueOf(maxMsgCount)});
            SDGPushLog.logD("删除所有数据库内容");
        }catch (Exception e){
            e.printStackTrace();
        }
        queryall();
    }

    public synchronized void queryall(){
        Cursor c = query("msgidtable");
        int colId = c.getColumnIndex("lid");
        int colmsgid=c.getColumnIndex("msgid");
        int colTotal=c.getColumnIndex("lp");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            SDGPushLog.logD("lid "+c.getInt(colId)+" msgid "+c.getLong(colmsgid)+" index "+c.getString(colTotal));
        }
        c.close();
    }
}
