/*
 * Shows the current user's portrait and name on the mine page and opens account, profile,
 * password, message and class screens from its rows. initSetting binds MyService and registers
 * with EventBus. Once the service connects, init(MyService) reloads the user and initView binds
 * the views, which needs init(View) to have stored the inflated layout in childView already. An
 * update check goes to AppUpDateManager, event 152 stores its answer in appUpdateRep, and update()
 * reads that field once storage permission (request code 1) is granted. The user field is dropped
 * in onPause and fetched again in onResume.
 */
package com.jalreza.teacher.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.student.ui.base.BackHandledInterface;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.AppUpDateManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.BaseInformationActivity;
import com.jalreza.teacher.ui.activity.ClassManagementActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.activity.MessageActivity;
import com.jalreza.teacher.ui.activity.PassWordSettingActivity;
import com.jalreza.teacher.ui.view.CircleImageView;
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

@SuppressWarnings("deprecation")
public class FourthFragment extends BaseFragment implements View.OnClickListener, BackHandledInterface {
    private static final String TAG = FourthFragment.class.getSimpleName();
    private LoginEntity currentUser;
    private View childView;
    private TextView tv_mine_username;
    private RelativeLayout rl_pwd_setting, rl_my_collect, rl_baseinfo, rl_check_update, rl_message;
    private Dialog mDialog;
    private RelativeLayout rl_class_grade;
    private CircleImageView civ_mine_head;
    private MyService myService;
    private AppUpdateRep appUpdateRep;
    /**
     * Bridges to MyService. The connect callback stores the service and runs init(MyService).
     * Disconnection does nothing, so myService keeps its last value.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {

        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            FourthFragment.this.init(myService);
        }

        @Override
        public void onServiceDisconnected() {
        }
    };

    /**
     * Does nothing until a non-null service is supplied. Then the user from MyApplication replaces
     * the one taken in onAttach, and the views are bound.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initView();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity or the cast throws ClassCastException. This early user
        // value is later overwritten by init(MyService) and cleared in onPause.
        currentUser = ((MainActivity) context).getLoginEntity();
    }

    private void initView() {
        civ_mine_head = (CircleImageView) childView.findViewById(R.id.civ_mine_head);
        tv_mine_username = (TextView) childView.findViewById(R.id.tv_mine_username);
        rl_pwd_setting = (RelativeLayout) childView.findViewById(R.id.rl_pwd_setting);
        rl_my_collect = (RelativeLayout) childView.findViewById(R.id.rl_my_collect);
        rl_class_grade = (RelativeLayout) childView.findViewById(R.id.rl_class_manager);
        rl_baseinfo = (RelativeLayout) childView.findViewById(R.id.rl_baseinfo);
        rl_check_update = (RelativeLayout) childView.findViewById(R.id.rl_check_update);
        rl_message = (RelativeLayout) childView.findViewById(R.id.rl_message);
        // The message row is hidden, and a GONE view receives no touches, so the listener set on
        // it below cannot fire while it stays hidden.
        rl_message.setVisibility(View.GONE);
        childView.findViewById(R.id.rl_account).setOnClickListener(this);
        rl_class_grade.setOnClickListener(this);
        tv_mine_username.setOnClickListener(this);
        rl_pwd_setting.setOnClickListener(this);
        rl_my_collect.setOnClickListener(this);
        rl_baseinfo.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        // With a user, Glide loads the portrait and falls back to mine_head_pic on error, and the
        // name is filled in. Without one, only the default picture is set and the name text stays
        // as the layout has it.
        if (currentUser != null) {
            Glide.with(getActivity()).load(currentUser.getPortrait()).error(R.mipmap.mine_head_pic).into(civ_mine_head);
            tv_mine_username.setText(currentUser.getUserName());
        } else {
            civ_mine_head.setImageResource(R.mipmap.mine_head_pic);
        }
    }

    /**
     * Only stores the inflated layout. The view lookups wait for initView, which runs after the
     * service connects.
     */
    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    @Override
    public void onResume() {
        // onPause clears currentUser, so the user is read again here from the service's login
        // cache. Before the service connects it stays null and nothing reloads.
        if (myService != null) {
            currentUser = myService.getLoginCacheManager().getUserData(getActivity());
        }
        // civ_mine_head is non-null only after initView has run, which guards against resuming
        // before the service connection has bound the views.
        if (currentUser != null && civ_mine_head != null) {
            Glide.with(getActivity()).load(currentUser.getPortrait()).error(R.mipmap.mine_head_pic).into(civ_mine_head);
        }
        super.onResume();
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
        // Matches the registration in initSetting. The subscription lasts until onDestroy, beyond
        // onDestroyView, so events can arrive after the service has been disconnected.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the user here makes onResume refetch it from the login cache.
        currentUser = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in initSetting and drops the stored update response. A later
        // update() therefore depends on event 152 arriving again.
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
        return R.layout.fragment_mine;
    }

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    protected void initSetting() {
        // The isRegistered check avoids the exception EventBus throws when one subscriber
        // registers twice, in case initSetting runs again.
        imServiceConnector.connect(getActivity());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every row. Each case only sets its target activity before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.civ_mine_head:
                Toast.makeText(getActivity(), "更换头像", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_account:// 账号管理
                intent.setClass(getActivity(), AccountManActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_baseinfo:// 基本信息
                intent.setClass(getActivity(), BaseInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pwd_setting:// 修改密码
                intent.setClass(getActivity(), PassWordSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message:// 消息管理
                intent.setClass(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_class_manager:// 班级管理
                intent.setClass(getActivity(), ClassManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_check_update:// 检测更新
                // If reading the version code throws, the stack trace is printed and 0 is sent as
                // the current version. The 1 is passed through unchanged.
                int currentVersion = 0;
                try {
                    currentVersion = AppVersionUtils.getAppVersionCode(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUpDateManager.instance().checkServiceVersion(getActivity(), currentVersion, 1);
                break;
        }
    }

    private void update() {
        // Builds the updater from the stored appUpdateRep. The version name and download URL pass
        // straight through, while version and mustUpdate are converted with JavaToFlats. 1002 and
        // 1003 are passed as given.
        MyUpdateAppUtils.from(getActivity()).checkBy(1002).serverVersionName(appUpdateRep.versionName()).serverVersionCode(JavaToFlats.toInteger(appUpdateRep.version())).apkPath(appUpdateRep.downloadUrl()).downloadBy(1003).isForce(JavaToFlats.toBoolean(appUpdateRep.mustUpdate())).update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array leaves both the update and the dialog untouched.
                if (grantResults.length == 0) {
                    break;
                }
                // If granted, update() starts the download. If denied, a ConfirmDialog asks
                // whether to go to settings, and choosing position 1 opens this app's details
                // screen through a "package:" URI.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    update();
                } else {
                    new ConfirmDialog(getActivity(), new Callback() {

                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                startActivity(intent);
                            }
                        }
                    }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
                }
                break;
        }
    }

    @SuppressWarnings("incomplete-switch")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // ThreadMode.MAIN delivers on the main thread, so views are touched directly. Event types
        // not listed fall through the switch unhandled.
        switch (event.what) {
            case 152:// 后台升级包
                // The local copy is saved in the field for update(). When needUpdate converts to
                // false, a toast reports that the installed version is already current.
                AppUpdateRep appUpdateRep = (AppUpdateRep) event.obj;
                this.appUpdateRep = appUpdateRep;
                if (!JavaToFlats.toBoolean(appUpdateRep.needUpdate())) {
                    Toast.makeText(getActivity(), "当前版本为最新版本", Toast.LENGTH_SHORT).show();
                }
                break;

            case EventConstants.SWITCH_ACCOUNT_SUCCESSFUL:
                // civ_mine_head is null until initView runs, so account switches that arrive
                // before then are ignored.
                if (civ_mine_head == null) {
                    break;
                }

                // Only a user whose role is 3 gets the name and portrait refreshed. For any other
                // role, or no user, only the picture is reset to the default and the old name text
                // stays.
                if (currentUser != null && currentUser.getRole() == 3) {
                    tv_mine_username.setText(currentUser.getUserName());
                    Glide.with(getActivity()).load(currentUser.getPortrait()).error(R.mipmap.mine_head_pic).into(civ_mine_head);
                } else {
                    civ_mine_head.setImageResource(R.mipmap.mine_head_pic);
                }
                break;
        }
    }

}
