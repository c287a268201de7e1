/*
 * Steps in reaching the message server: requesting its addresses, then connecting to it, each with
 * in-progress, success and failure states, plus the initial NONE and a final disconnected state.
 */
package com.jalreza.teacher.manager.event;

public enum SocketEvent {

    /**
     * 初始状态值
     */
    NONE,
    /**
     * 正在获取消息服务器地址
     */
    REQING_MSG_SERVER_ADDRS,
    /**
     * 请求消息服务器地址失败
     */
    REQ_MSG_SERVER_ADDRS_FAILED,
    /**
     * 请求消息服务器地址成功
     */
    REQ_MSG_SERVER_ADDRS_SUCCESS,
    /**
     * 正在连接消息服务器
     */
    CONNECTING_MSG_SERVER,
    /**
     * 连接消息服务器成功
     */
    CONNECT_MSG_SERVER_SUCCESS,
    /**
     * 连接消息服务器失败
     */
    CONNECT_MSG_SERVER_FAILED,
    /**
     * 消息服务器状态断开
     */
    MSG_SERVER_DISCONNECTED
}
