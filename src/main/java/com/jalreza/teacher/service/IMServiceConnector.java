package com.jalreza.teacher.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a screen to MyService: connect() binds, onIMServiceConnected() runs once the binder is
 * in, getMyService() then returns the service, disconnect() unbinds (in onDestroy).
 */
public abstract class IMServiceConnector implements ServiceConnection {
    private MyService myService;
    private boolean bound = false;

    public abstract void onIMServiceConnected();

    public abstract void onServiceDisconnected();

    public MyService getMyService() {
        return myService;
    }

    public boolean connect(Context context) {
        Intent intent = new Intent(context, MyService.class);
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        return bound;
    }

    public void disconnect(Context context) {
        // Unbinding a connection that was never bound throws, so only a bound one is released.
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
        myService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        myService = ((MyService.MyServiceBinder) service).getService();
        onIMServiceConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        myService = null;
        onServiceDisconnected();
    }
}
