/*
 * Reads and writes three SQLite tables through one MopsHelper per instance: SMS holds WaitTicket
 * rows, WELCOME holds Guanggao.ResultBean rows and PANDIAN holds stocktaking rows. Each method
 * gets a database from the helper, runs its insert, update, delete or query, and calls close at
 * its end. As a result, no call depends on a handle left open by an earlier one. AddPandian is the
 * only method that groups its writes in a transaction; the list form of AddWelcome commits row by
 * row. Queries copy each cursor row into a new bean and log it.
 */
package com.taldalin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.taldalin.app.shopkeeper.bean.Guanggao;
import com.taldalin.app.shopkeeper.bean.PandianContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class SqliteDAO {

    private Context context;
    /**
     * Reassigned by every method to the handle it opens and closed at that method's end, so it
     * carries nothing from one call to the next.
     */
    private SQLiteDatabase db;
    private MopsHelper helper;

    public SqliteDAO(Context context) {
        this.context = context;
        helper = new MopsHelper(context);
    }

    /**
     * Inserts one SMS row per call with no check for an existing TicketNo; if the same number is
     * added twice, findByTicketId returns only the first matching row.
     */
    public void AddTicket(WaitTicket ticket) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TicketNo", ticket.getTicketNo());
        values.put("Title", ticket.getTitle());
        values.put("TicketType", ticket.getTicketType());
        values.put("Mobile", ticket.getMobile());
        values.put("Date", ticket.getDate());
        values.put("EndDate", ticket.getEndDate());
        values.put("isSend", ticket.getIsSend());
        db.insert("SMS", null, values);
        db.close();
    }

    /**
     * Each insert runs in its own implicit transaction, so rows written before a failure stay.
     * insert returns -1 for a rejected row instead of throwing, and the loop goes on. An empty
     * list opens and closes the database without writing anything.
     */
    public void AddWelcome(List<Guanggao.ResultBean> guanggao) {
        db = helper.getWritableDatabase();
        for (int i = 0; i < guanggao.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("Id", guanggao.get(i).getId());
            values.put("Title", guanggao.get(i).getTitle());
            values.put("ImgUrl", guanggao.get(i).getImgUrl());
            values.put("LinkUrl", guanggao.get(i).getLinkUrl());
            values.put("BeginTime", guanggao.get(i).getBeginTime());
            values.put("EndTime", guanggao.get(i).getEndTime());
            values.put("KeepSecond", guanggao.get(i).getKeepSecond());
            values.put("Platform", guanggao.get(i).getPlatform());
            values.put("Sort", guanggao.get(i).getSort());
            values.put("CreateTime", guanggao.get(i).getCreateTime());
            db.insert("WELCOME", null, values);
        }
        db.close();
    }

    public void AddPandian(List<PandianContent.ResultBean> pandian) {
        db = helper.getWritableDatabase();
        // All inserts between beginTransaction and endTransaction commit together. If an exception
        // leaves the loop, setTransactionSuccessful is skipped and the whole batch is rolled back.
        db.beginTransaction();
        try {
            for (int i = 0; i < pandian.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("Orderno", pandian.get(i).getOrderno());
                values.put("ID", pandian.get(i).getID());
                values.put("ProductCode", pandian.get(i).getProductCode());
                values.put("CODE2", pandian.get(i).getCode2());
                values.put("NAME", pandian.get(i).getName());
                values.put("SPEC", pandian.get(i).getSPEC());
                values.put("WHSPRC", pandian.get(i).getWHSPRC());
                values.put("INV", pandian.get(i).getInv());
                values.put("ISDISP", pandian.get(i).getISDISP());
                // The bean's getIsPandian value goes into the ISCHANGE column, which
                // findPandianAll reads back as Pandian's ISPANDIAN.
                values.put("ISCHANGE", pandian.get(i).getIsPandian());
                db.insert("PANDIAN", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch on both paths; it commits only when setTransactionSuccessful was
        // reached, otherwise it rolls back.
        db.endTransaction();
        db.close();
    }



    /**
     * Changes only INV and matches on ProductCode alone, so every PANDIAN row with that code is
     * updated whatever its Orderno; with no match nothing changes.
     */
    public void updatePandian(PandianContent.ResultBean pandian) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("INV", pandian.getInv());
        db.update("PANDIAN", values, "ProductCode=?", new String[]{pandian.getProductCode()});
        db.close();
    }

    /**
     * Empties PANDIAN in one statement, so a following AddPandian starts from an empty table.
     */
    public void delPandianAll() {
        db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM PANDIAN");
        db.close();
    }

    public List<Pandian> findPandianAll() {
        List<Pandian> pandians = new ArrayList<>();
        db = helper.getWritableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query("PANDIAN", new String[]{"Orderno", "ProductCode", "ID", "CODE2", "NAME", "SPEC", "WHSPRC", "INV", "ISDISP", "ISCHANGE"}, null, null, null, null, null);

        while (cursor.moveToNext()) {
            String Orderno = cursor.getString(cursor.getColumnIndex("Orderno"));
            String ID = cursor.getString(cursor.getColumnIndex("ID"));
            String ProductCode = cursor.getString(cursor.getColumnIndex("ProductCode"));
            String CODE2 = cursor.getString(cursor.getColumnIndex("CODE2"));
            String NAME = cursor.getString(cursor.getColumnIndex("NAME"));
            String SPEC = cursor.getString(cursor.getColumnIndex("SPEC"));
            String WHSPRC = cursor.getString(cursor.getColumnIndex("WHSPRC"));
            String INV = cursor.getString(cursor.getColumnIndex("INV"));
            String ISDISP = cursor.getString(cursor.getColumnIndex("ISDISP"));
            // The ISCHANGE column feeds the ISPANDIAN constructor argument, which is passed ninth,
            // before ISDISP.
            int ISPANDIAN = cursor.getInt(cursor.getColumnIndex("ISCHANGE"));
            Pandian pandian = new Pandian(Orderno, ID, ProductCode, CODE2, NAME, SPEC, WHSPRC, INV, ISPANDIAN, ISDISP);
            Log.i("findPANDIANtAll", pandian.toString());
            pandians.add(pandian);
        }
        cursor.close();
        db.close();
        return pandians;
    }


    /**
     * Single-row form of AddWelcome with the same column mapping, committed on its own.
     */
    public void AddWelcome(Guanggao.ResultBean guanggao) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", guanggao.getId());
        values.put("Title", guanggao.getTitle());
        values.put("ImgUrl", guanggao.getImgUrl());
        values.put("LinkUrl", guanggao.getLinkUrl());
        values.put("BeginTime", guanggao.getBeginTime());
        values.put("EndTime", guanggao.getEndTime());
        values.put("KeepSecond", guanggao.getKeepSecond());
        values.put("Platform", guanggao.getPlatform());
        values.put("Sort", guanggao.getSort());
        values.put("CreateTime", guanggao.getCreateTime());
        db.insert("WELCOME", null, values);
        db.close();
    }

    /**
     * Rewrites only ImgUrl for the rows whose Id matches; the int id becomes text by
     * concatenation, so 7 is bound as "7".
     */
    public void updateWelcome(Guanggao.ResultBean guanggao) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ImgUrl", guanggao.getImgUrl());
        db.update("WELCOME", values, "Id=?", new String[]{guanggao.getId() + ""});
        db.close();
    }


    /**
     * Deletes by Id only; every other field of the bean is ignored.
     */
    public void delWelcomeById(Guanggao.ResultBean guanggao) {
        db = helper.getReadableDatabase();
        db.delete("WELCOME", "Id=?", new String[]{guanggao.getId() + ""});
        db.close();
    }

    public void delWelcomeAll() {
        db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM WELCOME");
        db.close();
    }

    /**
     * Returns every WELCOME row in SQLite's own order, or an empty list when the table is empty.
     */
    public List<Guanggao.ResultBean> findWelcomell() {
        List<Guanggao.ResultBean> guanggaos = new ArrayList<>();
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("WELCOME", new String[]{"Id", "Title", "ImgUrl", "LinkUrl", "BeginTime", "EndTime", "KeepSecond", "Platform", "Sort", "CreateTime"}, null, null, null, null, null);

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String Title = cursor.getString(cursor.getColumnIndex("Title"));
            String ImgUrl = cursor.getString(cursor.getColumnIndex("ImgUrl"));
            String LinkUrl = cursor.getString(cursor.getColumnIndex("LinkUrl"));
            String BeginTime = cursor.getString(cursor.getColumnIndex("BeginTime"));
            String EndTime = cursor.getString(cursor.getColumnIndex("EndTime"));
            int KeepSecond = cursor.getInt(cursor.getColumnIndex("KeepSecond"));
            int Platform = cursor.getInt(cursor.getColumnIndex("Platform"));
            int Sort = cursor.getInt(cursor.getColumnIndex("Sort"));
            String CreateTime = cursor.getString(cursor.getColumnIndex("CreateTime"));
            Guanggao.ResultBean guanggao = new Guanggao.ResultBean(id, Title, ImgUrl, LinkUrl, BeginTime, EndTime, KeepSecond, Platform, Sort, CreateTime);
            Log.i("----", guanggao.toString());
            guanggaos.add(guanggao);
        }
        cursor.close();
        db.close();

        return guanggaos;
    }

    /**
     * Despite the name, this finds a row only when all ten columns equal the bean's values. For
     * example, a stored row with the same Id but a different ImgUrl is not found, and null is
     * returned. When several rows match exactly, the first cursor row wins.
     */
    public Guanggao.ResultBean findByWelcomeID(Guanggao.ResultBean guanggao) {
        Guanggao.ResultBean found = null;
        db = helper.getWritableDatabase();
        String[] columns = {"Id", "Title", "ImgUrl", "LinkUrl", "BeginTime", "EndTime", "KeepSecond", "Platform", "Sort", "CreateTime"};
        // The int fields are turned into text with + "" so all ten values fit one String array; a
        // KeepSecond of 5 becomes "5".
        String[] values = {guanggao.getId() + "", guanggao.getTitle(), guanggao.getImgUrl(), guanggao.getLinkUrl(), guanggao.getBeginTime(), guanggao.getEndTime(), guanggao.getKeepSecond() + "", guanggao.getPlatform() + "", guanggao.getSort() + "", guanggao.getCreateTime()};
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();
        // Joins one condition per column with and. A null value becomes IS NULL, because =? never
        // matches NULL and a null bind argument is rejected. Example: a null Title with the rest
        // set gives "Id=? and Title IS NULL and ImgUrl=? ..." with nine arguments, added in column
        // order so each ? lines up with its value.
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                selection.append(" and ");
            }
            if (values[i] == null) {
                selection.append(columns[i]).append(" IS NULL");
            } else {
                selection.append(columns[i]).append("=?");
                selectionArgs.add(values[i]);
            }
        }
        // A null projection returns every WELCOME column; the reads below pick the ten they need
        // by name.
        Cursor cursor = db.query("WELCOME", null, selection.toString(), selectionArgs.toArray(new String[0]), null, null, null);
        if (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String Title = cursor.getString(cursor.getColumnIndex("Title"));
            String ImgUrl = cursor.getString(cursor.getColumnIndex("ImgUrl"));
            String LinkUrl = cursor.getString(cursor.getColumnIndex("LinkUrl"));
            String BeginTime = cursor.getString(cursor.getColumnIndex("BeginTime"));
            String EndTime = cursor.getString(cursor.getColumnIndex("EndTime"));
            int KeepSecond = cursor.getInt(cursor.getColumnIndex("KeepSecond"));
            int Platform = cursor.getInt(cursor.getColumnIndex("Platform"));
            int Sort = cursor.getInt(cursor.getColumnIndex("Sort"));
            String CreateTime = cursor.getString(cursor.getColumnIndex("CreateTime"));
            found = new Guanggao.ResultBean(id, Title, ImgUrl, LinkUrl, BeginTime, EndTime, KeepSecond, Platform, Sort, CreateTime);
            Log.i("====", found.toString());
        }
        cursor.close();
        db.close();
        return found;
    }


    /**
     * Removes tickets in two passes. The first deletes rows whose EndDate, run through SQLite
     * datetime(), is at or before endDate. datetime() yields NULL for text it cannot parse, so
     * those rows survive the first pass. The second pass then deletes rows whose EndDate text
     * equals endDate exactly.
     */
    public void delTicketByEndDate(String endDate) {
        db = helper.getReadableDatabase();
        db.execSQL("delete from SMS where  datetime(EndDate)<=datetime(?)", new String[]{endDate});
        db.delete("SMS", "EndDate=?", new String[]{endDate});
        db.close();
    }

    /**
     * Removes every SMS row in one statement.
     */
    public void delAll() {
        db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM SMS");
        db.close();
    }

    /**
     * Returns the first row with this TicketNo, or null when none exists.
     */
    public WaitTicket findByTicketId(String ticketNo) {
        WaitTicket Ticket = null;
        db = helper.getWritableDatabase();
        String selection = "TicketNo=?";
        String[] selectionArgs = {ticketNo};
        Cursor cursor = db.query("SMS", null, selection, selectionArgs, null, null, null);
        if (cursor.moveToNext()) {
            String TicketNo = cursor.getString(cursor.getColumnIndex("TicketNo"));
            String Title = cursor.getString(cursor.getColumnIndex("Title"));
            int TicketType = cursor.getInt(cursor.getColumnIndex("TicketType"));
            String Mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            String date = cursor.getString(cursor.getColumnIndex("Date"));
            String EndDate = cursor.getString(cursor.getColumnIndex("EndDate"));
            int isSend = cursor.getInt(cursor.getColumnIndex("isSend"));
            Ticket = new WaitTicket(TicketNo, Title, TicketType, Mobile, date, EndDate, isSend);
            Log.i("====", Ticket.toString());
        }
        cursor.close();
        db.close();
        return Ticket;
    }

    /**
     * Returns every SMS row in SQLite's own order, or an empty list when there are none.
     */
    public List<WaitTicket> findTicketAll() {
        List<WaitTicket> tickets = new ArrayList<>();
        db = helper.getWritableDatabase();
        Cursor cursor = db.query("SMS", new String[]{"TicketNo", "Title", "TicketType", "Mobile", "Date", "EndDate", "isSend"}, null, null, null, null, null);

        while (cursor.moveToNext()) {
            String TicketNo = cursor.getString(cursor.getColumnIndex("TicketNo"));
            String Title = cursor.getString(cursor.getColumnIndex("Title"));
            int TicketType = cursor.getInt(cursor.getColumnIndex("TicketType"));
            String Mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
            String date = cursor.getString(cursor.getColumnIndex("Date"));
            String EndDate = cursor.getString(cursor.getColumnIndex("EndDate"));
            int isSend = cursor.getInt(cursor.getColumnIndex("isSend"));
            WaitTicket ticket = new WaitTicket(TicketNo, Title, TicketType, Mobile, date, EndDate, isSend);
            Log.i("findTicketAll", ticket.toString());
            tickets.add(ticket);
        }
        cursor.close();
        db.close();
        return tickets;
    }

    /**
     * Sets Date and isSend on every row with that TicketNo; other columns keep their values, and
     * nothing is inserted when no row matches.
     */
    public void update(String TicketNo, String date, int isSend) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Date", date);
        values.put("isSend", isSend);
        db.update("SMS", values, "TicketNo=?", new String[]{TicketNo});
        db.close();
    }
}
