/*
 * Reacts to connectivity-change broadcasts by driving the SocketManager singleton. It reads the
 * network type through NetStateUtils. With no network it resets the socket state. Otherwise it
 * starts the reconnection thread, but only after NetStateUtils.ping() returns true. Broadcasts
 * with any other action are ignored.
 */
package com.jalreza.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.TimeUtil;

/**
 * 网络状态改变广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "Net_Connect_Changed";

    public NetEvevt evevt = BaseActivity.evevt;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            /**监听网络链接状态
             */
                 /**判断类型
                  */

            int netWorkState = NetStateUtils.getAPNType(context);
            Log.d(TAG, "onReceive: " + netWorkState);
            // A type of 0 means no connection, and any other value counts as connected.
            if (netWorkState == 0) {
                //没有网络连接
                SocketManager.instance().reset();
            }else {
                // When ping returns false nothing is done and no retry is scheduled here, so
                // reconnection waits for a later broadcast.
                if (NetStateUtils.ping()){
                    SocketManager.instance().startReconnectionThread();
                    Log.e(TAG, "onReceive: 网络连接成功"+ TimeUtil.getDateTimeFromMillisecond(TimeUtil.getCurrentTimeMillis()));
                }
            }
        }
    }

    /**
     * Callback that receives an int describing the new network state.
     */
    public interface NetEvevt {
        /**
         * 连通
         */
        void onNetChange(int netMobile);
    }
}
