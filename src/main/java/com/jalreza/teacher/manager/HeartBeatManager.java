package com.jalreza.teacher.manager;

import android.content.Context;

/**
 * 心跳管理: runs SocketManager's heartbeat timer for the service's lifetime. The timer sends a
 * heartbeat only while the main socket is connected and idle, and the main socket's connect
 * starts it as well.
 */
public class HeartBeatManager extends BaseManager {
    private static HeartBeatManager heartBeatManager = new HeartBeatManager();

    public static HeartBeatManager instance() {
        return heartBeatManager;
    }

    /**
     * Restarts the timer, so repeated start requests keep one pending check of their own.
     */
    @Override
    public void doOnStart(Context context) {
        SocketManager socketManager = SocketManager.instance();
        SocketManager.handler.removeCallbacks(socketManager.runnable);
        socketManager.startHeartbeat();
    }

    /**
     * Stops the heartbeat timer.
     */
    @Override
    public void reset() {
        SocketManager.handler.removeCallbacks(SocketManager.instance().runnable);
    }
}
