/*
 * Maps each StuWrongTopicInfo object to one row of the STU_WRONG_TOPIC_INFO table and back, as a
 * greenDAO AbstractDao keyed by the Long id in "_id". The static methods create and drop the
 * table. bindValues writes the eight fields into a prepared statement, and readKey and readEntity
 * rebuild keys and objects from cursor rows. All of them depend on one column order: the field
 * with ordinal n is column n in the table, statement parameter n + 1, and cursor column offset +
 * n. Every field apart from the id is a String stored as TEXT.
 */
package com.jalreza.teacher.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StuWrongTopicInfo to the STU_WRONG_TOPIC_INFO table, keyed by the nullable Long id in
 * column "_id".
 */
public class StuWrongTopicInfoDao extends AbstractDao<StuWrongTopicInfo, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "STU_WRONG_TOPIC_INFO";

    /**
     * Properties of entity StuWrongTopicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix each column's position. Only Id is the primary key; the other seven
         * are String fields in TEXT columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionName = new Property(2, String.class, "questionName", false, "QUESTION_NAME");
        public final static Property QuestionType = new Property(3, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property WrongDate = new Property(4, String.class, "wrongDate", false, "WRONG_DATE");
        public final static Property SubjectType = new Property(5, String.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property WrongId = new Property(6, String.class, "wrongId", false, "WRONG_ID");
        public final static Property GradeType = new Property(7, String.class, "gradeType", false, "GRADE_TYPE");
    }

    public StuWrongTopicInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StuWrongTopicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL reads CREATE TABLE IF NOT EXISTS "STU_WRONG_TOPIC_INFO" (...), so
        // calling it on an existing table does nothing rather than failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so any field can be stored as null. A NULL _id on insert lets
        // SQLite assign a fresh AUTOINCREMENT key. Column order here must match Properties,
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"STU_WRONG_TOPIC_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"QUESTION_NAME\" TEXT," + // 2: questionName
                "\"QUESTION_TYPE\" TEXT," + // 3: questionType
                "\"WRONG_DATE\" TEXT," + // 4: wrongDate
                "\"SUBJECT_TYPE\" TEXT," + // 5: subjectType
                "\"WRONG_ID\" TEXT," + // 6: wrongId
                "\"GRADE_TYPE\" TEXT);"); // 7: gradeType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; ifExists true avoids an error when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STU_WRONG_TOPIC_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so ordinal n binds to index n + 1: questionId (1) goes to 2 and
     * gradeType (7) goes to 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StuWrongTopicInfo entity) {
        // Resets all eight parameters to NULL, so fields skipped as null below are not left
        // holding values from a previous binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String questionName = entity.getQuestionName();
        if (questionName != null) {
            stmt.bindString(3, questionName);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(4, questionType);
        }
 
        String wrongDate = entity.getWrongDate();
        if (wrongDate != null) {
            stmt.bindString(5, wrongDate);
        }
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(6, subjectType);
        }
 
        String wrongId = entity.getWrongId();
        if (wrongId != null) {
            stmt.bindString(7, wrongId);
        }
 
        String gradeType = entity.getGradeType();
        if (gradeType != null) {
            stmt.bindString(8, gradeType);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement, so the two overloads
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StuWrongTopicInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String questionName = entity.getQuestionName();
        if (questionName != null) {
            stmt.bindString(3, questionName);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(4, questionType);
        }
 
        String wrongDate = entity.getWrongDate();
        if (wrongDate != null) {
            stmt.bindString(5, wrongDate);
        }
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(6, subjectType);
        }
 
        String wrongId = entity.getWrongId();
        if (wrongId != null) {
            stmt.bindString(7, wrongId);
        }
 
        String gradeType = entity.getGradeType();
        if (gradeType != null) {
            stmt.bindString(8, gradeType);
        }
    }

    /**
     * Returns null when the _id column at offset is NULL, otherwise its long value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Field n comes from column offset + n; for example, with offset 3 the id is column 3 and
     * gradeType is column 10. isNull is checked for each column so SQL NULL stays a Java null.
     */
    @Override
    public StuWrongTopicInfo readEntity(Cursor cursor, int offset) {
        StuWrongTopicInfo entity = new StuWrongTopicInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wrongDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subjectType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wrongId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // gradeType
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same column mapping as the constructing
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, StuWrongTopicInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWrongDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubjectType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWrongId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGradeType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Stores the row id SQLite returned, which equals _id for an INTEGER PRIMARY KEY, so the
     * entity now refers to its inserted row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StuWrongTopicInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity and a not-yet-inserted one both give null.
     */
    @Override
    public Long getKey(StuWrongTopicInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null; the result is true once the entity has an id.
     */
    @Override
    public boolean hasKey(StuWrongTopicInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Lets the base class treat these entities as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
