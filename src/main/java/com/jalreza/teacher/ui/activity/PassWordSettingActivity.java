/*
 * Lets the signed-in user change their password. Once the bound service connects, it reads the
 * current user, styles the top bar, finds the three password fields and wires their listeners.
 * Pressing confirm checks the fields in checkEdit, sends a comma-joined request through
 * PwdSettingManager and shows a loading dialog. The result comes back as an EventBus message on
 * the main thread. On success the stored password and auto-login flag are cleared, the login cache
 * is wiped through the service and the app returns to LoginActivity; on failure the server's error
 * text is shown. initSetting starts the service connection and EventBus registration, and
 * onDestroy undoes both.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalreza.flat.Err;
import com.jalreza.flat.system.ChangePasswordRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.PwdSettingManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.AppManager;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.common.constans.EventConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码的Activity
 */
public class PassWordSettingActivity extends BaseActivity {
    /**
     * Read from MyApplication when the service connects; its role picks the top bar style, its
     * user id goes into the request, and its login name is used on success; set to null in
     * onDestroy.
     */
    private LoginEntity currentUser;
    /**
     * Created only after a valid submit; closed when any EventBus message arrives or when the
     * activity is destroyed.
     */
    private Dialog mDialog;
    private EditText et_now_pwd,// 输入当前密码
            et_new_pwd,// 输入新密码
            et_new_pwd_again;// 再次输入新密码

    /**
     * Trimmed field contents, read again by checkEdit on every confirm tap; now_pwd and new_pwd
     * are what gets sent.
     */
    private String now_pwd, new_pwd, new_pwd_again;
    private Button bt_confirm;// 设置确定按钮


    /**
     * Eye icons, one per password field; each one toggles masking of its own field only.
     */
    private ImageView iv_pwd_setting_see_pwd1, iv_pwd_setting_see_pwd2, iv_pwd_setting_see_pwd3;


    /**
     * Set in onIMServiceConnected; the success handler needs it to clear the login cache.
     */
    private MyService myService;
    /**
     * Views and listeners are set up only inside onIMServiceConnected, so the screen has no
     * handlers until the service binds.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            if (myService != null) {
                init(myService);
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };
    /**
     * Masking state per field: 0 means masked (the start state) and 1 means shown; each tap flips
     * the value and the field's transformation method together.
     */
    private int flag1 = 0;
    private int flag2 = 0;
    private int flag3 = 0;

