/*
 * Maps ChatMessageEntity objects to rows of CHAT_MESSAGE_ENTITY for greenDAO. Each field's
 * Property ordinal, column position, 1-based bind index and cursor offset line up across the
 * class. Unlike the job record table, no column is unique, so every insert adds a new message row.
 * The jobId field is stored in the column named M_ID, so queries on it must use that column
 * through Properties.JobId.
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
 * DAO for table "CHAT_MESSAGE_ENTITY", in the form greenDAO generates.
 */
public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_ENTITY";

    /**
     * Properties of entity ChatMessageEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java field name and the column name differ here; Properties.JobId ties jobId to
         * M_ID.
         */
        public final static Property JobId = new Property(1, String.class, "jobId", false, "M_ID");
        public final static Property Phone1 = new Property(2, String.class, "phone1", false, "PHONE1");
        public final static Property Phone2 = new Property(3, String.class, "phone2", false, "PHONE2");
        public final static Property ContactType = new Property(4, String.class, "contactType", false, "CONTACT_TYPE");
        public final static Property Contact = new Property(5, String.class, "contact", false, "CONTACT");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Sender = new Property(7, String.class, "sender", false, "SENDER");
        public final static Property MsgType = new Property(8, String.class, "msgType", false, "MSG_TYPE");
    }

    public ChatMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _id is nullable TEXT, so each message type fills only the columns it
        // uses and leaves the rest NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"M_ID\" TEXT, \"PHONE1\" TEXT, \"PHONE2\" TEXT, \"CONTACT_TYPE\" TEXT, \"CONTACT\" TEXT, \"CONTENT\" TEXT, \"SENDER\" TEXT, \"MSG_TYPE\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // Clearing the bindings makes every null field bind as NULL rather than a value left from
        // an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jobId = entity.getJobId();
        if (jobId != null) {
            // Example: a text message with jobId "7", content "hi" and null phone fields binds "7"
            // at index 2 and "hi" at index 7, and leaves indices 3 to 6 NULL.
            stmt.bindString(2, jobId);
        }
        String phone1 = entity.getPhone1();
        if (phone1 != null) {
            stmt.bindString(3, phone1);
        }
        String phone2 = entity.getPhone2();
        if (phone2 != null) {
            stmt.bindString(4, phone2);
        }
        String contactType = entity.getContactType();
        if (contactType != null) {
            stmt.bindString(5, contactType);
        }
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(6, contact);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(8, sender);
        }
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(9, msgType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        // Wraps the platform statement so there is only one binding routine to keep in order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset and keeps NULL as null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // The offsets from offset to offset plus 8 follow the column order; a NULL column becomes
        // a null field, so a message type's unused columns read back as null.
        return new ChatMessageEntity(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Refilling an existing message object from a cursor is not supported; only new objects
        // are built.
        throw new UnsupportedOperationException("entities are read whole");
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // Writes the new row id back so the same object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageEntity entity) {
        // Gives a null key for a null entity or one not yet inserted.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ChatMessageEntity entity) {
        // Must be given a non-null entity; an unsaved message has a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows saved messages to be updated in place by their key.
        return true;
    }
}
