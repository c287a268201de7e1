package com.jalreza.teacher.utils;

import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;

/**
 * 登录/连接失败的提示语
 */
public class LoginErrorTipUtils {

    public static String getLoginErrorTip(LoginEvent event) {
        if (event == null) return "登录失败";
        switch (event) {
            case LOGIN_AUTH_FAILED:
                return "用户名或密码错误";
            case LOGIN_INNER_FAILED:
                return "登录失败，服务器内部错误";
            default:
                return "登录失败";
        }
    }

    public static String getSocketErrorTip(SocketEvent event) {
        if (event == null) return "网络连接异常";
        switch (event) {
            case REQ_MSG_SERVER_ADDRS_FAILED:
                return "获取服务器地址失败";
            case CONNECT_MSG_SERVER_FAILED:
                return "连接服务器失败";
            case MSG_SERVER_DISCONNECTED:
                return "与服务器的连接已断开";
            default:
                return "网络连接异常";
        }
    }
}
