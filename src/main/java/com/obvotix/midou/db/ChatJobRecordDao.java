/*
 * Maps ChatJobRecord objects to rows of CHAT_JOB_RECORD for greenDAO. Each of the nine fields has
 * one position that stays the same in four places: its Property ordinal, its column in
 * createTable, its 1-based bind index in bindValues and its cursor offset in readEntity. Changing
 * a field means changing all four together. Because JOB_ID is unique, inserting a second record
 * for the same job conflicts with the first row, and only a replacing insert overwrites it.
 */
package com.obvotix.midou.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_JOB_RECORD" (one row per job: JOB_ID is unique, so insertOrReplace replaces it), in the form greenDAO generates.
 */
public class ChatJobRecordDao extends AbstractDao<ChatJobRecord, Long> {

    public static final String TABLENAME = "CHAT_JOB_RECORD";

    /**
     * Properties of entity ChatJobRecord.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its position in the column list, and the last argument
         * is the column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JobId = new Property(1, String.class, "jobId", false, "JOB_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property CompanyName = new Property(7, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property WorkName = new Property(8, String.class, "workName", false, "WORK_NAME");
    }

    public ChatJobRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of failing the
        // statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids from being reused after deletes, and UNIQUE on JOB_ID enforces
        // one row per job.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_JOB_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"JOB_ID\" TEXT UNIQUE, \"CONTENT\" TEXT, \"NAME\" TEXT, \"TYPE\" TEXT, \"IMG\" TEXT, \"TIME\" TEXT, \"COMPANY_NAME\" TEXT, \"WORK_NAME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatJobRecord entity) {
        // Clearing first leaves every unbound index as NULL, so a null field stores NULL instead
        // of a value left from the previous row bound to the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // SQL bind indices start at 1, so the id takes index 1 and each field after it takes
            // its ordinal plus one.
            stmt.bindLong(1, id);
        }
        String jobId = entity.getJobId();
        if (jobId != null) {
            // Example: a record with jobId "12" and a null content binds "12" at index 2 and
            // leaves index 3 NULL.
            stmt.bindString(2, jobId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(8, companyName);
        }
        String workName = entity.getWorkName();
        if (workName != null) {
            stmt.bindString(9, workName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatJobRecord entity) {
        // Wraps the platform statement so both bind paths share the one method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset; a NULL key reads as null, not as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatJobRecord readEntity(Cursor cursor, int offset) {
        // Reads nine columns starting at offset, in the order of the constructor. Each NULL column
        // becomes a null field, because getString and getLong alone cannot tell NULL from a value.
        return new ChatJobRecord(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, ChatJobRecord entity, int offset) {
        // Any read that fills an existing record instead of building a new one ends with this
        // exception.
        throw new UnsupportedOperationException("entities are read whole");
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatJobRecord entity, long rowId) {
        // Stores the generated row id on the object so later updates and deletes of that same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatJobRecord entity) {
        // Returns null for a null record, or for one that has not been inserted yet.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ChatJobRecord entity) {
        // Expects a non-null record; true means the record has already been saved and given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated through their id.
        return true;
    }
}
