package com.jalreza.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.jalreza.standin.StandInServer;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.service.MyService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Does Android's part of running the app against the stand-in server, and no more: starts the
 * stand-in and points the app at it (system properties read by SocketConstants.is64Packet()),
 * creates and starts the service MyApplication asked for, hands its binder to bindService, and
 * idles the main looper while answers arrive from the socket threads.
 */
public class AppRule extends ExternalResource {
    private StandInServer server;
    private Intent serviceIntent;
    private ServiceController<MyService> service;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer();
        int port = server.start();
        System.setProperty("jalreza.dns.host", "127.0.0.1");
        System.setProperty("jalreza.dns.port", String.valueOf(port));
        // MyApplication.onCreate (run by Robolectric before this) asked for the service
        serviceIntent = shadowOf(app()).getNextStartedService();
        assertNotNull("the app started no service", serviceIntent);
        startService();
    }

    @Override
    protected void after() {
        if (service != null) {
            stopService();
        }
        server.stop();
        // the app's process ends with the test; Robolectric keeps its static fields
        MyApplication.setCurrentUser(null);
        System.clearProperty("jalreza.dns.host");
        System.clearProperty("jalreza.dns.port");
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public StandInServer server() {
        return server;
    }

    public MyService service() {
        return service.get();
    }

    /** Creates and starts the service from the app's intent and makes bindService hand out its binder. */
    public MyService startService() {
        service = Robolectric.buildService(MyService.class, serviceIntent).create().startCommand(0, 1);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), MyService.class), service.get().onBind(serviceIntent));
        return service.get();
    }

    /** Destroys the service, as the system does when it stops it. */
    public void stopService() {
        service.destroy();
        service = null;
    }

    /** Runs the main looper's due tasks until the condition holds; fails after timeoutMs. */
    public void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper's clock run forward (timers such as the heartbeat's). */
    public void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
