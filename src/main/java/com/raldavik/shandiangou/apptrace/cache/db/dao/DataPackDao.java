/*
 * Maps DataPackImpl to rows of the apptrace table for greenDAO, with _id as the Long key.
 * bindValues writes an entity into an insert statement by column position, and readEntity reads a
 * cursor row back at the same positions. The indexes in Properties, bindValues and readEntity must
 * therefore stay in step. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package com.raldavik.shandiangou.apptrace.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**  
 * 类名称：DataPackDao
 * 类描述：GreenDao 操作类  
 *  */
public class DataPackDao extends AbstractDao<DataPackImpl, Long> {

    public static final String TABLENAME = "apptrace";

    /**
     * Properties of entity DataPack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column position, matching the offsets used in
         * bindValues and readEntity; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "time");
        public final static Property Ver = new Property(2, String.class, "ver", false, "ver");
        public final static Property Dev = new Property(3, String.class, "dev", false, "dev");
        public final static Property Os = new Property(4, String.class, "os", false, "os");
        public final static Property User = new Property(5, String.class, "user", false, "user");
        public final static Property Area = new Property(6, String.class, "area", false, "area");
        public final static Property Net = new Property(7, String.class, "net", false, "net");
        public final static Property Tagkey = new Property(8, String.class, "tagkey", false, "tagkey");
        public final static Property Tagvalue = new Property(9, String.class, "tagvalue", false, "tagvalue");
        public final static Property Priority = new Property(10, Long.class, "priority", false, "priority");
    }

    public DataPackDao(DaoConfig config) {
        super(config);
    }

    public DataPackDao(DaoConfig config, DataPackDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "apptrace";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(DataPackImpl entity) {
        super.attachEntity(entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DataPackImpl entity) {
        // Clearing first matters because the statement is reused: any column skipped below is
        // bound as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound so SQLite assigns the row id; CacheImpl.write clears the id
        // before insert for this reason.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
 
        // Empty strings are handled like null and stored as NULL, so an empty value reads back as
        // null, not as an empty string.
        if (!TextUtils.isEmpty(entity.getVer())) {
            stmt.bindString(3, entity.getVer());
        }
        if (!TextUtils.isEmpty(entity.getDev())) {
            stmt.bindString(4, entity.getDev());
        }
        if (!TextUtils.isEmpty(entity.getOs())) {
            stmt.bindString(5, entity.getOs());
        }
        if (!TextUtils.isEmpty(entity.getUser())) {
            stmt.bindString(6, entity.getUser());
        }
        if (!TextUtils.isEmpty(entity.getArea())) {
            stmt.bindString(7, entity.getArea());
        }
        if (!TextUtils.isEmpty(entity.getNet())) {
            stmt.bindString(8, entity.getNet());
        }
        if (!TextUtils.isEmpty(entity.getTagKey())) {
            stmt.bindString(9, entity.getTagKey());
        }
        if (!TextUtils.isEmpty(entity.getTagValue())) {
            stmt.bindString(10, entity.getTagValue());
        }
        // Priority is always bound as a long here; readEntity narrows it back to int.
        stmt.bindLong(11, entity.getPriority());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the index of the entity's first column in the cursor, so offset + 0 is _id; a
        // NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DataPackImpl readEntity(Cursor cursor, int offset) {
        DataPackImpl entity = new DataPackImpl();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataPackImpl entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns are read at the same positions bindValues writes them, offset + 1 through offset
        // + 10 in Properties order.
        entity.setTime(cursor.getLong(offset + 1));
        entity.setVer(cursor.getString(offset + 2));
        entity.setDev(cursor.getString(offset + 3));
        entity.setOs(cursor.getString(offset + 4));
        entity.setUser(cursor.getString(offset + 5));
        entity.setArea(cursor.getString(offset + 6));
        entity.setNet(cursor.getString(offset + 7));
        entity.setTagKey(cursor.getString(offset + 8));
        entity.setTagValue(cursor.getString(offset + 9));
        // The stored long is narrowed to int, so a value of 2147483648 would come back as
        // -2147483648.
        entity.setPriority((int) cursor.getLong(offset + 10));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DataPackImpl entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataPackImpl entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
