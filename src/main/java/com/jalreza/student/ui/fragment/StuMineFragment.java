/*
 * Shows the logged-in student's profile (portrait, name, school, grade and class), and its rows
 * open the account, basic information and password screens. initSetting binds the service and
 * registers on the event bus. When the service connects, init reads the current user and builds
 * the views, so the views stay null until then. The update row asks AppUpDateManager for the
 * server version; event 152 brings the reply, which is stored for update() to use once permission
 * request 1 is granted. A switch-account event reloads the user from the login cache and redraws
 * the profile.
 */
package com.jalreza.student.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.ui.base.BackHandledInterface;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.AppUpDateManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.BaseInformationActivity;
import com.jalreza.teacher.ui.activity.PassWordSettingActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.AppVersionUtils;
import com.jalreza.teacher.utils.BackHandlerHelper;
import com.jalreza.teacher.utils.MyUpdateAppUtils;
import com.jalreza.util.JavaToFlats;
import com.jalreza.teacher.common.constans.EventConstants;

import customview.ConfirmDialog;

import feature.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuMineFragment extends BaseFragment implements View.OnClickListener, BackHandledInterface {
    private View childView;
    private ImageView iv_stu_mine_fragment_head_pic;
    private TextView tv_stu_mine_fragment_userName;
    private TextView tv_stu_mine_fragment_school;
    private TextView tv_stu_mine_fragment_grade_class;
    private RelativeLayout rl_baseinfo;
    private RelativeLayout rl_pwd_setting;
    private RelativeLayout rl_system_message;
    private RelativeLayout rl_check_update;
    private RelativeLayout rl_stu_account;
    private Dialog mDialog;
    private static final String TAG = StuMineFragment.class.getSimpleName();
    private MyService myService;
    private LoginEntity currentUser;
    /**
     * Server update details from event 152. update() reads it, so it must be set first.
     */
    private AppUpdateRep appUpdateRep;

    /**
     * Once connected, stores the service and builds the views with the current user.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    /**
     * With a null service nothing is built and the views stay null. The null checks in onResume
     * and handleEventMsg allow for this.
     */
    private void init(MyService myService) {

        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initView();
        }
    }

    /**
     * Undoes the service binding from initSetting, drops the cached user and update reply, and
     * closes any open dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imServiceConnector.disconnect(getActivity());
        currentUser = null;
        appUpdateRep = null;
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_mine;
    }

    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    @Override
    public void onResume() {
        // Reads the user from the login cache on every resume, so the portrait is reloaded. This
        // is skipped until the service is set and the views exist.
        if (myService != null) {
            currentUser = myService.getLoginCacheManager().getUserData(getActivity());
        }
        if (currentUser != null && iv_stu_mine_fragment_head_pic != null) {
            Glide.with(getActivity()).load(currentUser.getPortrait()).error(R.mipmap.stu_mine_fragment_head_pic).into(iv_stu_mine_fragment_head_pic);
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so onResume reads the user fresh each time.
        currentUser = null;
    }

    /**
     * Looks up the views and fills them from currentUser. With no user, only the default portrait
     * is set.
     */
    private void initView() {
        iv_stu_mine_fragment_head_pic = (ImageView) childView.findViewById(R.id.iv_stu_mine_fragment_head_pic);
        tv_stu_mine_fragment_userName = (TextView) childView.findViewById(R.id.tv_stu_mine_fragment_userName);
        tv_stu_mine_fragment_school = (TextView) childView.findViewById(R.id.tv_stu_mine_fragment_school);
        tv_stu_mine_fragment_grade_class = (TextView) childView.findViewById(R.id.tv_stu_mine_fragment_grade_class);
        rl_pwd_setting = (RelativeLayout) childView.findViewById(R.id.rl_stu_pwd_setting);
        rl_baseinfo = (RelativeLayout) childView.findViewById(R.id.rl_stu_baseinfo);
        rl_system_message = (RelativeLayout) childView.findViewById(R.id.rl_stu_system_message);
        rl_stu_account = (RelativeLayout) childView.findViewById(R.id.rl_stu_account);
        rl_check_update = (RelativeLayout) childView.findViewById(R.id.rl_check_update);
        if (currentUser != null) {
            // Shows the grade, then "年级", then the class type. For example, grade 3 gives "3年级"
            // followed by the class type.
            tv_stu_mine_fragment_grade_class.setText(currentUser.getGrade() + "年级" + currentUser.getClassType());
            tv_stu_mine_fragment_userName.setText(currentUser.getUserName());
            tv_stu_mine_fragment_school.setText(currentUser.getScName());
            Glide.with(getActivity()).load(currentUser.getPortrait()).error(R.mipmap.stu_mine_fragment_head_pic).into(iv_stu_mine_fragment_head_pic);
        } else {
            iv_stu_mine_fragment_head_pic.setImageResource(R.mipmap.stu_mine_fragment_head_pic);
        }
        rl_baseinfo.setOnClickListener(this);
        rl_pwd_setting.setOnClickListener(this);
        rl_system_message.setOnClickListener(this);
        rl_stu_account.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Closes the dialog whenever the fragment becomes hidden.
        if (!isVisible) {
            DialogUtils.closeDialog(mDialog);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_stu_account://账户管理
                intent.setClass(getActivity(), AccountManActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_stu_baseinfo://基本信息
                intent.setClass(getActivity(), BaseInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_stu_pwd_setting://密码设置
                intent.setClass(getActivity(), PassWordSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_check_update://检查更新
                // If the version code cannot be read, the check still runs with version 0.
                int version = 0;
                try {
                    version = AppVersionUtils.getAppVersionCode(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUpDateManager.instance().checkServiceVersion(getActivity(), version, 1);
                break;
            default:
                break;
        }

    }


    /**
     * Passes the stored update details to MyUpdateAppUtils: server version name and code, APK URL,
     * and whether the update is forced. appUpdateRep must already be set by event 152.
     */
    private void update() {
        MyUpdateAppUtils.from(getActivity())
                .checkBy(1002)
                .serverVersionName(appUpdateRep.versionName())
                .serverVersionCode(JavaToFlats.toInteger(appUpdateRep.version()))
                .apkPath(appUpdateRep.downloadUrl())
                .downloadBy(1003)
                .isForce(JavaToFlats.toBoolean(appUpdateRep.mustUpdate()))
                .update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // If the permission is granted, the update starts. If it is denied or the result
                // is empty, a dialog asks whether to open this app's system settings page;
                // choosing position 1 opens it by package name.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    update();
                } else {
                    new ConfirmDialog(getActivity(), new Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.parse("package:"
                                        + getActivity().getPackageName()));
                                startActivity(intent);
                            }
                        }

                    }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
                }
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns whatever BackHandlerHelper reports for this fragment.
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        DialogUtils.closeDialog(mDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DialogUtils.closeDialog(mDialog);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(getActivity());
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Read for every event. Before myService is set, it falls back to the connector's service,
        // or to no user while that is still null.
        LoginEntity loginEntity;
        if (myService != null) {
            loginEntity = myService.getLoginCacheManager().getUserData(getActivity());
        } else if (imServiceConnector.getMyService() != null) {
            loginEntity = imServiceConnector.getMyService().getLoginCacheManager().getUserData(getActivity());
        } else {
            loginEntity = null;
        }


        switch (msg.what) {
            case 152:
                // Keeps the reply for update(). Only when no update is needed does it tell the
                // user the app is current.
                AppUpdateRep appUpdateRep = (AppUpdateRep) msg.obj;
                this.appUpdateRep = appUpdateRep;
                if (!JavaToFlats.toBoolean(appUpdateRep.needUpdate())) {
                    Toast.makeText(getActivity(), "当前版本为最新版本", Toast.LENGTH_SHORT).show();
                }

                break;
            case EventConstants.SWITCH_ACCOUNT_SUCCESSFUL://刷新用户信息
                // The views are null until initView has run.
                if (iv_stu_mine_fragment_head_pic == null) {
                    break;
                }
                // Only role 1 gets its own portrait, with the student placeholder if loading
                // fails. Any other role, or no user, shows the generic head picture.
                if (loginEntity != null && loginEntity.getRole() == 1) {
                    Glide.with(getActivity()).load(loginEntity.getPortrait()).error(R.mipmap.stu_mine_fragment_head_pic).into(iv_stu_mine_fragment_head_pic);
                } else {
                    iv_stu_mine_fragment_head_pic.setImageResource(R.mipmap.mine_head_pic);
                }
                // Text fields are refreshed only when a user was found; otherwise the old text
                // stays.
                if (loginEntity != null) {
                    tv_stu_mine_fragment_userName.setText(loginEntity.getUserName());
                    tv_stu_mine_fragment_school.setText(loginEntity.getScName());
                    tv_stu_mine_fragment_grade_class.setText(loginEntity.getGrade() + "年级" + loginEntity.getClassType());
                }

                break;
            default:
                break;
        }
    }
}
