package com.jalreza.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.standin.StandInServer;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does Android's part of running the app against the stand-in server, and no more: starts the
 * stand-in and points the app at it (system properties read by SocketConstants.is64Packet()),
 * creates and starts the service MyApplication asked for, hands its binder to bindService, and
 * idles the main looper while answers arrive from the socket threads; opens the launcher and each
 * activity the app starts, from the intent it sent, and destroys those that finish.
 */
public class AppRule extends ExternalResource {
    private StandInServer server;
    private Intent serviceIntent;
    private ServiceController<MyService> service;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server = new StandInServer();
        int port = server.start();
        System.setProperty("jalreza.dns.host", "127.0.0.1");
        System.setProperty("jalreza.dns.port", String.valueOf(port));
        System.setProperty("jalreza.http.base", server.httpBase());
        // a device's clock has run since boot; the app's tap guards (NoDoubleClickListener) take a
        // tap only when the clock is a second past their start value 0
        idleFor(Duration.ofMinutes(1));
        // MyApplication.onCreate (run by Robolectric before this) asked for the service
        serviceIntent = shadowOf(app()).getNextStartedService();
        assertNotNull("the app started no service", serviceIntent);
        startService();
    }

    @Override
    protected void after() {
        // the process ends: its screens go (they hold EventBus registrations), then the service
        closeAll();
        if (service != null) {
            stopService();
        }
        server.stop();
        // the app's process ends with the test; Robolectric keeps its static fields
        MyApplication.setCurrentUser(null);
        // and its threads: a reconnection thread left waiting would reach the next test's sockets
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.jalreza.")) {
                t.interrupt();
            }
        }
        System.clearProperty("jalreza.dns.host");
        System.clearProperty("jalreza.dns.port");
        System.clearProperty("jalreza.http.base");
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

    /**
     * Destroys the service, as the system does when it stops it, once the database writes the app
     * queued on greenDAO's async sessions are done (its workers idle): a write cut off by the closing
     * database keeps its lock in this process, where an ended one frees it, and the next start's
     * open would find the database locked.
     */
    public void stopService() {
        ThreadPoolExecutor writers = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "org.greenrobot.greendao.async.AsyncOperationExecutor"),
                "executorService");
        idleUntil(() -> writers.getActiveCount() == 0, 15000);
        service.destroy();
        service = null;
    }

    /**
     * The app's next start: its screens close and its process ends with its service (what it held
     * in memory goes; its files and database stay), then the new process starts the service again.
     * Open the launcher with launch().
     */
    public void restart() {
        closeAll();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the closed screens asked to open goes with them
        }
        stopService();
        MyApplication.setCurrentUser(null);
        startService();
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

    /** Opens the launcher activity as the home screen does and idles until it has bound to the service. */
    public LoginActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app(), LoginActivity.class));
        return open(LoginActivity.class, intent);
    }

    /**
     * On the login screen: waits for the connection as a user would, types the name and password
     * and taps login; the answer arrives while idling.
     */
    public LoginActivity tapLogin(LoginActivity login, String user, String password) {
        idleUntil(SocketManager.instance()::isConnected, 15000);
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_passWord)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /** Logs in from the launcher and opens the screen the app starts next. */
    public Activity login(String user, String password) {
        LoginActivity login = tapLogin(launch(), user, password);
        idleUntil(login::isFinishing, 15000);
        return next(login);
    }

    /**
     * Opens the next activity `from` (or the app) started, from the intent it sent, past the
     * system's prompts; fails if none.
     */
    public <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // the system's prompts (a permission request) are none of the app's screens
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return open(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        activities.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        // the system destroys the screens that finished once the new one is up
        closeFinished();
        return controller.get();
    }

    /** Destroys the screens that finished, as the system does once the screen below is back. */
    public void closeFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            if (c.get().isFinishing()) {
                close(c);
            }
        }
    }

    /** Closes every open screen, as when the user removes the app from the recent tasks. */
    public void closeAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            close(activities.get(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void close(ActivityController<? extends Activity> c) {
        activities.remove(c);
        if (!c.get().isDestroyed()) {
            c.pause().stop().destroy();
        }
    }

    /** Sends a page's form as its WebView would (a POST to url); returns the page that answers. */
    public static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What a page's script does: android.getResult(result) on the WebView's JavaScript bridge. */
    public static void pageResult(WebView web, boolean result) {
        ReflectionHelpers.callInstanceMethod(shadowOf(web).getJavascriptInterface("android"), "getResult",
                ReflectionHelpers.ClassParameter.from(boolean.class, result));
    }

    /** The visible texts of the activity's window, one `id-name: text` line each. */
    public String screen(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    /** The same for a view (e.g. a popup's content). */
    public String screen(View root) {
        StringBuilder sb = new StringBuilder();
        walk(root, sb);
        return sb.toString();
    }

    private void walk(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() == 0 ? (t instanceof EditText && t.getHint() != null ? "(" + t.getHint() + ")" : null)
                    : t.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? t.getText().toString().replaceAll(".", "\u2022") : t.getText().toString();
            if (v instanceof CompoundButton) {
                text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + (text == null ? "" : text);
            }
        } else if (v.getContentDescription() != null && v.getId() != View.NO_ID) {
            text = "<" + v.getContentDescription() + ">";
        }
        if (text != null) {
            sb.append(idName(v)).append(": ").append(text.replace('\n', ' '))
                    .append(v.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(g.getChildAt(i), sb);
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** The row at a data position as the list draws it. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The text each data row shows in the view textId. */
    public static List<String> rows(ListView list, int textId) {
        List<String> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            rows.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** The page the pager shows (none without a pager). */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            int position = ReflectionHelpers.getField(child.getLayoutParams(), "position");
            if (position == pager.getCurrentItem() && !((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                return child;
            }
        }
        return null;
    }

    /** Draws the activity's window to a PNG (the test needs @GraphicsMode(NATIVE)). */
    public void screenshot(Activity a, File png) {
        View decor = a.getWindow().getDecorView();
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
