/*
 * Persists TeacherOneExamOneStudentDetailInfo objects through greenDAO over nine columns. The key
 * accessors are get_id and set_id, and the exam, paper, question and customer ids are kept as TEXT
 * rather than numbers. AbstractDao fills insert and update statements through bindValues and
 * copies the new row id back with updateKeyAfterInsert. It turns cursor rows back into objects
 * with readKey and readEntity. All of these, along with createTable and the Properties ordinals,
 * share one column order, so a new or moved column must be changed everywhere at once.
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
 * Maps TeacherOneExamOneStudentDetailInfo to the TEACHER_ONE_EXAM_ONE_STUDENT_DETAIL_INFO table,
 * keyed by the nullable Long _id in column "_id".
 */
public class TeacherOneExamOneStudentDetailInfoDao extends AbstractDao<TeacherOneExamOneStudentDetailInfo, Long> {

    /**
     * The same name is also written out in the createTable and dropTable SQL strings, so all three
     * must agree.
     */
    public static final String TABLENAME = "TEACHER_ONE_EXAM_ONE_STUDENT_DETAIL_INFO";

    /**
     * Properties of entity TeacherOneExamOneStudentDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property and its column are both named _id. Other ordinals equal the readEntity
         * offsets and are one less than the bindValues indices.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The ids are String properties, so queries must compare them as text; for example, "10"
         * and "010" are different values.
         */
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property TitleText = new Property(2, String.class, "titleText", false, "TITLE_TEXT");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property ExamId = new Property(4, String.class, "examId", false, "EXAM_ID");
        public final static Property PaperId = new Property(5, String.class, "paperId", false, "PAPER_ID");
        public final static Property CustomerId = new Property(6, String.class, "customerId", false, "CUSTOMER_ID");
        /**
         * The only Integer property. It is stored in an INTEGER column.
         */
        public final static Property ExamRanking = new Property(7, Integer.class, "examRanking", false, "EXAM_RANKING");
        public final static Property VoiceUrl = new Property(8, String.class, "voiceUrl", false, "VOICE_URL");
    }

    public TeacherOneExamOneStudentDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherOneExamOneStudentDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign a fresh, never-reused _id when parameter 1 is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_ONE_EXAM_ONE_STUDENT_DETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"TITLE_TEXT\" TEXT," + // 2: titleText
                "\"STATE\" TEXT," + // 3: state
                "\"EXAM_ID\" TEXT," + // 4: examId
                "\"PAPER_ID\" TEXT," + // 5: paperId
                "\"CUSTOMER_ID\" TEXT," + // 6: customerId
                "\"EXAM_RANKING\" INTEGER," + // 7: examRanking
                "\"VOICE_URL\" TEXT);"); // 8: voiceUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL fails if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_ONE_EXAM_ONE_STUDENT_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherOneExamOneStudentDetailInfo entity) {
        // Null fields are skipped instead of bound, so clearing first is what makes them NULL
        // rather than a value left from an earlier binding.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String titleText = entity.getTitleText();
        if (titleText != null) {
            stmt.bindString(3, titleText);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(5, examId);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(6, paperId);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(7, customerId);
        }
 
        Integer examRanking = entity.getExamRanking();
        if (examRanking != null) {
            // The Integer is widened to long for bindLong, so any int value fits.
            stmt.bindLong(8, examRanking);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            // Index 9 is the last parameter and equals ordinal 8 plus one.
            stmt.bindString(9, voiceUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherOneExamOneStudentDetailInfo entity) {
        // Same indices as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two must stay in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String titleText = entity.getTitleText();
        if (titleText != null) {
            stmt.bindString(3, titleText);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(5, examId);
        }
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(6, paperId);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(7, customerId);
        }
 
        Integer examRanking = entity.getExamRanking();
        if (examRanking != null) {
            stmt.bindLong(8, examRanking);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(9, voiceUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity in the row; for example, with offset 2
        // the key is read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherOneExamOneStudentDetailInfo readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, because getString, getLong and getInt would
        // not return a boxed null. examRanking is read back with getInt, which holds any value
        // that came in through the Integer field.
        TeacherOneExamOneStudentDetailInfo entity = new TeacherOneExamOneStudentDetailInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // titleText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paperId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // examRanking
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // voiceUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherOneExamOneStudentDetailInfo entity, int offset) {
        // Updates the given object in place, with the same offsets as the constructor-based
        // readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaperId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExamRanking(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setVoiceUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherOneExamOneStudentDetailInfo entity, long rowId) {
        // Stores the row id SQLite used, so the object now has a key and later updates target this
        // row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherOneExamOneStudentDetailInfo entity) {
        // Returns null rather than failing when the entity itself is null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherOneExamOneStudentDetailInfo entity) {
        // Unlike getKey, this requires a non-null entity. It is false until an id is set or
        // assigned by insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
