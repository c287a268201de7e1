/*
 * greenDAO access object for ClassData. It creates and drops the table, copies an entity's five
 * fields into statement slots 1 to 5 on write, and reads them back from cursor columns offset to
 * offset+4. The column order in Properties, createTable, bindValues and readEntity must stay
 * identical, or values land in the wrong columns. After an insert the new row id is written into
 * the entity, and the query for a user's classes is built once and then reused.
 */
package com.jalreza.teacher.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Maps ClassData to the CLASS_DATA table, keyed by the nullable Long id in column "_id". Also
 * resolves UserData.classDatas: the rows whose USER_ID equals the user's userId.
 */
public class ClassDataDao extends AbstractDao<ClassData, Long> {

    /**
     * Must match the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CLASS_DATA";

    /**
     * Properties of entity ClassData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the cursor offsets in readEntity, and true marks Id as the primary
         * key column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Year = new Property(2, String.class, "year", false, "YEAR");
        public final static Property Grade = new Property(3, String.class, "grade", false, "GRADE");
        public final static Property ClassType = new Property(4, String.class, "classType", false, "CLASS_TYPE");
    }

    private Query<ClassData> userData_ClassDatasQuery;

    public ClassDataDao(DaoConfig config) {
        super(config);
    }
    
    public ClassDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE TABLE fails on an existing table; DaoMaster.OpenHelper passes false
        // from onCreate.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing a deleted row's id, and every other column
        // allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"YEAR\" TEXT," + // 2: year
                "\"GRADE\" TEXT," + // 3: grade
                "\"CLASS_TYPE\" TEXT);"); // 4: classType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent; QFOpenHelper passes true when it
        // drops tables on upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassData entity) {
        // Null fields are skipped below, so clearing first is what makes their slots bind NULL.
        // Without it, a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(4, grade);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(5, classType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(3, year);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(4, grade);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(5, classType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClassData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes null in the entity instead
        // of depending on what getLong or getString return for it.
        ClassData entity = new ClassData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // year
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // grade
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // classType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClassData entity, int offset) {
        // Refills an existing entity in place, with the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setYear(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGrade(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClassData entity, long rowId) {
        // Writes the row id back so hasKey turns true; the first insert into a fresh table gets
        // rowId 1, so id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClassData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassData entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "classDatas" to-many relationship of UserData. */
    public List<ClassData> _queryUserData_ClassDatas(Long userId) {
        // The lock ensures that concurrent first calls build only one Query.
        synchronized (this) {
            if (userData_ClassDatasQuery == null) {
                QueryBuilder<ClassData> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserId.eq(null));
                userData_ClassDatasQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting the parameter here does
        // not disturb a query running on another thread.
        Query<ClassData> query = userData_ClassDatasQuery.forCurrentThread();
        // Parameter 0 is the USER_ID condition, so one cached query serves every user.
        query.setParameter(0, userId);
        return query.list();
    }

}
