/*
 * Maps QtiExamSheetInfo objects to the QTI_EXAM_SHEET_INFO SQLite table through greenDAO. The
 * nested Properties list gives each field its column and ordinal, createTable and dropTable manage
 * the table, bindValues writes an entity into an insert or update statement, and the readEntity
 * methods turn cursor rows back into objects. All of these share one column order, 0 through 15: a
 * field's ordinal is its cursor column relative to the offset, and its bind index minus one. The
 * key is the auto-incremented _id column, which is written back into the entity after an insert.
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
 * The entity's key type is Long; the key is held in the id field and stored in the _id column.
 */
public class QtiExamSheetInfoDao extends AbstractDao<QtiExamSheetInfo, Long> {

    /**
     * Table name used by the library; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "QTI_EXAM_SHEET_INFO";

    /**
     * Properties of entity QtiExamSheetInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), mapped to column _id; every other
         * property is a plain column whose ordinal matches its position in createTable and
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExamId = new Property(1, Long.class, "examId", false, "EXAM_ID");
        public final static Property PaperId = new Property(2, Long.class, "paperId", false, "PAPER_ID");
        public final static Property QuestionId = new Property(3, Long.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionType = new Property(4, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionNo = new Property(5, Integer.class, "questionNo", false, "QUESTION_NO");
        public final static Property StudentId = new Property(6, Long.class, "studentId", false, "STUDENT_ID");
        public final static Property StudentName = new Property(7, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property StudentLoginName = new Property(8, String.class, "studentLoginName", false, "STUDENT_LOGIN_NAME");
        public final static Property StudentClass = new Property(9, String.class, "studentClass", false, "STUDENT_CLASS");
        public final static Property Result = new Property(10, Long.class, "result", false, "RESULT");
        /**
         * Stored in an INTEGER column as 1 or 0, because SQLite has no boolean type.
         */
        public final static Property RightOrWrong = new Property(11, Boolean.class, "rightOrWrong", false, "RIGHT_OR_WRONG");
        public final static Property SheetUrl = new Property(12, String.class, "sheetUrl", false, "SHEET_URL");
        public final static Property SheetUrlDraw = new Property(13, String.class, "sheetUrlDraw", false, "SHEET_URL_DRAW");
        public final static Property WholeSheetUrl = new Property(14, String.class, "wholeSheetUrl", false, "WHOLE_SHEET_URL");
        public final static Property VoiceUrl = new Property(15, String.class, "voiceUrl", false, "VOICE_URL");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form below.
     */
    public QtiExamSheetInfoDao(DaoConfig config) {
        super(config);
    }
    
