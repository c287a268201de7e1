/*
 * Persists TeacherChartStuDetailInfo objects through greenDAO over ten columns, mixing INTEGER and
 * TEXT. The Properties ordinals, the createTable column list, the bindValues indices and the
 * readEntity offsets must all follow one order. AbstractDao drives writes through bindValues and
 * updateKeyAfterInsert, and drives reads through readKey and readEntity. A column's Java type
 * decides whether it is bound with bindLong or bindString and read with getLong or getString, so
 * changing a field's type means changing it in every one of these places.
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
 * Maps TeacherChartStuDetailInfo to the TEACHER_CHART_STU_DETAIL_INFO table, keyed by the
 * nullable Long id in column "_id".
 */
public class TeacherChartStuDetailInfoDao extends AbstractDao<TeacherChartStuDetailInfo, Long> {

    /**
     * The same name is also written out in the createTable and dropTable SQL, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "TEACHER_CHART_STU_DETAIL_INFO";

    /**
     * Properties of entity TeacherChartStuDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the
         * parameter index used in bindValues; for example, ClassType is ordinal 3, offset 3 and
         * index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExamId = new Property(1, Long.class, "examId", false, "EXAM_ID");
        public final static Property PaperId = new Property(2, Long.class, "paperId", false, "PAPER_ID");
        /**
         * String properties map to TEXT columns and Long ones to INTEGER columns, which is what
         * picks bindString or bindLong below.
         */
        public final static Property ClassType = new Property(3, String.class, "classType", false, "CLASS_TYPE");
        public final static Property RightCount = new Property(4, Long.class, "rightCount", false, "RIGHT_COUNT");
        public final static Property Duration = new Property(5, Long.class, "duration", false, "DURATION");
        public final static Property StudentName = new Property(6, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property StudentId = new Property(7, Long.class, "studentId", false, "STUDENT_ID");
        public final static Property Year = new Property(8, String.class, "year", false, "YEAR");
        public final static Property QuestionCount = new Property(9, Long.class, "questionCount", false, "QUESTION_COUNT");
    }

    public TeacherChartStuDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands AbstractDao the owning DaoSession.
     */
    public TeacherChartStuDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing schema does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign a fresh, never-reused _id when the bound id is NULL.
        // All other columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_CHART_STU_DETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXAM_ID\" INTEGER," + // 1: examId
                "\"PAPER_ID\" INTEGER," + // 2: paperId
                "\"CLASS_TYPE\" TEXT," + // 3: classType
                "\"RIGHT_COUNT\" INTEGER," + // 4: rightCount
                "\"DURATION\" INTEGER," + // 5: duration
                "\"STUDENT_NAME\" TEXT," + // 6: studentName
                "\"STUDENT_ID\" INTEGER," + // 7: studentId
                "\"YEAR\" TEXT," + // 8: year
                "\"QUESTION_COUNT\" INTEGER);"); // 9: questionCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_CHART_STU_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherChartStuDetailInfo entity) {
        // Unbound parameters count as NULL only after this clear. Because null fields are skipped,
        // a value left from an earlier binding would otherwise be stored in their place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite chooses the id.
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
 
        // Only null is stored as NULL. An empty string is bound as empty text, which queries treat
        // as a different value.
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(4, classType);
        }
 
        Long rightCount = entity.getRightCount();
        if (rightCount != null) {
            stmt.bindLong(5, rightCount);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(7, studentName);
        }
 
        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(8, studentId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        Long questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            // Index 10 is the last of the ten parameters and must stay ordinal 9 plus one.
            stmt.bindLong(10, questionCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherChartStuDetailInfo entity) {
        // Mirrors the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must bind the same index for each field.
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
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(4, classType);
        }
 
        Long rightCount = entity.getRightCount();
        if (rightCount != null) {
            stmt.bindLong(5, rightCount);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(7, studentName);
        }
 
        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(8, studentId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        Long questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            stmt.bindLong(10, questionCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherChartStuDetailInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, because getLong and getString on a
        // NULL column would not yield a boxed null. Missing values therefore stay null instead of
        // becoming 0.
        TeacherChartStuDetailInfo entity = new TeacherChartStuDetailInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // examId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // rightCount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // studentName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // studentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // year
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // questionCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherChartStuDetailInfo entity, int offset) {
        // Updates an existing object in place, using the same offsets as the constructor-based
        // readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setClassType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRightCount(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStudentName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudentId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setYear(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuestionCount(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherChartStuDetailInfo entity, long rowId) {
        // rowId is the id SQLite stored for the inserted row. Writing it back makes hasKey true
        // for this object from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherChartStuDetailInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherChartStuDetailInfo entity) {
        // Dereferences entity, so the entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
