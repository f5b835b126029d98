/*
 * Base helper for the apptrace.db file at schema version 1. On first creation it reads a SQL
 * script from the assets schema folder and runs it statement by statement. As an abstract
 * SQLiteOpenHelper, it leaves onUpgrade to subclasses.
 */
package com.raldavik.shandiangou.apptrace.cache.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class OpenHelper extends SQLiteOpenHelper {
    public static final String DatabaseFile = "apptrace.db";

    public static final int SCHEMA_VERSION = 1;

    public static final String DBSchemaPath = "schema";
    private Context ctx;

    public OpenHelper(Context context, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, DatabaseFile, cursorFactory, SCHEMA_VERSION);
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        executeSchema(db, "stat_schema.sql");
    }

    protected void executeSchema(SQLiteDatabase db, String schemaFilename) {
        String sCurrentLine;
        String sStatement = "";

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(ctx.getAssets().open(
                    DBSchemaPath + "/" + schemaFilename)));
            while ((sCurrentLine = br.readLine()) != null) {
                // Lines are joined without a separator until one ends in a semicolon, so 'CREATE
                // TABLE t (' followed by 'id INTEGER);' runs as 'CREATE TABLE t (id INTEGER)'.
                sStatement += sCurrentLine;
                if (sCurrentLine.trim().endsWith(";")) {
                    // Every semicolon in the gathered text is removed before execSQL, and text
                    // after the last line ending in a semicolon is never run.
                    sStatement = sStatement.replace(";", "");
                    db.execSQL(sStatement);
                    sStatement = "";
                }
            }
        } catch (IOException e) {
            // An unreadable asset is only printed, and statements already executed stay applied.
            e.printStackTrace();
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
