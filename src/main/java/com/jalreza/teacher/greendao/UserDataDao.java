/*
 * Translates between UserData objects and rows of the USER_DATA table for greenDAO's AbstractDao.
 * Properties and createTable fix column order 0 to 16. bindValues writes fields into statement
 * parameters 1 to 17 in that order, and both readEntity methods read cursor columns offset+0 to
 * offset+16 back. After an insert, the row id becomes the entity's key. When an entity is
 * attached, it receives the session given to the second constructor, which UserData.getClassDatas
 * needs. Every one of these places addresses columns by position, so the order must stay identical
 * in all of them.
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
 * Maps UserData to the USER_DATA table, keyed by the nullable Long id in column "_id". Loaded
 * users get the session, so their classDatas can be resolved.
 */
public class UserDataDao extends AbstractDao<UserData, Long> {

    /**
     * The table name is also repeated as a literal in createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must equal the position used in bindValues
         * and readEntity. The fourth marks the primary key, and only Id sets it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property LoginName = new Property(3, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Grade = new Property(5, String.class, "grade", false, "GRADE");
        public final static Property Role = new Property(6, Integer.class, "role", false, "ROLE");
        public final static Property ScId = new Property(7, Long.class, "scId", false, "SC_ID");
        public final static Property ScName = new Property(8, String.class, "scName", false, "SC_NAME");
        public final static Property Portrait = new Property(9, String.class, "portrait", false, "PORTRAIT");
        public final static Property Sex = new Property(10, String.class, "sex", false, "SEX");
        public final static Property ClassType = new Property(11, String.class, "classType", false, "CLASS_TYPE");
        public final static Property Pwd = new Property(12, String.class, "pwd", false, "PWD");
        public final static Property ScType = new Property(13, String.class, "scType", false, "SC_TYPE");
        /**
         * Declared as primitive boolean, matching the NOT NULL INTEGER columns and the 1/0 binding
         * in bindValues.
         */
        public final static Property IsAutoLogin = new Property(14, boolean.class, "isAutoLogin", false, "IS_AUTO_LOGIN");
        public final static Property IsCurrentUser = new Property(15, boolean.class, "isCurrentUser", false, "IS_CURRENT_USER");
        public final static Property LastLoginTime = new Property(16, Long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity then hands entities a
     * null session, which leaves them detached.
     */
    private DaoSession daoSession;

    public UserDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "USER_DATA"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the id when none is bound. Only the two boolean
        // columns are NOT NULL, and bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"LOGIN_NAME\" TEXT," + // 3: loginName
                "\"YEAR\" TEXT," + // 4: year
                "\"GRADE\" TEXT," + // 5: grade
                "\"ROLE\" INTEGER," + // 6: role
                "\"SC_ID\" INTEGER," + // 7: scId
                "\"SC_NAME\" TEXT," + // 8: scName
                "\"PORTRAIT\" TEXT," + // 9: portrait
                "\"SEX\" TEXT," + // 10: sex
                "\"CLASS_TYPE\" TEXT," + // 11: classType
                "\"PWD\" TEXT," + // 12: pwd
                "\"SC_TYPE\" TEXT," + // 13: scType
                "\"IS_AUTO_LOGIN\" INTEGER NOT NULL ," + // 14: isAutoLogin
                "\"IS_CURRENT_USER\" INTEGER NOT NULL ," + // 15: isCurrentUser
                "\"LAST_LOGIN_TIME\" INTEGER);"); // 16: lastLoginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an error in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // The statement is reused, and a null field is simply skipped below. Without this clear,
        // the previous entity's value would stay bound in place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key. A non-null id
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }
 
        Integer role = entity.getRole();
        if (role != null) {
            // The Integer role is bound as a long, and readEntity reads it back with getInt.
            stmt.bindLong(7, role);
        }
 
        Long scId = entity.getScId();
        if (scId != null) {
            stmt.bindLong(8, scId);
        }
 
        String scName = entity.getScName();
        if (scName != null) {
            stmt.bindString(9, scName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(10, portrait);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(11, sex);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(12, classType);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(13, pwd);
        }
 
        String scType = entity.getScType();
        if (scType != null) {
            stmt.bindString(14, scType);
        }
        // The booleans are always bound, true as 1 and false as 0, which keeps the NOT NULL
        // columns filled.
        stmt.bindLong(15, entity.getIsAutoLogin() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsCurrentUser() ? 1L: 0L);
 
        Long lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            // Parameter 17 is column 16. Each parameter index is the Properties ordinal plus one,
            // because SQLite parameters count from 1.
            stmt.bindLong(17, lastLoginTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Same binding as the DatabaseStatement version, but for the Android SQLiteStatement. The
        // two methods must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }
 
        Integer role = entity.getRole();
        if (role != null) {
            stmt.bindLong(7, role);
        }
 
        Long scId = entity.getScId();
        if (scId != null) {
            stmt.bindLong(8, scId);
        }
 
        String scName = entity.getScName();
        if (scName != null) {
            stmt.bindString(9, scName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(10, portrait);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(11, sex);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(12, classType);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(13, pwd);
        }
 
        String scType = entity.getScType();
        if (scType != null) {
            stmt.bindString(14, scType);
        }
        stmt.bindLong(15, entity.getIsAutoLogin() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsCurrentUser() ? 1L: 0L);
 
        Long lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindLong(17, lastLoginTime);
        }
    }

    @Override
    protected final void attachEntity(UserData entity) {
        super.attachEntity(entity);
        // Gives each entity this DAO attaches its session, so UserData.getClassDatas can reach
        // ClassDataDao.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the _id column
        // sits at that offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, so swapping two here silently puts values into the
        // wrong fields. Example: with offset 0, cursor column 6 becomes role and column 16 becomes
        // lastLoginTime.
        UserData entity = new UserData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // grade
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // role
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // scId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // scName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // portrait
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // classType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pwd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // scType
            cursor.getShort(offset + 14) != 0, // isAutoLogin
            cursor.getShort(offset + 15) != 0, // isCurrentUser
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // lastLoginTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Overwrites every column field of an existing entity, setting nulls where the cursor has
        // NULL. classDatas and the session are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGrade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRole(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setScName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPortrait(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClassType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPwd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any non-zero stored value reads as true. Rows written through bindValues hold only 1 or
        // 0 here.
        entity.setIsAutoLogin(cursor.getShort(offset + 14) != 0);
        entity.setIsCurrentUser(cursor.getShort(offset + 15) != 0);
        entity.setLastLoginTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // For an INTEGER PRIMARY KEY, the rowId returned by the insert equals _id. The entity now
        // holds its key, and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserData entity) {
        // A null entity yields a null key rather than an exception. hasKey, by contrast,
        // dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserData entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
