/*
 * Runs the teacher home screen, whose setup waits until the IM service is bound. After binding,
 * init finds the current user, may start a background login, asks for the server version, and then
 * builds four tab fragments that a radio group switches between. Login, socket and update results
 * arrive as EventBus events on the main thread. A failure while online clears the cached
 * credentials and sends the user to LoginActivity. A success marks the user as auto-login, so
 * onDestroy keeps the cached data. An update event first checks storage permission and then hands
 * the server version data to MyUpdateAppUtils.
 */
package com.jalreza.teacher.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.AppUpDateManager;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.fragment.FirstFragment;
import com.jalreza.teacher.ui.fragment.FourthFragment;
import com.jalreza.teacher.ui.fragment.SecondFragment;
import com.jalreza.teacher.ui.fragment.ThirdFragment;
import com.jalreza.teacher.utils.AppVersionUtils;
import com.jalreza.teacher.utils.LoginErrorTipUtils;
import com.jalreza.teacher.utils.MyUpdateAppUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.PopupMenuUtil;
import com.jalreza.teacher.utils.UserInfoCacheUtils;
import com.jalreza.util.JavaToFlats;

import customview.ConfirmDialog;
import feature.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";

    public static final String firstFragmentTag = "FirstFragmentTag";
    public static final String secondFragmentTag = "SecondFragmentTag";
    public static final String thirdFragmentTag = "ThirdFragmentTag";
    public static final String fourthFragmentTag = "FourthFragmentTag";

    private FragmentManager manager;
    private RadioGroup mRadioGroup;

    private FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourthFragment fourthFragment;

    /**
     * Index order matches the tab order (0 to 3). initFragment fills it, and onDestroy clears it
     * and sets it to null.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The fragment now visible. showFragment hides it before showing the next one, so initFragment
     * must set it before the first switch.
     */
    private Fragment currentFragment;
    private FragmentTransaction ft;
    private ImageView mMain_iv_choose;

    private AppUpdateRep appUpdateRep;
    /**
     * Copied from the current user in init. initDatas uses them to decide whether to log in, and
     * reLogin passes loginName on to the login screen.
     */
    private String loginName;//登录名
    private String passWord;//密码
    private boolean loginSuccess = false;
    private LoginEvent loginEvent = LoginEvent.NONE;
    private MyService myService;
    /**
     * The last LoginEntity event whose request source is this activity's TAG. onLoginSuccess reads
     * it.
     */
    private LoginEntity loginEntity;
    private LoginEntity currentUser;

    public LoginEntity getLoginEntity() {
        return currentUser;
    }

    /**
     * Everything else waits for this callback, because the user lookup and reLogin both go through
     * the bound MyService.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {//IMService被绑定时的操作
            // 连接imservice后在实行其他的操作
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    /**
     * Reads the user from MyApplication. If that is null, it asks the service's DB manager to set
     * the user and reads again. If it is still null, it shows a toast and calls reLogin, returning
     * before any views are built. Otherwise it copies the credentials, then runs initDatas before
     * initViews.
     */
    private void init(MyService myService) {
        if (null != myService) {
            currentUser = MyApplication.getCurrentUser();
            if (null == currentUser) {
                myService.getDBManager().setCurrentUser();
                currentUser = MyApplication.getCurrentUser();
                if (null == currentUser){
                    Toast.makeText(MainActivity.this, "账号密码不存在，请重新登录", Toast.LENGTH_SHORT).show();
                    reLogin();
                    return;
                }
            }
            if (currentUser != null) {
                loginName = currentUser.getLoginName();
                passWord = currentUser.getPassword();
            }
            initDatas();
            initViews();
        }
    }

    @Override
    protected void initSetting() {
        // 连接im service
        imServiceConnector.connect(MainActivity.this);//绑定IMService服务
        // Registration lets the @Subscribe handlers below receive login, socket, entity and update
        // events. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    RadioGroup.OnCheckedChangeListener mCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            RadioButton mRadioButton = group.findViewById(checkedId);
            // Maps the button's child position to a fragment index. For example, a child at
            // position 4 becomes 3 and shows fourthFragment, while positions 0 to 2 map unchanged.
            int indexPosition = group.indexOfChild(mRadioButton);
            // 第三个子控件之后的按钮与Fragment下标相差1
            if (indexPosition > 2) {
                indexPosition = indexPosition - 1;
            }
            showFragment(fragments.get(indexPosition));
        }
    };

    /**
     * The listener is set before initFragment runs, so manager and currentFragment are still null
     * at that point. initListener avoids a callback by checking the first button before attaching
     * the listener.
     */
    private void initViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.main__home_rg);
        initListener();
        initFragment();
        // initFragment has already made firstFragment current, so this call finds no change and
        // does nothing. The add in initFragment is what displays the first tab.
        showFragment(firstFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("MainActivity", "onDestroy: 执行了");
        // A user not marked auto-login has their cached data cleared through UserInfoCacheUtils,
        // which needs the bound service before it is disconnected below.
        if (currentUser != null){
            if (!currentUser.isAutoLogin()){
                UserInfoCacheUtils.cheanData(myService, MainActivity.this, currentUser);
            }
        }
        imServiceConnector.disconnect(MainActivity.this);
        EventBus.getDefault().unregister(this);
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }
        loginEntity = null;
        currentUser = null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    private void initListener() {
        RadioButton mRb_teacher_exercise = (RadioButton) mRadioGroup.getChildAt(0);
        // Checked before the listener is attached, so no switch is triggered while the fragments
        // do not exist yet.
        mRb_teacher_exercise.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Selects the fragment by button id rather than by child position.
                switch (checkedId) {
                    case R.id.rb_teacher_exercise:
                        showFragment(firstFragment);
                        break;
                    case R.id.rb_teacher_vedio:
                        showFragment(secondFragment);
                        break;
                    case R.id.rb_teacher_collection:
                        showFragment(thirdFragment);
                        break;
                    case R.id.rb_teacher_mine:
                        showFragment(fourthFragment);
                        break;
                }
            }
        });
    }


    @Override
    protected void initAdapter() {

    }

    /**
     * Selecting the fragment already shown does nothing. Otherwise the current fragment is hidden,
     * and the target is added to the container on its first use or simply shown afterwards, all in
     * one transaction.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {    // 先判断是否被add过
                transaction.add(R.id.main__home_fl, fragment).show(fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.show(fragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Only the first fragment is added to the container here. The other three are added lazily
        // by showFragment the first time their tab is chosen.
        manager = getSupportFragmentManager();
        firstFragment = new FirstFragment();
        secondFragment = new SecondFragment();
        thirdFragment = new ThirdFragment();
        fourthFragment = new FourthFragment();
        fragments.add(0, firstFragment);
        fragments.add(1, secondFragment);
        fragments.add(2, thirdFragment);
        fragments.add(3, fourthFragment);
        currentFragment = firstFragment;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.main__home_fl, currentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // When online, there are three cases. With no login entity in the intent and both
        // credentials set, it logs in with them. With both credentials empty, it falls back to the
        // user stored in the DB, or returns to LoginActivity if there is none. Otherwise no login
        // is started.
        Log.w(TAG, "initData");
        LoginEntity loginEntity = (LoginEntity) getIntent().getSerializableExtra("loginEntity");
        if (NetStateUtils.isNetworkConnected(MainActivity.this)) {
            if (loginEntity == null && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(passWord)) {
                // Passing TAG as the request source lets onEventMainThread(LoginEntity) accept the
                // reply.
                LoginManager.instance().login(loginName, passWord, TAG);
            } else if (TextUtils.isEmpty(loginName) && TextUtils.isEmpty(passWord)) {
                UserData UserData1 = DBManager.instance().queryCurrentUser();
                if (UserData1 != null) {
                    LoginManager.instance().login(UserData1.getLoginName(), UserData1.getPwd(), TAG);
                } else {
                    Toast.makeText(MainActivity.this, "信息验证失败，请重新登录！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
        // If reading the version code throws, version stays 0 and the server check still runs.
        int version = 0;
        try {
            version = AppVersionUtils.getAppVersionCode(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not a login was started or the network is up.
        AppUpDateManager.instance().checkServiceVersion(this, version, 1);
    }

    /**
     * 点击符号得点击事件
     */
    private ImageView.OnClickListener mMainIvClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the popup menu anchored at mMain_iv_choose.
            PopupMenuUtil.getInstance()._show(MainActivity.this, mMain_iv_choose);
        }
    };

    @Override
    public void onBackPressed() {
        // Moves the task to the background and opens the home screen instead of finishing, so the
        // activity and its service binding stay alive.
        this.moveTaskToBack(false);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // Online and local success share one path. Auth and inner failures show an error tip. NONE
        // and any other value are ignored.
        switch (loginEvent) {
            case LOGIN_OK:
            case LOCAL_LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case LOGIN_AUTH_FAILED:
            case LOGIN_INNER_FAILED:
                onLoginFailure(loginEvent);
                break;
            case NONE:
                break;
            default:
                break;
        }
    }

    // 网络变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketEvent socketEvent) {
        // These three connection failures are treated like a login failure. Other socket events
        // are ignored.
        switch (socketEvent) {
            case CONNECT_MSG_SERVER_FAILED:
            case REQ_MSG_SERVER_ADDRS_FAILED:
            case MSG_SERVER_DISCONNECTED:
                onSocketFailure(socketEvent);
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        // Uses the loginEntity kept by the LoginEntity handler, if one has arrived. Marking it and
        // the current user auto-login makes onDestroy keep the cached user data.
        if (loginEntity != null) {
            loginEntity.setAutoLogin(true);
            UserInfoCacheUtils.setUserDataInDB(loginEntity);
            if (currentUser != null) {
                currentUser.setAutoLogin(true);
            }
        }
        if (fragments == null && fragments.size() == 0) {
            initFragment();
        }
    }

    /**
     * 登录失败
     *
     * @param event
     */
    public void onLoginFailure(LoginEvent event) {
        // When online, the tip plus a prompt to log in again is shown and reLogin runs. When
        // offline, only the tip is shown and the user stays on this screen.
        String errorTip = LoginErrorTipUtils.getLoginErrorTip(event);
        if (NetStateUtils.isNetworkConnected(MainActivity.this)) {
            Toast.makeText(MainActivity.this, errorTip + "请重新登录", Toast.LENGTH_SHORT).show();
            reLogin();
        } else {
            Toast.makeText(MainActivity.this, "" + errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 关闭当前页面，跳转登录页面
     */
    private void reLogin() {
        // Removes the cached user, password and login name through the service's login cache
        // manager, so myService must already be bound. The name is still passed on as the
        // "reLoginName" extra when it is not empty.
        myService.getLoginCacheManager().removeCurrentUser(MainActivity.this);
        myService.getLoginCacheManager().removePWD(MainActivity.this);
        myService.getLoginCacheManager().removeLoginName(MainActivity.this);
        finish();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        if (!TextUtils.isEmpty(loginName)) {
            intent.putExtra("reLoginName", loginName);
        }
        startActivity(intent);
    }

    /**
     * 自动登录失败
     *
     * @param loginEntity
     */
    public void onLoginFailure(LoginEntity loginEntity) {
        // Same online and offline split as the LoginEvent form, but the text comes from the
        // entity's error message.
        String errorTip = loginEntity.getErrMsg();
        if (NetStateUtils.isNetworkConnected(MainActivity.this)) {
            Toast.makeText(MainActivity.this, errorTip + "请重新登录", Toast.LENGTH_SHORT).show();
            // the login screen would otherwise log the refused user in automatically again
            currentUser.setAutoLogin(false);
            reLogin();
        } else {
            Toast.makeText(MainActivity.this, "" + errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络问题导致登录失败
     *
     * @param socketEvent
     */
    public void onSocketFailure(SocketEvent socketEvent) {
        // Same online and offline split, with the tip taken from the socket event.
        String errorTip = LoginErrorTipUtils.getSocketErrorTip(socketEvent);
        if (NetStateUtils.isNetworkConnected(MainActivity.this)) {
            Toast.makeText(MainActivity.this, errorTip + "请重新登录", Toast.LENGTH_SHORT).show();
            reLogin();
        } else {
            Toast.makeText(MainActivity.this, "" + errorTip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 仅对自动登录所用的事务请求有效
     *
     * @param loginEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEntity loginEntity) {
        // Only replies to the login started in initDatas pass this filter. The entity is stored
        // first so onLoginSuccess can use it.
        if (TAG.equals(loginEntity.getReqFrom())) {
            this.loginEntity = loginEntity;
            // Error code 111 or any non-null error message counts as failure. For example, errCode
            // 0 with errMsg null goes to onLoginSuccess.
            if (loginEntity.getErrCode() == 111 || loginEntity.getErrMsg() != null) {
                onLoginFailure(loginEntity);
            } else {
                onLoginSuccess();
            }
        }
    }

    // 升级更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        switch (event.what) {
            case 152:
                AppUpdateRep appUpdateRep = (AppUpdateRep) event.obj;
                // Kept in a field because update() may run later, from the permission callback.
                this.appUpdateRep = appUpdateRep;
                // Below API 23, storage permission is granted at install time, so the update runs
                // directly. Otherwise it is checked at runtime.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    update();
                    return;
                }
                // android 6.0 以上动态获取权限
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // 已经拥有权限
                    update();
                } else {
                    // Request code 1 is matched in onRequestPermissionsResult, which then calls
                    // update or offers the settings dialog.
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            default:
                break;
        }
    }

    private void update() {
        try {
            // Builds the update request from the server's version name, its version code and force
            // flag (both converted by JavaToFlats), and its download URL. Any exception while
            // reading these fields is printed and swallowed, so no update is shown.
            MyUpdateAppUtils.from(this)
                    .checkBy(1002)
                    .serverVersionName(appUpdateRep.versionName())
                    .serverVersionCode(JavaToFlats.toInteger(appUpdateRep.version()))
                    .apkPath(appUpdateRep.downloadUrl())
                    .downloadBy(1003)
                    .isForce(JavaToFlats.toBoolean(appUpdateRep.mustUpdate()))
                    .update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also forwarded to EasyPermissions. The switch below handles only request
        // code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MainActivity.this);
        switch (requestCode) {
            case 1: {
                // 若请求被取消，则结果会是空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 如果请求成功，则弹窗
                    update();
                } else {
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            // Position 1 opens this app's system details page so the user can
                            // grant the permission there. Other positions do nothing here.
                            if (position == 1) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    })
                            .setContent("暂无读写SD卡权限\n" +
                                    "是否前往设置？")
                            .show();
                }
            }
        }
    }

    /**
     * 不保存实例状态
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint. For example, presses at t and t+800 ms exit, while a second press at
     * t+1500 ms shows the hint again and resets the time.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - firstTime) > 1000) {
                Toast.makeText(MainActivity.this, "双击退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
