/*
 * Reconnection states: initial NONE, connected SUCCESS, or disconnected DISABLE.
 */
package com.jalreza.teacher.manager.event;

public enum ReconnectEvent {
    /**
     * 初始状态
     */
    NONE,
    /**
     * 连接成功
     */
    SUCCESS,
    /**
     * 断开连接
     */
    DISABLE,
}
