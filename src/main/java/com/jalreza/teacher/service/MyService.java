/*
 * A started and bindable Android service that owns the app's long-lived managers: socket, login,
 * database, time, login cache and heartbeat. It fetches each singleton once in the constructor.
 * Each start command calls their doOnStart with the application context, and onDestroy closes the
 * main socket and resets all of them. Bound clients in the same process reach the service, and
 * through it five of the managers, via MyServiceBinder.
 */
package com.jalreza.teacher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.HeartBeatManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.manager.TimeManager;
import com.jalreza.teacher.receiver.NetworkConnectChangedReceiver;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.utils.Logger;

/**
 * 后台服务
 * <p>
 * 负责消息Socket维护连接状态,timer服务同步
 */
public class MyService extends Service {
    private Logger logger = Logger.getLogger(MyService.class);
    private SocketManager socketManeger;
    private LoginManager loginManager;
    private DBManager dbManager;
    private TimeManager timeManager;
    private LoginCacheManager loginCacheManager;
    private HeartBeatManager heartBeatManager;


    /**
     * Only takes the singletons here. Their startup work waits for onStartCommand, where a Context
     * is available.
     */
    public MyService() {
        socketManeger = SocketManager.instance();
        loginManager = LoginManager.instance();
        dbManager = DBManager.instance();
        timeManager = TimeManager.instance();
        loginCacheManager = LoginCacheManager.instance();
        heartBeatManager = HeartBeatManager.instance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is made on each bind, but every one returns this same service instance.
        return new MyServiceBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.d("MyService---------------> onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        logger.d("MyService--------------->onCreate");
        super.onCreate();
        Context applicationContext = getApplicationContext();
    }

    @Override
    public void onDestroy() {
        logger.e("MyService--------------->onDestroy");
        super.onDestroy();
        // The main socket is closed before SocketManager is reset, so the connection ends before
        // the manager state is cleared.
        socketManeger.mainSocketClose();
        // the receiver is never registered, so only unregister it when present
        if (mNetworkChangeListener != null) {
            unregisterReceiver(mNetworkChangeListener);
        }
        socketManeger.reset();
        loginManager.reset();
        dbManager.reset();
        timeManager.reset();
        loginCacheManager.reset();
        heartBeatManager.reset();

    }

    private NetworkConnectChangedReceiver mNetworkChangeListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Context applicationContext = getApplicationContext();
        // Called before any manager starts, ahead of the socket manager's doOnStart; its return
        // value is not kept.
        SocketConstants.is64Packet();
        // Runs on every start command, not just the first, so each manager's doOnStart must
        // tolerate being called again. The login cache starts first, then socket, login, database,
        // time and heartbeat.
        loginCacheManager.doOnStart(applicationContext);
        socketManeger.doOnStart(applicationContext);
        loginManager.doOnStart(applicationContext);
        dbManager.doOnStart(applicationContext);
        timeManager.doOnStart(applicationContext);
        heartBeatManager.doOnStart(applicationContext);

        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then be called with a null intent, which this method does not read.
        return START_STICKY;
    }

    public SocketManager getSocketManeger() {
        return this.socketManeger;
    }

    public LoginManager getLoginManager() {
        return this.loginManager;
    }

    public DBManager getDBManager() {
        return this.dbManager;
    }

    public TimeManager getTimeManager() {
        return this.timeManager;
    }

    public LoginCacheManager getLoginCacheManager() {
        return this.loginCacheManager;
    }


    /**
     * Valid only for in-process binding, because getService returns the live service object.
     */
    public class MyServiceBinder extends Binder {

        public MyService getService() {
            return MyService.this;
        }
    }
}