    /**
     * Runs only once a service is present, so currentUser and the views exist before any listener
     * can fire.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            setMyAppTitle();
            initViews();
            setListener();
        }
    }


    private void setListener() {
        new_pwd = et_new_pwd.getText().toString().trim();
        new_pwd_again = et_new_pwd_again.getText().toString().trim();
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check passes; checkEdit has already shown a toast
                // for the first failing rule.
                if (checkEdit()) {
                    // 提交数据 修改密码
                    PwdSettingManager.instance().reqChartList(PassWordSettingActivity.this,
                            currentUser.getUserId() + "," + now_pwd + "," + new_pwd);
                    // The dialog is shown after the request is issued and stays up until
                    // handleEventMsg closes it.
                    mDialog = DialogUtils.createLoadingDialog(PassWordSettingActivity.this, "正在设置，请稍候!");
                }
            }
        });
        iv_pwd_setting_see_pwd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag1 == 0) {
                    et_now_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                    flag1 = 1;
                } else {
                    et_now_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                    flag1 = 0;
                }
            }
        });
        iv_pwd_setting_see_pwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag2 == 0) {
                    et_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码

                    flag2 = 1;

                } else {
                    et_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码

                    flag2 = 0;
                }
            }
        });
        iv_pwd_setting_see_pwd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag3 == 0) {
                    et_new_pwd_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码

                    flag3 = 1;

                } else {
                    et_new_pwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码

                    flag3 = 0;
                }
            }
        });
    }

    private void initViews() {
        et_now_pwd = (EditText) findViewById(R.id.et_now_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_new_pwd_again = (EditText) findViewById(R.id.et_new_pwd_again);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        iv_pwd_setting_see_pwd1 = (ImageView) findViewById(R.id.iv_pwd_setting_see_pwd1);
        iv_pwd_setting_see_pwd2 = (ImageView) findViewById(R.id.iv_pwd_setting_see_pwd2);
        iv_pwd_setting_see_pwd3 = (ImageView) findViewById(R.id.iv_pwd_setting_see_pwd3);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_setting;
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
    protected void setListeners() {

    }

    @Override
    protected void initSetting() {
        // Only starts binding; init runs later from the connector callback, so the fields are
        // still null at this point.
        imServiceConnector.connect(PassWordSettingActivity.this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the service and stops event delivery so a late result cannot reach a
        // destroyed screen.
        imServiceConnector.disconnect(PassWordSettingActivity.this);
        EventBus.getDefault().unregister(this);
        currentUser = null;
        if (null != mDialog) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
    }

    /**
     * Returns true only when all rules hold; otherwise it shows one toast for the first failing
     * rule and returns false. Example: current "abc123", new "xyz789" twice passes; new "12345"
     * twice fails the length rule.
     */
    private boolean checkEdit() {
        now_pwd = et_now_pwd.getText().toString().trim();
        new_pwd = et_new_pwd.getText().toString().trim();
        new_pwd_again = et_new_pwd_again.getText().toString().trim();
        if (TextUtils.isEmpty(now_pwd)) {
            Toast.makeText(this, "请输入当前密码", Toast.LENGTH_SHORT).show();
        } else if (new_pwd.length() < 6 || new_pwd_again.length() < 6) {
            Toast.makeText(this, "新密码不能小于6位", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(new_pwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(new_pwd_again)) {
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!new_pwd.equals(new_pwd_again)) {
            Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (now_pwd.equals(new_pwd)) {
            Toast.makeText(this, "新密码和原密码相同，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Role 1 gets a white bar, the student back icon and the main text color; role 3 gets the
     * other back icon on the default background; other roles leave the bar unstyled.
     */
    private void setMyAppTitle() {
        TopBarView title = (TopBarView)findViewById(R.id.tbv_main_tittle);
        if(currentUser.getRole() == 1){
            Drawable Ico = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
            title.setAppBackground(ContextCompat.getColor(this,R.color.white));
            title.initViewsVisible(true,true,false,false,false,false);
            title.setLeftIco(Ico).setTitleText("密码设置", Color.WHITE).setCenterTextColor(R.color.main_text_color);
            title.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        else if(currentUser.getRole() == 3){
            Drawable Ico = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            title.initViewsVisible(true,true,false,false,false,false);
            title.setLeftIco(Ico).setTitleText("密码设置", Color.WHITE);
            title.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * EventBus方式接收消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Closes the loading dialog whatever the message type.
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case EventConstants.PASSWORD_SETTING_SUCCESS:
                Toast.makeText(this, "新密码设置成功，请重新登录！！", Toast.LENGTH_SHORT).show();
                // 清空登录缓存
                UserData userData = DBManager.instance().queryUserDataWithLoginName(currentUser.getLoginName());
                if (null != userData) {
                    userData.setIsAutoLogin(false);//自动登录为false
                    userData.setPwd("");//密码为空
                    List<UserData> userDatas = new ArrayList<>();
                    userDatas.add(userData);
                    DBManager.instance().syncUserDataList(userDatas);
                }
                // Clears the in-memory user and the service's cached login data, so the old
                // credentials are not reused.
                MyApplication.setCurrentUser(null);
                myService.getLoginCacheManager().removeCurrentUser(this);
                myService.getLoginCacheManager().removeLoginName(this);
                myService.getLoginCacheManager().removePWD(this);
                myService.getLoginCacheManager().removeUserPosition(this);
                // Finishes this screen, then starts login with the login name filled in when a
                // record was found, then closes all other activities.
                finish();
                Intent intent = new Intent(this, LoginActivity.class);
                if (null != userData) {
                    intent.putExtra("reLoginName", userData.getLoginName());
                }
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
                break;
            case EventConstants.PASSWORD_SETTING_FILD://修改密码失败
                // A failure message carries a ChangePasswordRep, and its error text is shown as
                // is.
                ChangePasswordRep changePasswordRep = (ChangePasswordRep) msg.obj;
                Err erro = changePasswordRep.err();
                Toast.makeText(this, erro.errMsg(), Toast.LENGTH_SHORT).show();
                break;
            // Shows a network-failure toast and leaves the form as it is for another try.
            case 3003:
                CommonUtils.showToast(this, "网络链接异常 加载失败...");
                break;
        }
    }
}
