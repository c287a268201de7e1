/*
 * Entry point of the greenDAO schema. Its constructor fills daoConfigMap with one config per DAO
 * class, each DaoSession it creates gets that map, and the static helpers create or drop the nine
 * tables in one fixed order. Adding an entity means adding its DAO to the constructor and to both
 * static helpers, or its table or config will be missing. OpenHelper ties the schema version to
 * the Android database file.
 */
package com.jalreza.teacher.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): registers the DAO of every entity, so DaoSession finds a config
 * for each, and creates or drops all their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes Android call onUpgrade on existing database files; QFOpenHelper responds
     * by dropping and recreating all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table that already exists makes its CREATE fail.
        ClassDataDao.createTable(db, ifNotExists);
        QtiExamSheetInfoDao.createTable(db, ifNotExists);
        StuExerciseInfoDao.createTable(db, ifNotExists);
        StuWrongTopicInfoDao.createTable(db, ifNotExists);
        TeacherChartExamResultInfoDao.createTable(db, ifNotExists);
        TeacherChartStuDetailInfoDao.createTable(db, ifNotExists);
        TeacherOneExamOneStudentDetailInfoDao.createTable(db, ifNotExists);
        TeacherOneQuestionAllStudentInfoDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ClassDataDao.dropTable(db, ifExists);
        QtiExamSheetInfoDao.dropTable(db, ifExists);
        StuExerciseInfoDao.dropTable(db, ifExists);
        StuWrongTopicInfoDao.dropTable(db, ifExists);
        TeacherChartExamResultInfoDao.dropTable(db, ifExists);
        TeacherChartStuDetailInfoDao.dropTable(db, ifExists);
        TeacherOneExamOneStudentDetailInfoDao.dropTable(db, ifExists);
        TeacherOneQuestionAllStudentInfoDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database so both constructors share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ClassDataDao.class);
        registerDaoClass(QtiExamSheetInfoDao.class);
        registerDaoClass(StuExerciseInfoDao.class);
        registerDaoClass(StuWrongTopicInfoDao.class);
        registerDaoClass(TeacherChartExamResultInfoDao.class);
        registerDaoClass(TeacherChartStuDetailInfoDao.class);
        registerDaoClass(TeacherOneExamOneStudentDetailInfoDao.class);
        registerDaoClass(TeacherOneQuestionAllStudentInfoDao.class);
        registerDaoClass(UserDataDao.class);
    }

    public DaoSession newSession() {
        // Session scope returns the same object for repeated loads of one key within this session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another scope, such as None, which keeps no identity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates all tables when the database file is new; subclasses decide what an upgrade does. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Android compares this version with the one stored in the file to choose between
            // onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only for a new database file.
            createAllTables(db, false);
        }
    }

}
