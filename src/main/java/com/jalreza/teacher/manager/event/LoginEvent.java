/*
 * Login states: the initial NONE, logging in, success, inner or auth failure and logout, plus two
 * states for logging in locally.
 */
package com.jalreza.teacher.manager.event;

public enum LoginEvent {

    /**
     * 初始登陆状态
     */
    NONE,
    /**
     * 登录中状态
     */
    LOGINING,
    /**
     * 登陆成功
     */
    LOGIN_OK,
    /**
     * 登陆失败
     */
    LOGIN_INNER_FAILED,
    /**
     * 登录鉴权失败
     */
    LOGIN_AUTH_FAILED,
    /**
     * 退出登录
     */
    LOGIN_OUT,
    /**
     * 本地登陆成功
     */
    LOCAL_LOGIN_SUCCESS,
    /**
     * 本地登录消息服务器
     */
    LOCAL_LOGIN_MSG_SERVICE
}
