/*
 * Maps each StuExerciseInfo object to one row of the STU_EXERCISE_INFO SQLite table and back, as a
 * greenDAO AbstractDao keyed by the Long id. The static createTable and dropTable methods manage
 * the table itself. The base class calls bindValues to write an entity's 27 fields into an insert
 * or update statement, and readEntity or readKey to turn cursor rows back into objects. Column
 * order is the shared contract: the field with property ordinal n is column n in the CREATE
 * statement, statement parameter n + 1 when binding, and cursor column offset + n when reading.
 * After an insert, updateKeyAfterInsert writes the generated row id back into the entity.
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
 * Maps StuExerciseInfo to the STU_EXERCISE_INFO table, keyed by the nullable Long id in column
 * "_id".
 */
public class StuExerciseInfoDao extends AbstractDao<StuExerciseInfo, Long> {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable, since all three refer
     * to the same table.
     */
    public static final String TABLENAME = "STU_EXERCISE_INFO";

    /**
     * Properties of entity StuExerciseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in createTable, so Id is 0 and ChoiseRandom is 26.
         * Only Id is flagged as the primary key, and the Boolean properties are stored in INTEGER
         * columns holding 0 or 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property ExamId = new Property(2, Long.class, "examId", false, "EXAM_ID");
        public final static Property ExamName = new Property(3, String.class, "examName", false, "EXAM_NAME");
        public final static Property CreatorId = new Property(4, Long.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(5, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property Body = new Property(6, String.class, "body", false, "BODY");
        public final static Property ExamType = new Property(7, String.class, "examType", false, "EXAM_TYPE");
        public final static Property Year = new Property(8, String.class, "year", false, "YEAR");
        public final static Property GradeType = new Property(9, String.class, "gradeType", false, "GRADE_TYPE");
        public final static Property ClassType = new Property(10, String.class, "classType", false, "CLASS_TYPE");
        public final static Property SubjectType = new Property(11, String.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property IsFinished = new Property(12, Boolean.class, "isFinished", false, "IS_FINISHED");
        public final static Property UseCard = new Property(13, Boolean.class, "useCard", false, "USE_CARD");
        public final static Property Grade = new Property(14, String.class, "grade", false, "GRADE");
        public final static Property ChapterId = new Property(15, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property SectionId = new Property(16, String.class, "sectionId", false, "SECTION_ID");
        public final static Property ChapterName = new Property(17, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property SectionName = new Property(18, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property Knowledge = new Property(19, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property ExamState = new Property(20, String.class, "examState", false, "EXAM_STATE");
        public final static Property PaperIdStr = new Property(21, String.class, "paperIdStr", false, "PAPER_ID_STR");
        public final static Property StartTime = new Property(22, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(23, String.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(24, String.class, "createTime", false, "CREATE_TIME");
        public final static Property QuestionRandom = new Property(25, Boolean.class, "questionRandom", false, "QUESTION_RANDOM");
        public final static Property ChoiseRandom = new Property(26, Boolean.class, "choiseRandom", false, "CHOISE_RANDOM");
    }

    /**
     * Builds the DAO from a config alone, with no session passed to the base class.
     */
    public StuExerciseInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the owning DaoSession to the base class.
     */
    public StuExerciseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "STU_EXERCISE_INFO" (...), so a call on an existing table does nothing instead of
        // failing. With false the prefix is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Long and Boolean fields become INTEGER columns and String fields become TEXT, with no
        // NOT NULL anywhere, so every nullable wrapper field can round-trip null. Because _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there makes SQLite assign a new id
        // that is not reused from deleted rows. Adding or reordering a column here also requires
        // matching changes to Properties, both bindValues overloads and both readEntity overloads.
        db.execSQL("CREATE TABLE " + constraint + "\"STU_EXERCISE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"EXAM_ID\" INTEGER," + // 2: examId
                "\"EXAM_NAME\" TEXT," + // 3: examName
                "\"CREATOR_ID\" INTEGER," + // 4: creatorId
                "\"CREATOR_NAME\" TEXT," + // 5: creatorName
                "\"BODY\" TEXT," + // 6: body
                "\"EXAM_TYPE\" TEXT," + // 7: examType
                "\"YEAR\" TEXT," + // 8: year
                "\"GRADE_TYPE\" TEXT," + // 9: gradeType
                "\"CLASS_TYPE\" TEXT," + // 10: classType
                "\"SUBJECT_TYPE\" TEXT," + // 11: subjectType
                "\"IS_FINISHED\" INTEGER," + // 12: isFinished
                "\"USE_CARD\" INTEGER," + // 13: useCard
                "\"GRADE\" TEXT," + // 14: grade
                "\"CHAPTER_ID\" TEXT," + // 15: chapterId
                "\"SECTION_ID\" TEXT," + // 16: sectionId
                "\"CHAPTER_NAME\" TEXT," + // 17: chapterName
                "\"SECTION_NAME\" TEXT," + // 18: sectionName
                "\"KNOWLEDGE\" TEXT," + // 19: knowledge
                "\"EXAM_STATE\" TEXT," + // 20: examState
                "\"PAPER_ID_STR\" TEXT," + // 21: paperIdStr
                "\"START_TIME\" TEXT," + // 22: startTime
                "\"END_TIME\" TEXT," + // 23: endTime
                "\"CREATE_TIME\" TEXT," + // 24: createTime
                "\"QUESTION_RANDOM\" INTEGER," + // 25: questionRandom
                "\"CHOISE_RANDOM\" INTEGER);"); // 26: choiseRandom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards every stored row; with ifExists true, dropping a missing
        // table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STU_EXERCISE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared statement through greenDAO's Database
     * abstraction. Parameter indexes are 1-based, so the field with ordinal n binds to n + 1; for
     * example, examName (ordinal 3) binds to parameter 4 and choiseRandom (26) binds to 27.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StuExerciseInfo entity) {
        // Clearing first resets every parameter to NULL. A null field skipped below therefore
        // stays NULL rather than keeping a value bound for an earlier entity when the statement is
        // reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert passes NULL for _id and SQLite generates the
            // key.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long examId = entity.getExamId();
        if (examId != null) {
            stmt.bindLong(3, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(4, examName);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(5, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(6, creatorName);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(7, body);
        }
 
        String examType = entity.getExamType();
        if (examType != null) {
            stmt.bindString(8, examType);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        String gradeType = entity.getGradeType();
        if (gradeType != null) {
            stmt.bindString(10, gradeType);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(11, classType);
        }
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(12, subjectType);
        }
 
        Boolean isFinished = entity.getIsFinished();
        if (isFinished != null) {
            // Booleans are written as 1 for true and 0 for false; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(13, isFinished ? 1L: 0L);
        }
 
        Boolean useCard = entity.getUseCard();
        if (useCard != null) {
            stmt.bindLong(14, useCard ? 1L: 0L);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(15, grade);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(16, chapterId);
        }
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(17, sectionId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(18, chapterName);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(19, sectionName);
        }
 
        String knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(20, knowledge);
        }
 
        String examState = entity.getExamState();
        if (examState != null) {
            stmt.bindString(21, examState);
        }
 
        String paperIdStr = entity.getPaperIdStr();
        if (paperIdStr != null) {
            stmt.bindString(22, paperIdStr);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(23, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(24, endTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(25, createTime);
        }
 
        Boolean questionRandom = entity.getQuestionRandom();
        if (questionRandom != null) {
            stmt.bindLong(26, questionRandom ? 1L: 0L);
        }
 
        Boolean choiseRandom = entity.getChoiseRandom();
        if (choiseRandom != null) {
            stmt.bindLong(27, choiseRandom ? 1L: 0L);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. Both overloads must keep identical indexes and null handling, or rows
     * written through one path would read back with shifted or missing fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StuExerciseInfo entity) {
        // Resets all 27 parameters to NULL before the non-null fields are bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long examId = entity.getExamId();
        if (examId != null) {
            stmt.bindLong(3, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(4, examName);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(5, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(6, creatorName);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(7, body);
        }
 
        String examType = entity.getExamType();
        if (examType != null) {
            stmt.bindString(8, examType);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        String gradeType = entity.getGradeType();
        if (gradeType != null) {
            stmt.bindString(10, gradeType);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(11, classType);
        }
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(12, subjectType);
        }
 
        Boolean isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(13, isFinished ? 1L: 0L);
        }
 
        Boolean useCard = entity.getUseCard();
        if (useCard != null) {
            stmt.bindLong(14, useCard ? 1L: 0L);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(15, grade);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(16, chapterId);
        }
 
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(17, sectionId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(18, chapterName);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(19, sectionName);
        }
 
        String knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(20, knowledge);
        }
 
        String examState = entity.getExamState();
        if (examState != null) {
            stmt.bindString(21, examState);
        }
 
        String paperIdStr = entity.getPaperIdStr();
        if (paperIdStr != null) {
            stmt.bindString(22, paperIdStr);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(23, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(24, endTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(25, createTime);
        }
 
        Boolean questionRandom = entity.getQuestionRandom();
        if (questionRandom != null) {
            stmt.bindLong(26, questionRandom ? 1L: 0L);
        }
 
        Boolean choiseRandom = entity.getChoiseRandom();
        if (choiseRandom != null) {
            stmt.bindLong(27, choiseRandom ? 1L: 0L);
        }
    }

    /**
     * Reads only the key column at cursor column offset, returning null when it holds SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from a row whose columns for this table start at offset, taking field n
     * from column offset + n. With offset 0, id comes from column 0 and choiseRandom from column
     * 26; with offset 5 they come from columns 5 and 31.
     */
    @Override
    public StuExerciseInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order 0 to 26. Each one checks isNull first, so SQL NULL
        // becomes a Java null rather than whatever the numeric getters return for it. For the
        // Boolean fields, getShort(...) != 0 maps a stored 1 to true, 0 to false, and NULL to
        // null.
        StuExerciseInfo entity = new StuExerciseInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // examId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // examName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // creatorId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creatorName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // body
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // examType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // year
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gradeType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // classType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subjectType
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isFinished
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // useCard
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // grade
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chapterId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sectionId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // chapterName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sectionName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // knowledge
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // examState
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // paperIdStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // startTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // endTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // createTime
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // questionRandom
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0 // choiseRandom
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, using the same column
     * positions and null handling as the constructing overload, so the object is updated in place
     * instead of replaced.
     */
    @Override
    public void readEntity(Cursor cursor, StuExerciseInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setExamName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatorId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreatorName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBody(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExamType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYear(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGradeType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClassType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubjectType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A stored 1 becomes true, 0 becomes false, and NULL leaves the field null.
        entity.setIsFinished(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setUseCard(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setGrade(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChapterId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSectionId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChapterName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSectionName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setKnowledge(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExamState(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPaperIdStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStartTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setEndTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setQuestionRandom(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setChoiseRandom(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is an INTEGER PRIMARY
     * KEY, that row id is the _id value, so copying it into the entity makes later updates and
     * deletes address the new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StuExerciseInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted, whose id is still null.
     */
    @Override
    public Long getKey(StuExerciseInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, because getId is called directly; true means the entity already
     * carries an id.
     */
    @Override
    public boolean hasKey(StuExerciseInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that stored entities of this type may be updated and
     * refreshed in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
