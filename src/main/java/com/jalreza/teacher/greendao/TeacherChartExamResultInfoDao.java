/*
 * Persists TeacherChartExamResultInfo objects through greenDAO, where several parts all describe
 * the same seven columns in one order: the Properties ordinals, the column list in createTable,
 * the 1-based statement indices in bindValues and the 0-based cursor offsets in readEntity. On
 * write, AbstractDao calls bindValues to fill an insert or update statement, and after an insert
 * updateKeyAfterInsert copies the new row id back into the object. On read, readKey and readEntity
 * turn a cursor row into a key or an object. Adding or reordering a column means changing all of
 * these places together.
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
 * Maps TeacherChartExamResultInfo to the TEACHER_CHART_EXAM_RESULT_INFO table, keyed by the
 * nullable Long id in column "_id".
 */
public class TeacherChartExamResultInfoDao extends AbstractDao<TeacherChartExamResultInfo, Long> {

    public static final String TABLENAME = "TEACHER_CHART_EXAM_RESULT_INFO";

    /**
     * Properties of entity TeacherChartExamResultInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor offset read in readEntity
         * and is one less than the statement index bound in bindValues. Only Id is flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExamId = new Property(1, Long.class, "examId", false, "EXAM_ID");
        public final static Property PaperId = new Property(2, Long.class, "paperId", false, "PAPER_ID");
        public final static Property QuestionId = new Property(3, Long.class, "questionId", false, "QUESTION_ID");
        public final static Property RightCount = new Property(4, Long.class, "rightCount", false, "RIGHT_COUNT");
        public final static Property WrongCount = new Property(5, Long.class, "wrongCount", false, "WRONG_COUNT");
        public final static Property NoAnswerCount = new Property(6, Long.class, "noAnswerCount", false, "NO_ANSWER_COUNT");
    }

    public TeacherChartExamResultInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherChartExamResultInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a new, never-reused _id whenever the bound value is
        // NULL. Every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_CHART_EXAM_RESULT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXAM_ID\" INTEGER," + // 1: examId
                "\"PAPER_ID\" INTEGER," + // 2: paperId
                "\"QUESTION_ID\" INTEGER," + // 3: questionId
                "\"RIGHT_COUNT\" INTEGER," + // 4: rightCount
                "\"WRONG_COUNT\" INTEGER," + // 5: wrongCount
                "\"NO_ANSWER_COUNT\" INTEGER);"); // 6: noAnswerCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_CHART_EXAM_RESULT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherChartExamResultInfo entity) {
        // Clearing first matters because a null field is simply skipped rather than bound. Only a
        // cleared parameter is NULL, so without this a value left from the previous use of the
        // statement would be written instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next id; for example, 6 if
        // the highest id ever used is 5. A set id is written as it is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long examId = entity.getExamId();
        if (examId != null) {
            stmt.bindLong(2, examId);
        }
 
        Long paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(3, paperId);
        }
 
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
 
        Long rightCount = entity.getRightCount();
        if (rightCount != null) {
            stmt.bindLong(5, rightCount);
        }
 
        Long wrongCount = entity.getWrongCount();
        if (wrongCount != null) {
            stmt.bindLong(6, wrongCount);
        }
 
        Long noAnswerCount = entity.getNoAnswerCount();
        if (noAnswerCount != null) {
            stmt.bindLong(7, noAnswerCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherChartExamResultInfo entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's own
        // SQLiteStatement. The two must keep identical indices, because either may be the one that
        // runs.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long examId = entity.getExamId();
        if (examId != null) {
            stmt.bindLong(2, examId);
        }
 
        Long paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(3, paperId);
        }
 
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
 
        Long rightCount = entity.getRightCount();
        if (rightCount != null) {
            stmt.bindLong(5, rightCount);
        }
 
        Long wrongCount = entity.getWrongCount();
        if (wrongCount != null) {
            stmt.bindLong(6, wrongCount);
        }
 
        Long noAnswerCount = entity.getNoAnswerCount();
        if (noAnswerCount != null) {
            stmt.bindLong(7, noAnswerCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is nonzero when they
        // follow other columns; for example, with offset 3 the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherChartExamResultInfo readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns a primitive and cannot report NULL. The
        // boxed null keeps a missing count distinct from a real 0.
        TeacherChartExamResultInfo entity = new TeacherChartExamResultInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // examId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // rightCount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // wrongCount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // noAnswerCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherChartExamResultInfo entity, int offset) {
        // Refills an existing object in place, reading the same offsets as the constructor-based
        // readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRightCount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWrongCount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setNoAnswerCount(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherChartExamResultInfo entity, long rowId) {
        // rowId is the id SQLite stored, either assigned or the one that was bound. Writing it
        // back is what lets a later update or save on the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherChartExamResultInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherChartExamResultInfo entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. False means no
        // id has been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
