/*
 * Adds another account: a login name and password are checked against accounts stored in the local
 * UserData table, then sent to LoginManager. Views and listeners are built only after
 * IMServiceConnector reports the service connected, so the login button has no listener until
 * then. Results come back as EventBus events on the main thread, and the login handlers ignore any
 * whose request origin is not "AddUserActivity". A LoginEntity event closes the loading dialog and
 * routes either to success, which saves the entity with auto-login and opens AccountManActivity,
 * or to failure, which shows the returned message.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.greendao.UserDataDao;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.Base64Utils;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.LoginErrorTipUtils;
import com.jalreza.teacher.utils.UserInfoCacheUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddUserActivity extends BaseActivity {
    private EditText et_add_user_username;
    private EditText et_add_user_pwd;
    private Button btn_login;
    private MyService myService;
    private LoginEntity loginEntity;
    private Dialog dialog;
    private String username;
    private String pwd;
    private LoginEntity currentUser;
    private List<UserData> UserDatas;
    /**
     * Set once success is reached; after that, LoginEvent and SocketEvent failures no longer show
     * toasts.
     */
    private boolean loginSuccess = false;
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            // The service is fetched again from the connector; setup runs only if it is available.
            myService = imServiceConnector.getMyService();
            if (myService == null)
                return;
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    private void init(MyService myService) {
        if (myService == null) return;
        // Read before setMyAppTitle, whose layout depends on this user's role.
        currentUser = MyApplication.getCurrentUser();

        setMyAppTitle();
        // Views must exist before initListeners attaches to btn_login.
        initViews();
        setAdapter();
        initListeners();
    }

    private void initListeners() {
        //登录
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkEdit()) {
                    dialog = DialogUtils.createLoadingDialog(AddUserActivity.this, "登录中，请稍候。");
                    // The third argument is the origin tag the event handlers compare before
                    // acting.
                    LoginManager.instance().login(username, pwd, "AddUserActivity");
                }
            }
        });
    }


    private void setAdapter() {

    }

    private void initViews() {
        et_add_user_username = (EditText) findViewById(R.id.et_add_user_username);
        et_add_user_pwd = (EditText) findViewById(R.id.et_add_user_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the service binding made in initSetting.
        imServiceConnector.disconnect(this);
        if (UserDatas != null) {
            UserDatas.clear();
            UserDatas = null;
        }
        if (dialog != null) {
            DialogUtils.closeDialog(dialog);
            dialog = null;
        }
        if (loginEntity != null) {
            loginEntity = null;
        }

    }


    @Override
    protected void initSetting() {
        // Connecting leads to onIMServiceConnected, which builds the screen.
        imServiceConnector.connect(this);
        EventBus.getDefault().register(this);

    }


    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adduser;
    }

    /**
     * Reacts to codes 9007 and 9008 with toasts; unlike the login handlers, it has no origin
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {

            case 9007:
                Toast.makeText(this, "请求数据失败，请重试！", Toast.LENGTH_SHORT).show();
                break;

            case 9008:
                CommonUtils.showToast(this, "网络链接异常 加载失败...");
                break;
            default:
                break;
        }
    }

    private boolean checkEdit() {

        boolean check = true;
        username = et_add_user_username.getText().toString().trim();
        // The password is Base64-encoded before the emptiness test below, so that test checks the
        // encoded text.
        pwd = Base64Utils.getBase64(et_add_user_pwd.getText().toString().trim());
//        数据库查询账号
        UserDataDao mUserDataDao = DBManager.instance().getDaoSession().getUserDataDao();
        // Every stored account is loaded, and the duplicate check runs before the empty-field
        // checks.
        UserDatas = mUserDataDao.loadAll();

        for (int i = 0; i < UserDatas.size(); i++) {
            UserData userData = UserDatas.get(i);
            String loginName = userData.getLoginName();
            // Exact, case-sensitive match against the trimmed input; a match shows a toast and
            // returns false.
            if (loginName.equals(username)) {
                Toast.makeText(this, "账号已存在！", Toast.LENGTH_SHORT).show();
                return !check;
            }
        }


        if (TextUtils.isEmpty(username)) {
            check = false;
            Toast.makeText(this, "用户名为空，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd)) {
            check = false;
            Toast.makeText(this, "密码为空,请重新输入", Toast.LENGTH_SHORT).show();
        }

        return check;
    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = findViewById(R.id.tbv_main_tittle);

        // Role 1 gets a white bar with its own back icon and title color; role 3 gets the default
        // background; other roles leave the bar as inflated.
        if (currentUser.getRole() == 1) {

            Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
            tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
            tbv_tittle.initViewsVisible(true, true, false, false, false, false);
            tbv_tittle.setLeftIco(leftDrawable).setTitleText("登录", -1)
                    .setCenterTextColor(R.color.main_text_color);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else if (currentUser.getRole() == 3) {

            Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            tbv_tittle.initViewsVisible(true, true, false, false, false, false);
            tbv_tittle.setLeftIco(leftDrawable).setTitleText("登录", -1);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (!"AddUserActivity".equals(LoginManager.instance().getReqFrom())) {
            return;
        }
        Log.d("AddUserActivity", "onEventMainThread: ");
        switch (event) {
            // Both success events lead to onLoginSuccess, which uses loginEntity, so that field
            // must already be set by the LoginEntity handler.
            case LOGIN_OK:
            case LOCAL_LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case LOGIN_AUTH_FAILED:
            case LOGIN_INNER_FAILED:
                // Failures arriving after a success are dropped.
                if (!loginSuccess)
                    onLoginFailure(event);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketEvent event) {
        Log.d("AddUserActivity", "onEventMainThread: ");
        if (!"AddUserActivity".equals(LoginManager.instance().getReqFrom())) {
            return;
        }
        switch (event) {
            case CONNECT_MSG_SERVER_FAILED:
            case REQ_MSG_SERVER_ADDRS_FAILED:
            case MSG_SERVER_DISCONNECTED:
                if (!loginSuccess)
                    onSocketFailure(event);
                break;
        }
    }

    public void onLoginSuccess() {
        // Auto-login is turned on before the entity is stored, so the saved record carries it.
        loginEntity.setAutoLogin(true);
        UserInfoCacheUtils.setUserDataInDB(loginEntity);
        loginSuccess = true;
        Intent intent = new Intent();
        intent.putExtra("loginEntity", loginEntity);
        intent.setClass(this, AccountManActivity.class);
        startActivity(intent);
        finish();
    }

    public void onLoginFailure(LoginEvent event) {
        if (!"AddUserActivity".equals(LoginManager.instance().getReqFrom())) {
            return;
        }
        logger.e("login#onLoginError -> errorCode:%s", event.name());
        // LoginErrorTipUtils maps the event to the text shown.
        String errorTip = LoginErrorTipUtils.getLoginErrorTip(event);
        Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();

    }

    public void onLoginFailure(LoginEntity loginEntity) {

        logger.e("login#onLoginError -> errorCode:%s", loginEntity.getErrMsg());
        // The server's own message is shown as is.
        String errorTip = loginEntity.getErrMsg();
        Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();

    }

    public void onSocketFailure(SocketEvent event) {
        if (!"AddUserActivity".equals(LoginManager.instance().getReqFrom())) {
            return;
        }
        logger.e("login#onLoginError -> errorCode:%s,", event.name());
        String errorTip = LoginErrorTipUtils.getSocketErrorTip(event);
        logger.d("login#errorTip:%s", errorTip);
        Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEntity loginEntity) {
        // Filters on the entity's own request origin rather than LoginManager's.
        if (!"AddUserActivity".equals(loginEntity.getReqFrom())) {
            return;
        }
        DialogUtils.closeDialog(dialog);
        Log.d("AddUserActivity", "onEventMainThread: LoginEntity loginEntity");
        this.loginEntity = loginEntity;
        // Error code 111 or any non-null error message means failure; for example, code 0 with a
        // null message counts as success.
        if (loginEntity.getErrCode() == 111 || loginEntity.getErrMsg() != null) {
            onLoginFailure(loginEntity);
        } else {
            onLoginSuccess();
        }

    }


}