    public QtiExamSheetInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions used by readKey and readEntity; adding or
        // reordering a column means changing Properties, both bindValues overloads and both
        // readEntity methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"QTI_EXAM_SHEET_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXAM_ID\" INTEGER," + // 1: examId
                "\"PAPER_ID\" INTEGER," + // 2: paperId
                "\"QUESTION_ID\" INTEGER," + // 3: questionId
                "\"QUESTION_TYPE\" TEXT," + // 4: questionType
                "\"QUESTION_NO\" INTEGER," + // 5: questionNo
                "\"STUDENT_ID\" INTEGER," + // 6: studentId
                "\"STUDENT_NAME\" TEXT," + // 7: studentName
                "\"STUDENT_LOGIN_NAME\" TEXT," + // 8: studentLoginName
                "\"STUDENT_CLASS\" TEXT," + // 9: studentClass
                "\"RESULT\" INTEGER," + // 10: result
                "\"RIGHT_OR_WRONG\" INTEGER," + // 11: rightOrWrong
                "\"SHEET_URL\" TEXT," + // 12: sheetUrl
                "\"SHEET_URL_DRAW\" TEXT," + // 13: sheetUrlDraw
                "\"WHOLE_SHEET_URL\" TEXT," + // 14: wholeSheetUrl
                "\"VOICE_URL\" TEXT);"); // 15: voiceUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same pattern as createTable: with ifExists false, dropping a table that does not exist
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QTI_EXAM_SHEET_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's DatabaseStatement wrapper; the SQLiteStatement overload below must
     * bind the same values at the same indexes, because the library may call either one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QtiExamSheetInfo entity) {
        // Clearing first matters because statements are reused: a null field is skipped below, so
        // without this call it would keep the previous entity's value instead of being bound as
        // NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so each field goes to its ordinal plus one; a null id leaves
        // index 1 NULL, and SQLite's AUTOINCREMENT then assigns the next key.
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
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(5, questionType);
        }
 
        // The Integer is widened to long for binding; questionNo 12 is stored as INTEGER 12 and
        // read back with getInt.
        Integer questionNo = entity.getQuestionNo();
        if (questionNo != null) {
            stmt.bindLong(6, questionNo);
        }
 
        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(7, studentId);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(8, studentName);
        }
 
        String studentLoginName = entity.getStudentLoginName();
        if (studentLoginName != null) {
            stmt.bindString(9, studentLoginName);
        }
 
        String studentClass = entity.getStudentClass();
        if (studentClass != null) {
            stmt.bindString(10, studentClass);
        }
 
        Long result = entity.getResult();
        if (result != null) {
            stmt.bindLong(11, result);
        }
 
        // True binds 1L and false binds 0L, while null leaves the column NULL, so the field has
        // three possible stored states.
        Boolean rightOrWrong = entity.getRightOrWrong();
        if (rightOrWrong != null) {
            stmt.bindLong(12, rightOrWrong ? 1L: 0L);
        }
 
        String sheetUrl = entity.getSheetUrl();
        if (sheetUrl != null) {
            stmt.bindString(13, sheetUrl);
        }
 
        String sheetUrlDraw = entity.getSheetUrlDraw();
        if (sheetUrlDraw != null) {
            stmt.bindString(14, sheetUrlDraw);
        }
 
        String wholeSheetUrl = entity.getWholeSheetUrl();
        if (wholeSheetUrl != null) {
            stmt.bindString(15, wholeSheetUrl);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(16, voiceUrl);
        }
    }

    /**
     * Android SQLiteStatement version of the method above, with the same indexes and the same null
     * handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QtiExamSheetInfo entity) {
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
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(5, questionType);
        }
 
        Integer questionNo = entity.getQuestionNo();
        if (questionNo != null) {
            stmt.bindLong(6, questionNo);
        }
 
        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(7, studentId);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(8, studentName);
        }
 
        String studentLoginName = entity.getStudentLoginName();
        if (studentLoginName != null) {
            stmt.bindString(9, studentLoginName);
        }
 
        String studentClass = entity.getStudentClass();
        if (studentClass != null) {
            stmt.bindString(10, studentClass);
        }
 
        Long result = entity.getResult();
        if (result != null) {
            stmt.bindLong(11, result);
        }
 
        Boolean rightOrWrong = entity.getRightOrWrong();
        if (rightOrWrong != null) {
            stmt.bindLong(12, rightOrWrong ? 1L: 0L);
        }
 
        String sheetUrl = entity.getSheetUrl();
        if (sheetUrl != null) {
            stmt.bindString(13, sheetUrl);
        }
 
        String sheetUrlDraw = entity.getSheetUrlDraw();
        if (sheetUrlDraw != null) {
            stmt.bindString(14, sheetUrlDraw);
        }
 
        String wholeSheetUrl = entity.getWholeSheetUrl();
        if (wholeSheetUrl != null) {
            stmt.bindString(15, wholeSheetUrl);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(16, voiceUrl);
        }
    }

    /**
     * Reads only the key column at the given offset and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QtiExamSheetInfo readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at offset + i, so with offset 0 voiceUrl is column 15, and
        // with offset 4 (entity columns after four others in a joined query) it is column 19. Each
        // NULL column becomes a null field rather than 0 or an empty string, and rightOrWrong
        // turns any non-zero stored value into true.
        QtiExamSheetInfo entity = new QtiExamSheetInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // examId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // paperId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // questionNo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // studentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // studentName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // studentLoginName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // studentClass
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // result
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // rightOrWrong
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sheetUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sheetUrlDraw
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wholeSheetUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // voiceUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QtiExamSheetInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity and overwriting every field, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQuestionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionNo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStudentId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStudentName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudentLoginName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStudentClass(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResult(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setRightOrWrong(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setSheetUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSheetUrlDraw(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWholeSheetUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoiceUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QtiExamSheetInfo entity, long rowId) {
        // Called after an insert: stores SQLite's row id as the entity's id, so an entity inserted
        // with a null id holds its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QtiExamSheetInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QtiExamSheetInfo entity) {
        // This dereferences the entity, so the argument must not be null; true means the entity
        // already carries a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library write keys back into entities and refresh existing
        // instances through updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
