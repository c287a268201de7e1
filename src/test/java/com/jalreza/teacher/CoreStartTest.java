package com.jalreza.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.service.socket.SocketThread;
import com.jalreza.teacher.utils.Base64Utils;
import com.jalreza.teacher.utils.UserInfoCacheUtils;
import com.jalreza.util.MConstants;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The core from the app's start: address lookup, login, heartbeat, the stored current user. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {
    @Rule
    public final AppRule app = new AppRule();
    /**
     * EventBus delivers on the posting thread by default, so entries may be added from another
     * thread while the test thread reads the list.
     */
    private final List<LoginEntity> logins = new CopyOnWriteArrayList<>();
    private final SocketManager sockets = SocketManager.instance();

    @Before
    public void setUp() {
        // Registered before any request is sent, so that no posted LoginEntity is missed.
        EventBus.getDefault().register(this);
        // as a user would: the login screen is up before the name is typed
        app.idleUntil(sockets::isConnected, 10000);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEntity loginEntity) {
        logins.add(loginEntity);
    }

    private LoginEntity login(String name, String password) {
        // The answer to this call is the entry at index `before`: with two earlier answers, size
        // is 2, the wait ends at size 3, and index 2 is returned.
        int before = logins.size();
        // The password goes out Base64-encoded, as the app sends it, and the request source comes
        // back in getReqFrom, which teacherLogsInWithClasses checks.
        LoginManager.instance().login(name, Base64Utils.getBase64(password), "LoginActivity");
        app.idleUntil(() -> logins.size() > before, 15000);
        return logins.get(before);
    }

    @Test
    public void connectionComesUpThroughTheLookup() {
        // The channel's peer shows the lookup resolved to the host and port that AppRule put in
        // the system properties.
        InetSocketAddress remote = (InetSocketAddress) sockets.getSocketThread().getChannel().getRemoteAddress();
        assertEquals("127.0.0.1", remote.getAddress().getHostAddress());
        assertEquals(app.server().getPort(), remote.getPort());
    }

    @Test
    public void teacherLogsInWithClasses() {
        LoginEntity teacher = login("teacher", "123456");
        assertNull(teacher.getErrMsg());
        assertEquals("LoginActivity", teacher.getReqFrom());
        assertEquals(Integer.valueOf(3), teacher.getRole());
        assertEquals(Long.valueOf(1001), teacher.getUserId());
        assertEquals(2, teacher.getClassDataList().size());
        assertEquals("1班", teacher.getClassDataList().get(0).getClassType());
        assertEquals("2班", teacher.getClassDataList().get(1).getClassType());
        // kept encoded for the silent re-login
        assertEquals(Base64Utils.getBase64("123456"), teacher.getPassword());
    }

    @Test
    public void wrongPasswordOrNamePostsTheServersError() {
        LoginEntity wrongPassword = login("teacher", "654321");
        assertEquals(MConstants.ERR_CODE_OF_PASSWORD_ERROR, wrongPassword.getErrCode());
        assertEquals(MConstants.ERR_MSG_OF_PASSWORD_ERROR, wrongPassword.getErrMsg());
        assertEquals("teacher", wrongPassword.getLoginName());
        assertNull(wrongPassword.getRole());

        LoginEntity unknown = login("nobody", "123456");
        assertEquals(MConstants.ERR_CODE_OF_LOGIN_NAME_NOT_EXIST, unknown.getErrCode());
        assertEquals(MConstants.ERR_MSG_OF_LOGIN_NAME_NOT_EXIST, unknown.getErrMsg());
    }

    @Test
    public void failedHeartbeatStartsReconnection() {
        SocketThread first = sockets.getSocketThread();
        app.server().setHeartbeatRet(0);
        // a minute without requests: the app compares its wall clock with the last send, while
        // the timer runs on the looper's clock, so both are moved on by a minute
        sockets.lastSendPackettime = System.currentTimeMillis() - 61000;
        app.idleFor(Duration.ofSeconds(61));
        // the answer (ret 0) drops the connection ...
        app.idleUntil(() -> sockets.getSocketThread() != first, 15000);
        // The old thread's channel must be closed, not merely replaced.
        assertFalse(first.getChannel().isConnected());
        // ... and the reconnection thread looks the server up again after 10 s
        app.idleUntil(() -> sockets.isConnected() && sockets.getSocketThread() != first, 15000);
    }

    @Test
    public void currentUserIsFoundAgainAfterServiceRestart() {
        // Each test starts with an empty database, so there is no stored current user yet.
        assertNull(DBManager.instance().queryCurrentUser());
        LoginEntity teacher = login("teacher", "123456");
        // as LoginActivity does: the user is made current, then stored
        MyApplication.setCurrentUser(teacher);
        UserInfoCacheUtils.setUserDataInDB(teacher);
        // the writes are queued on greenDAO's async sessions: the user row, then its two classes
        app.idleUntil(() -> DBManager.instance().queryCurrentUser() != null
                && DBManager.instance().queryCurrentUser().getClassDatas().size() == 2, 15000);

        // stopService waits for greenDAO's async writers to finish before destroying the service,
        // so the rows written above are not cut off.
        app.stopService();
        // The new start reads the stored user back, and the asserts below check that MyApplication
        // now holds a new object rebuilt from the database, not the one set above.
        app.startService();

        UserData stored = DBManager.instance().queryCurrentUser();
        assertEquals("teacher", stored.getLoginName());
        LoginEntity restored = MyApplication.getCurrentUser();
        assertNotNull(restored);
        assertNotSame(teacher, restored);
        assertEquals("teacher", restored.getLoginName());
        assertEquals(Integer.valueOf(3), restored.getRole());
        // The password is stored in its encoded form, so a later silent re-login can send it as
        // is.
        assertEquals(teacher.getPassword(), restored.getPassword());
        assertEquals(2, restored.getClassDataList().size());
    }
}
