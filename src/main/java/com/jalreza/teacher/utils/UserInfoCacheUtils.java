package com.jalreza.teacher.utils;

import android.content.Context;

import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MClassData;
import com.jalreza.teacher.greendao.ClassData;
import com.jalreza.teacher.greendao.ClassDataDao;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.MyService;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息的本地保存与清除
 */
public class UserInfoCacheUtils {

    /**
     * Saves the user as a UserData row (added, or updated by login name); the user's classes are
     * saved as ClassData rows. The row is flagged current, and every other row not, only when it
     * is the app's current user: an account that is only added leaves the flags as they are. The
     * writes go through DBManager's asynchronous sync.
     */
    public static void setUserDataInDB(LoginEntity loginEntity) {
        DBManager dbManager = DBManager.instance();
        LoginEntity currentUser = MyApplication.getCurrentUser();
        boolean isCurrent = currentUser != null && equal(currentUser.getLoginName(), loginEntity.getLoginName());
        List<UserData> userDataList = new ArrayList<>();
        UserData userData = null;
        for (UserData row : dbManager.queryUserDataListLoadAll()) {
            if (loginEntity.getLoginName() != null && loginEntity.getLoginName().equals(row.getLoginName())) {
                userData = row;
            } else if (isCurrent && row.getIsCurrentUser()) {
                row.setIsCurrentUser(false);
                userDataList.add(row);
            }
        }
        if (userData == null) {
            userData = new UserData();
        }
        userData.setUserId(loginEntity.getUserId());
        userData.setLoginName(loginEntity.getLoginName());
        userData.setPwd(loginEntity.getPassword());
        userData.setUserName(loginEntity.getUserName());
        userData.setYear(loginEntity.getYear());
        userData.setGrade(loginEntity.getGrade());
        userData.setRole(loginEntity.getRole());
        userData.setScId(loginEntity.getScId());
        userData.setScName(loginEntity.getScName());
        userData.setPortrait(loginEntity.getPortrait());
        userData.setSex(loginEntity.getSex());
        userData.setClassType(loginEntity.getClassType());
        userData.setScType(loginEntity.getScType());
        userData.setIsAutoLogin(loginEntity.isAutoLogin());
        userData.setIsCurrentUser(isCurrent);
        userData.setLastLoginTime(System.currentTimeMillis());
        userDataList.add(userData);
        dbManager.syncUserDataList(userDataList);

        List<MClassData> classes = loginEntity.getClassDataList();
        if (classes == null || classes.isEmpty()) {
            return;
        }
        // Stored rows keep their key, so the sync updates them instead of adding copies.
        List<ClassData> stored = dbManager.getDaoSession().getClassDataDao().queryBuilder()
                .where(ClassDataDao.Properties.UserId.eq(loginEntity.getUserId())).list();
        List<ClassData> classDataList = new ArrayList<>();
        for (MClassData mClassData : classes) {
            ClassData classData = null;
            for (ClassData row : stored) {
                if (equal(row.getGrade(), mClassData.getGrade()) && equal(row.getClassType(), mClassData.getClassType())) {
                    classData = row;
                }
            }
            if (classData == null) {
                classData = new ClassData();
            }
            classData.setUserId(loginEntity.getUserId());
            classData.setYear(mClassData.getYear());
            classData.setGrade(mClassData.getGrade());
            classData.setClassType(mClassData.getClassType());
            classDataList.add(classData);
        }
        dbManager.syncClassDataList(classDataList);
    }

    /**
     * Clears what is kept for the user between sessions (used when the user did not choose
     * auto-login): the cached preferences and login cache, the current flag of the user's DB
     * row, and the application's current user if it is still this user (after an account switch
     * it is the new one). Same clean-up as AccountManActivity's sign-out, without opening the
     * login screen.
     */
    public static void cheanData(MyService myService, Context context, LoginEntity loginEntity) {
        SharePrefUtil.create(context).remove("classstype");
        SharePrefUtil.create(context).remove("mClassData");
        SharePrefUtil.create(context).remove("FIRSTCURRENTTIMEDATE");
        SharePrefUtil.create(context).remove("cookie");
        LoginCacheManager cacheManager = myService != null && myService.getLoginCacheManager() != null
                ? myService.getLoginCacheManager() : LoginCacheManager.instance();
        cacheManager.removeLoginName(context);
        cacheManager.removePWD(context);
        cacheManager.removeCurrentUser(context);
        cacheManager.removeUserPosition(context);
        if (loginEntity != null) {
            UserData userData = DBManager.instance().queryUserDataWithLoginName(loginEntity.getLoginName());
            if (userData != null) {
                userData.setIsCurrentUser(false);
                List<UserData> userDataList = new ArrayList<>();
                userDataList.add(userData);
                DBManager.instance().syncUserDataList(userDataList);
            }
        }
        if (MyApplication.getCurrentUser() == loginEntity) {
            MyApplication.setCurrentUser(null);
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
