/*
 * Holds one USER_DATA row as a plain object, with one getter and one setter per column. It also
 * loads, on demand, the ClassData list that ClassDataDao returns for userId. UserDataDao fills the
 * fields through the full constructor or the setters and then calls __setDaoSession, which stores
 * the session and this entity's DAO. getClassDatas needs that call first: it asks the session for
 * the ClassData DAO and throws DaoException while no DAO is set. The loaded list is kept in
 * classDatas and reused on later calls.
 */
package com.jalreza.teacher.greendao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One account that has logged in on this device. classDatas are the ClassData rows with the
 * same userId, read on first access.
 */
public class UserData {

    /**
     * Row key stored in column _id. It is null until the row is inserted, and then
     * UserDataDao.updateKeyAfterInsert sets it.
     */
    private Long id;
    /**
     * Key passed to the ClassData query in getClassDatas. It is separate from id, and changing it
     * after the list is cached does not reload the list.
     */
    private Long userId;
    private String userName;
    private String loginName;
    private String year;
    private String grade;
    private Integer role;
    private Long scId;
    private String scName;
    private String portrait;
    private String sex;
    private String classType;
    private String pwd;
    private String scType;
    /**
     * These primitive booleans are never null. The DAO stores them as 1 or 0 in NOT NULL columns.
     */
    private boolean isAutoLogin;
    private boolean isCurrentUser;
    private Long lastLoginTime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Null while the entity is not loaded through a DAO of a session. */
    private transient UserDataDao myDao;
    /**
     * Cached result of getClassDatas. Null means not loaded yet, so the next call runs the query.
     */
    private List<ClassData> classDatas;

    /**
     * Leaves every field null or false, and the entity detached until a session is set.
     */
    public UserData() {
    }

    /**
     * Argument order matches column order 0 to 16, which UserDataDao.readEntity relies on when it
     * passes cursor values by position.
     */
    public UserData(Long id, Long userId, String userName, String loginName, String year, String grade, Integer role, Long scId, String scName, String portrait, String sex, String classType, String pwd, String scType, boolean isAutoLogin, boolean isCurrentUser, Long lastLoginTime) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.loginName = loginName;
        this.year = year;
        this.grade = grade;
        this.role = role;
        this.scId = scId;
        this.scName = scName;
        this.portrait = portrait;
        this.sex = sex;
        this.classType = classType;
        this.pwd = pwd;
        this.scType = scType;
        this.isAutoLogin = isAutoLogin;
        this.isCurrentUser = isCurrentUser;
        this.lastLoginTime = lastLoginTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, so the entity counts as detached for getClassDatas.
        myDao = daoSession != null ? daoSession.getUserDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getScType() {
        return scType;
    }

    public void setScType(String scType) {
        this.scType = scType;
    }

    public boolean getIsAutoLogin() {
        return isAutoLogin;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public boolean getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClassData> getClassDatas() {
        // The query runs outside the lock, so two threads can both query. The re-check under
        // synchronized stores only the first list, and both callers return that stored list.
        if (classDatas == null) {
            // myDao is set only when a non-null session is given, so after this check daoSession
            // can be dereferenced.
            __throwIfDetached();
            ClassDataDao targetDao = daoSession.getClassDataDao();
            // Whatever list comes back is cached, so ClassData rows added later do not appear here
            // while classDatas stays set.
            List<ClassData> classDatasNew = targetDao._queryUserData_ClassDatas(userId);
            synchronized (this) {
                if(classDatas == null) {
                    classDatas = classDatasNew;
                }
            }
        }
        return classDatas;
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
