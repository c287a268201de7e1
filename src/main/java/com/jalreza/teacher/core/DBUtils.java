/*
 * Lazily creates one shared DBUtils; creating it copies DBManager's DaoSession into a static field
 * that every caller then shares.
 */
package com.jalreza.teacher.core;

import com.jalreza.teacher.greendao.DaoSession;
import com.jalreza.teacher.manager.DBManager;

public class DBUtils{
    private static DBUtils sInstance = null;
    private static DaoSession sDaoSession;


    private DBUtils(){
        sDaoSession = DBManager.instance().getDaoSession();
    }

    public static DBUtils getInstance(){
        // Only the first call builds the instance.
        if(sInstance ==null){
            sInstance = new DBUtils();
        }
        return sInstance;
    }

}
