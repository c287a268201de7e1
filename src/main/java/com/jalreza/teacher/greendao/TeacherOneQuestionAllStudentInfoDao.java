/*
 * Persists TeacherOneQuestionAllStudentInfo objects through greenDAO. The row key is a Long _id,
 * and the other eight fields, ids included, are stored as TEXT. AbstractDao calls bindValues to
 * fill insert and update statements and updateKeyAfterInsert to copy the assigned row id back.
 * readKey and readEntity rebuild keys and objects from cursor rows. The Properties ordinals, the
 * createTable column list, the bindValues indices and the readEntity offsets all follow one column
 * order and must be changed together.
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
 * Maps TeacherOneQuestionAllStudentInfo to the TEACHER_ONE_QUESTION_ALL_STUDENT_INFO table,
 * keyed by the nullable Long _id in column "_id".
 */
public class TeacherOneQuestionAllStudentInfoDao extends AbstractDao<TeacherOneQuestionAllStudentInfo, Long> {

    /**
     * The same name is also written out in the createTable and dropTable SQL, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "TEACHER_ONE_QUESTION_ALL_STUDENT_INFO";

    /**
     * Properties of entity TeacherOneQuestionAllStudentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset n and bound at statement index n + 1; for example,
         * Portrait is ordinal 5 and index 6.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * studentId and questionId are Strings, so lookups by them compare text, not numbers.
         */
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property StudentName = new Property(2, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property ExamId = new Property(4, String.class, "examId", false, "EXAM_ID");
        public final static Property Portrait = new Property(5, String.class, "portrait", false, "PORTRAIT");
        public final static Property QuestionId = new Property(6, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Year = new Property(7, String.class, "year", false, "YEAR");
        public final static Property ClassType = new Property(8, String.class, "classType", false, "CLASS_TYPE");
    }

    public TeacherOneQuestionAllStudentInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the owning DaoSession.
     */
    public TeacherOneQuestionAllStudentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL adds IF NOT EXISTS, so a repeated call leaves the existing
        // table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is numeric. With AUTOINCREMENT, SQLite gives it a fresh, never-reused value
        // whenever it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_ONE_QUESTION_ALL_STUDENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"STUDENT_NAME\" TEXT," + // 2: studentName
                "\"STATE\" TEXT," + // 3: state
                "\"EXAM_ID\" TEXT," + // 4: examId
                "\"PORTRAIT\" TEXT," + // 5: portrait
                "\"QUESTION_ID\" TEXT," + // 6: questionId
                "\"YEAR\" TEXT," + // 7: year
                "\"CLASS_TYPE\" TEXT);"); // 8: classType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_ONE_QUESTION_ALL_STUDENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherOneQuestionAllStudentInfo entity) {
        // Because null fields are skipped, this clear is what leaves their parameters NULL rather
        // than holding a value from the previous entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(3, studentName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(5, examId);
        }
 
        // Only null becomes NULL; an empty portrait string is stored as empty text.
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(8, year);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            // Index 9 is the last parameter and equals ordinal 8 plus one.
            stmt.bindString(9, classType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherOneQuestionAllStudentInfo entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. The
        // indices in both must stay identical.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(3, studentName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(5, examId);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(6, portrait);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(7, questionId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(8, year);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(9, classType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row; with offset 4 the key
        // is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherOneQuestionAllStudentInfo readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read, so NULL columns become null fields instead of
        // whatever the getters would return for them.
        TeacherOneQuestionAllStudentInfo entity = new TeacherOneQuestionAllStudentInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // studentName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // portrait
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // year
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // classType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherOneQuestionAllStudentInfo entity, int offset) {
        // Refills an existing object using the same offsets as the constructor-based readEntity,
        // so the two must change together.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPortrait(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYear(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherOneQuestionAllStudentInfo entity, long rowId) {
        // Copies the row id SQLite stored into the object, after which hasKey is true and later
        // updates hit this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherOneQuestionAllStudentInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherOneQuestionAllStudentInfo entity) {
        // Dereferences entity, so it must be non-null, unlike in getKey. False means no id has
        // been set or assigned yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
