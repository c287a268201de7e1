/*
 * Keeps login-related data (login name, password, position, the current user object and the
 * selected exam paper) in the application-wide ACache returned by MyApplication.getaCache(). Each
 * item has its own fixed string key. Callers reach the single instance through instance(). Each
 * setter puts a value, each getter reads it back by the same key, and each remove method deletes
 * one key. Login name and password are stored with an expiry while the other entries are put
 * without one, and getUserData reads MyApplication.getCurrentUser() rather than the cached user
 * entry.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.utils.ACache;
import com.jalreza.teacher.utils.SharePrefUtil;

public class LoginCacheManager extends BaseManager {

    /**
     * Created eagerly as the shared instance; the constructor is still public, so any other
     * instance would hold its own mACache and context.
     */
    private static LoginCacheManager loginCacheManager = new LoginCacheManager();
    private final String KEY_LOGIN_NAME = "loginName";//缓存登录名
    private final String KEY_PWD = "passWord";//缓存密码
    /**
     * setUserData writes the LoginEntity under this key, but getUserData does not read it.
     */
    private final String KEY_CURRENT_USER = "loginEntity";//当前登录人信息
    private final String KEY_CURRENT_USER_POSITION = "current_user_position";//当前登录人的职务
    /**
     * The entry holds a QtiExamResultInfo; getQtiExamResultInfo casts whatever getAsObject
     * returns, so another type stored under this key would fail with ClassCastException.
     */
    private final String KEY_SELECTED_EXAM_INFO = "key_selected_exam_info";//当前选中的试卷


    //缓存
    private ACache mACache;
    private Context context;
    SharePrefUtil sharePrefUtil;

    /**
     * @return 缓存manager
     */
    public static LoginCacheManager instance() {
        return loginCacheManager;
    }

    public LoginCacheManager() {
    }

    /**
     * 获取当前登录人
     *
     * @param context 上下文对象
     * @return 用户缓存数据对象
     */
    public LoginEntity getUserData(Context context) {
        return MyApplication.getCurrentUser();
    }

    /**
     * 用户登录成功，缓存用户数据接口
     *
     * @param context  上下文对象
     * @param userData 用户实体信息
     */
    public void setUserData(Context context, LoginEntity userData) {
        // Fetches the per-context ACache into mACache on first use, the same check every accessor
        // below repeats; the put itself goes to MyApplication.getaCache().
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().put(KEY_CURRENT_USER, userData);
    }


    /**
     * 获取上一次选取的试卷
     *
     * @param context 上下文对象
     * @return 试卷信息
     */
    public QtiExamResultInfo getQtiExamResultInfo(Context context) {
        // A null result casts without error, so callers get null when no paper has been cached.
        return (QtiExamResultInfo) MyApplication.getaCache().getAsObject(KEY_SELECTED_EXAM_INFO);
    }

    /**
     * 缓存选中的试卷
     *
     * @param context           上下文对象
     * @param qtiExamResultInfo 试卷信息
     */
    public void setQtiExamResultInfo(Context context, QtiExamResultInfo qtiExamResultInfo) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().put(KEY_SELECTED_EXAM_INFO, qtiExamResultInfo);
    }

    /**
     * 获取登录名
     *
     * @param context 上下文对象
     * @return 登录名
     */
    public String getLoginName(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        return MyApplication.getaCache().getAsString(KEY_LOGIN_NAME);
    }

    /**
     * 缓存登录名
     *
     * @param context   上下文对象
     * @param loginName 登录名
     */
    public void setLoginName(Context context, String loginName) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        // The expiry is given in seconds, 60*60*24*3 = 259200; once it passes, getLoginName reads
        // back null.
        MyApplication.getaCache().put(KEY_LOGIN_NAME, loginName, 60 * 60 * 24 * 3);//保存 3天
    }


    /**
     * 获取密码
     *
     * @param context 上下文对象
     * @return 密码
     */
    public String getPassWord(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        return MyApplication.getaCache().getAsString(KEY_PWD);
    }

    /**
     * 缓存密码
     *
     * @param context  上下文对象
     * @param passWord 密码
     */
    public void setPassWord(Context context, String passWord) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        // Uses the same 259200-second expiry as the login name, so both credentials lapse together
        // when they are written together.
        MyApplication.getaCache().put(KEY_PWD, passWord, 60 * 60 * 24 * 3);//保存 3天
    }

    /**
     * 获取当前登录者的职务
     *
     * @param context 上下文对象
     * @return 职务
     */
    public String getCurrentPosition(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        // The position is stored without an expiry, unlike the credentials, so it stays until
        // removeUserPosition deletes it.
        return MyApplication.getaCache().getAsString(KEY_CURRENT_USER_POSITION);
    }

    /**
     * 缓存当前用户的职务
     * @param context 上下文对象
     * @param currentPosition 职务
     */
    public void setCurrentPosition(Context context, String currentPosition) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().put(KEY_CURRENT_USER_POSITION, currentPosition);
    }

    /**
     * 移除密码
     *
     * @param context 上下文对象
     */
    public void removePWD(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().remove(KEY_PWD);
    }

    /**
     * 移除登录名
     *
     * @param context 上下文对象
     */
    public void removeLoginName(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().remove(KEY_LOGIN_NAME);
    }

    /**
     * 移除用户职务信息
     * @param context 上下文对象
     */
    public void removeUserPosition(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().remove(KEY_CURRENT_USER_POSITION);
    }

    /**
     * 移除当前用户信息
     *
     * @param context 上下文对象
     */
    public void removeCurrentUser(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        // Deletes only the KEY_CURRENT_USER entry; the user that getUserData returns comes from
        // MyApplication and is not cleared here.
        MyApplication.getaCache().remove(KEY_CURRENT_USER);
    }

    /**
     * 移除选中的试卷信息
     *
     * @param context 上下文对象
     */
    public void removeQtiExamResultInfo(Context context) {
        if (mACache == null) {
            mACache = ACache.get(context);
        }
        MyApplication.getaCache().remove(KEY_SELECTED_EXAM_INFO);
    }


    /**
     * Records the context and fetches mACache eagerly, after which the null checks in the
     * accessors find it already set.
     */
    @Override
    public void doOnStart(Context context) {
        this.context = context;
        mACache = ACache.get(context);
    }

    /**
     * Clears nothing; cached entries survive until their remove methods run or, for the
     * credentials, until they expire.
     */
    @Override
    public void reset() {

    }
}
