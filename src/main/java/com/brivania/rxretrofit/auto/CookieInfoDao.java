/*
 * A greenDAO data-access class that stores FileInfo objects in the COOKIE_INFO table, keyed by a
 * Long id. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into statement parameters 1 to 4 for inserts and updates. readKey and both readEntity
 * methods read a cursor row starting at a given offset. updateKeyAfterInsert copies the new row id
 * back into the entity, and Properties describes the four columns in the same order.
 */
package com.brivania.rxretrofit.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.download.FileInfo;

public class CookieInfoDao extends AbstractDao<FileInfo, Long> {

    public static final String TABLENAME = "COOKIE_INFO";

    public CookieInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CookieInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema setup run against a database that already holds the table
        // without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting NULL there makes
        // SQLite assign the key.
        db.execSQL("CREATE TABLE " + constraint + "\"COOKIE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"RESULT\" TEXT," + // 2: result
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COOKIE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FileInfo entity) {
        // Clearing first resets every parameter to NULL, so a reused statement never carries a
        // previous entity's value into a field skipped below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, position 1 stays NULL and SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // Position 4 is always bound, which the NOT NULL TIME column needs.
        stmt.bindLong(4, entity.getSize());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FileInfo entity) {
        // Same binding as the SQLiteStatement overload; the two must stay in step, or the same
        // entity would store differently depending on the statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSize());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row. Column 0 is the key, and a
        // NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileInfo readEntity(Cursor cursor, int offset) {
        // Columns 0 to 3 go into the constructor in that order; nullable columns become null
        // instead of defaulting to 0 or an empty value.
        FileInfo entity = new FileInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // result
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileInfo entity, int offset) {
        // Fills an existing entity in place from the same four columns that the constructor
        // variant reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FileInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the returned rowId equals _id, so the entity learns the
        // key SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(FileInfo entity) {
        // An entity reports no key until an id is set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Each Property holds the column ordinal, the Java type, the field name, a primary-key flag
     * and the column name. The ordinals match the cursor offsets readEntity adds.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property Result = new Property(2, String.class, "result", false, "RESULT");
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
    }

}
