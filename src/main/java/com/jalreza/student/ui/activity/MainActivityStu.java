/*
 * Student home screen that waits for a background service to bind, then uses its cached account to
 * log in again if needed, and builds a three-tab screen. Startup runs in a fixed order:
 * initSetting connects the service connector and registers for EventBus, the connector callback
 * runs init, and init builds data, views, fragments and tab listeners in that order. Login, socket
 * and app-update results arrive as EventBus events on the main thread. Login or socket failures
 * while online clear the cached credentials and send the user back to the login screen. The
 * wrong-topic tab's title bar opens popups whose subject or grade choice is posted back out as an
 * EventMessage.
 */
package com.jalreza.student.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.entity.StuWrongTopicSubject;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.student.ui.fragment.StuExerciseFragment;
import com.jalreza.student.ui.fragment.StuMineFragment;
import com.jalreza.student.ui.fragment.StuWrongTopicFragment;
import com.jalreza.student.ui.view.ReadHomeworkDialog;
import com.jalreza.student.utils.GradeAndClassUtil;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.AppUpDateManager;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.LoginActivity;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.AppVersionUtils;
import com.jalreza.teacher.utils.BackHandlerHelper;
import com.jalreza.teacher.utils.LoginErrorTipUtils;
import com.jalreza.teacher.utils.MyUpdateAppUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.UserInfoCacheUtils;
import com.jalreza.util.JavaToFlats;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import customview.ConfirmDialog;
import feature.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivityStu extends BaseActivity {
    public static final String TAG = "MainActivityStu";
    /**
     * Tab bar with three radio buttons; its first child is checked in initListeners before any
     * listener is attached.
     */
    private RadioGroup rg_stu_main__home;
    private FragmentManager manager;
    /**
     * The fragment that showFragment treats as visible and hides on the next switch; initFragment
     * points it at the exercise fragment.
     */
    private Fragment currentFragment;
    /**
     * Fragments kept in tab order: 0 exercise, 1 wrong topic, 2 mine. onDestroy clears the list
     * and sets it to null.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment mBackHandedFragment;
    private boolean hadIntercept;
    /**
     * Cached credentials read in init; loginName is also handed to the login screen by reLogin
     * under "reLoginName".
     */
    private String passWord;
    private String loginName;
    private TopBarView tbv_tittle;
    private BaseFragment stuExerciseFragment;
    private BaseFragment stuWrongTopicFragment;
    private BaseFragment stuMineFragment;
    /**
     * User read from the service's login cache; if its autoLogin flag is false when the activity
     * is destroyed, onDestroy wipes the cached user data.
     */
    private LoginEntity currentUser;
    private boolean loginSuccess = false;
    private LoginEvent loginEvent = LoginEvent.NONE;

    /**
     * Ten subject entries built by getPopupWindowDatas; the subject grid shows them in list order
     * and the click handler reads the same index back.
     */
    private List<StuWrongTopicSubject> stuWrongTopicSubjects;
    /**
     * Holds the most recently created popup; every show call replaces it, and the click handlers
     * dismiss whatever it holds at click time.
     */
    private PopupWindow popupWindow;
    private String info;
    /**
     * Last login result whose reqFrom matched TAG; stored before dispatch so onLoginSuccess can
     * read it.
     */
    private LoginEntity loginEntity;
    private MyService myService;
    /**
     * Grade labels for the "classes" popup, computed from currentUser in initDatas and recomputed
     * from loginEntity after a successful login.
     */
    private List<String> stringss;
    /**
     * Kept between the storage permission request and update(), which reads it once permission is
     * granted.
     */
    private AppUpdateRep appUpdateRep;

    /**
     * Service binding is the trigger for building the screen: until onIMServiceConnected runs
     * init, no fragments, tabs or title bar are set up.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {
        }
    };


    /**
     * If the service is null nothing is built. Online, with no "loginEntity" extra and both cached
     * name and password present, a background login tagged with TAG starts. If both are empty, the
     * database's current user is tried; with none found the user is sent to LoginActivity. With
     * the extra present or only one credential present, no login is made. Offline, no login is
     * attempted, but the views are still built either way.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = myService.getLoginCacheManager().getUserData(this);
            if (currentUser != null) {
                // 读取最后一次的登录账号和密码
                loginName = currentUser.getLoginName();
                passWord = currentUser.getPassword();
            }

            // When a caller passes this extra, the cached-credential login below is skipped.
            LoginEntity userDate = (LoginEntity) getIntent().getSerializableExtra("loginEntity");

            if (NetStateUtils.isNetworkConnected(this)) {
                if (userDate == null && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(passWord)) {
                    // The outcome comes back as a LoginEntity event whose reqFrom equals TAG and
                    // is handled by onEventMainThread(LoginEntity).
                    LoginManager.instance().login(loginName, passWord,TAG);
                } else if (TextUtils.isEmpty(loginName) && TextUtils.isEmpty(passWord)) {
                    UserData userData = DBManager.instance().queryCurrentUser();
                    if (userData != null) {
                        LoginManager.instance().login(userData.getLoginName(), userData.getPwd(),TAG);
                    } else {
                        Toast.makeText(this, "信息验证失败，请重新登录！", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }
            // initDatas must run before initViews, and initViews before initListeners, because the
            // listeners use the radio group and fragments that initViews creates.
            initDatas();
            initViews();
            setAdapter();
            initListeners();
        }

    }

    /**
     * Hides the title bar because the starting exercise tab has none, and asks for a server
     * version check. If the local version code lookup throws, version stays 0 and is still sent.
     */
    private void initDatas() {
        getPopupWindowDatas();
        tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.setVisibility(View.GONE);
        int version = 0;
        try {
            version = AppVersionUtils.getAppVersionCode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUpDateManager.instance().checkServiceVersion(this, version, 1);
        if (currentUser != null) {
            stringss = GradeAndClassUtil.getStudentGradeHistory(currentUser.getScType(), currentUser.getYear(),false);

        }
    }


    /**
     * Checking the first button before the listener exists means this initial check fires no
     * callback, so the exercise fragment shown by initViews stays as it is.
     */
    private void initListeners() {
        ((RadioButton) rg_stu_main__home.getChildAt(0)).setChecked(true);
        rg_stu_main__home.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each button sets the title bar for its tab index and shows the matching
                // fragment; any other id does nothing.
                switch (checkedId) {
                    case R.id.rb_stu_main_exercise:
                        setMyAppTitle(0);
                        showFragment(stuExerciseFragment);
                        break;
                    case R.id.rb_stu_main_wrong_topic:
                        setMyAppTitle(1);
                        showFragment(stuWrongTopicFragment);
                        break;
                    case R.id.rb_stu_main_mine:
                        setMyAppTitle(2);
                        showFragment(stuMineFragment);
                        break;
                }

            }
        });
    }

    private void setAdapter() {
    }

    /**
     * initFragment already adds the exercise fragment and sets it as current, so the following
     * showFragment call finds it current and does nothing.
     */
    private void initViews() {
        rg_stu_main__home = (RadioGroup) findViewById(R.id.rg_stu_main__home);
        initFragment();
        showFragment(stuExerciseFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: 执行了");
        if (currentUser != null) {
            if (!currentUser.isAutoLogin())
                UserInfoCacheUtils.cheanData(myService, this, currentUser);
        }
        imServiceConnector.disconnect(this);
        EventBus.getDefault().unregister(this);
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (stuWrongTopicSubjects != null) {
            stuWrongTopicSubjects.clear();
            stuWrongTopicSubjects = null;
        }
        loginEntity = null;
        currentUser = null;
        myService = null;
    }

    /**
     * Index 0 hides the bar. Index 1 shows a left classify icon, a title and a right grade picker,
     * and attaches both click listeners again on each selection. Index 2 shows only the title;
     * other values leave the bar unchanged.
     */
    private void setMyAppTitle(int checkIndex) {
        switch (checkIndex) {
            case 0:
                tbv_tittle.setVisibility(View.GONE);
                break;
            case 1:
                Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.stu_wrong_topic_classify_selector);
                tbv_tittle.setVisibility(View.VISIBLE);
                tbv_tittle.initViewsVisible(true, true, false, true, false, false);
                tbv_tittle.setLeftIco(drawableLeft)
                        .setTitleText("错题本", Color.WHITE)
                        .setRightText("年级", R.mipmap.main_activity_stu_pull_down);
                tbv_tittle.setCenterTextColor(R.color.main_text_color);
                tbv_tittle.setRightTextColor(R.color.main_bg_color);

                tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Anchors the subject popup to the whole bar, so it drops below the bar
                        // across its width.
                        showTipPopupWindow(tbv_tittle, "subjects");
                    }
                });
                tbv_tittle.setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Anchors the grade list under the right-hand text view itself rather than
                        // the whole bar.
                        TextView tv_tittle_right = (TextView) tbv_tittle.findViewById(R.id.tv_tittle_right);
                        showTipPopupWindow(tv_tittle_right, "classes");
                    }
                });
                break;
            case 2:
                tbv_tittle.setVisibility(View.VISIBLE);
                tbv_tittle.initViewsVisible(false, true, false, false, false, false);
                tbv_tittle.setTitleText("我的", Color.WHITE).setCenterTextColor(R.color.main_text_color);

                break;
        }
    }

    /**
     * Passing the already-current fragment does nothing. Otherwise the old fragment is hidden, and
     * the new one is added to the container on its first display or only shown after that. This
     * uses commit, unlike the commitAllowingStateLoss in initFragment.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_main_frg, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }


    /**
     * Only the exercise fragment is added here. The other two are created now but only join the
     * container when showFragment first displays them.
     */
    private void initFragment() {
        manager = getSupportFragmentManager();
        stuExerciseFragment = new StuExerciseFragment();
        stuWrongTopicFragment = new StuWrongTopicFragment();
        stuMineFragment = new StuMineFragment();
        fragments.add(0, stuExerciseFragment);
        fragments.add(1, stuWrongTopicFragment);
        fragments.add(2, stuMineFragment);
        currentFragment = stuExerciseFragment;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.fl_main_frg, currentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(this);
        EventBus.getDefault().register(this);


    }

    @Override
    protected void setListeners() {

    }

    /**
     * Shows a dialog whose close callback always opens NewsActivity and dismisses itself, whatever
     * the confirm flag is.
     */
    public void ReadTheHomework() {
        ReadHomeworkDialog dialog = new ReadHomeworkDialog(this, R.style.dialog, new ReadHomeworkDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                Intent intent = new Intent(MainActivityStu.this, NewsActivity.class);
                startActivity(intent);
                Toast.makeText(MainActivityStu.this, "批阅练习", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_student;
    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the first chance to consume the press; the default back behaviour
        // runs only when it returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    /**
     * The "subjects" popup spans the full width with no dimming. The "classes" popup wraps its
     * content and dims the window to 0.6, and the dismiss listener restores it. Any other type
     * leaves popupWindow as it was before the content is attached.
     */
    private void showTipPopupWindow(View anchorView, String type) {
        View contentView = showPopupWindow(type);
        if (type.equals("subjects")) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (type.equals("classes")) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            backgroundAlpha(0.6f);
        }
        // Giving the window a background lets touches outside it and the back key dismiss the
        // popup on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        contentView.measure(0, 0);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
//      解决键盘挡住popupWindow底部的内容的问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Shows the popup directly below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Inflates and wires the content for "subjects" or "classes"; any other type returns null.
     */
    private View showPopupWindow(final String type) {
        View contentView = null;
        if (type.equals("subjects")) {
            contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_stu_subject_selected, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            GridView gridView = (GridView) contentView.findViewById(R.id.gv_stu_subject_selected);
            TextView textView = (TextView) contentView.findViewById(R.id.tv_pop_bg);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The background text view acts as a tap-to-close area for the subject popup.
                    popupWindow.dismiss();
                }
            });
            // With four columns, the ten subjects fill rows of 4, 4 and 2.
            gridView.setNumColumns(4);
            gridView.setAdapter(new CommonAdapter<StuWrongTopicSubject>(this, R.layout.item_gride_subject, stuWrongTopicSubjects) {
                @Override
                protected void convert(ViewHolder viewHolder, StuWrongTopicSubject item, int position) {
                    viewHolder.setText(R.id.tv_item_grid_subject, item.getSubject());
                    TextView tv_item_grid_subject = (TextView) viewHolder.getView(R.id.tv_item_grid_subject);
                    Drawable drawable = ContextCompat.getDrawable(mContext, item.getPic());
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                    // minimum size is applied first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_item_grid_subject.setCompoundDrawables(null, drawable, null, null);

                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position indexes the same list the adapter shows. Its subject
                    // name is posted as an EventMessage with what 1007, then the popup closes.
                    info = stuWrongTopicSubjects.get(position).getSubject();
                    EventMessage msg = EventMessage.obtainMessage();
                    msg.what = 1007;
                    msg.obj = info;
                    EventBus.getDefault().post(msg);
                    popupWindow.dismiss();
                }
            });
        } else if (type.equals("classes")) {
            contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_stu_class_selected, null);
            ListView listView = (ListView) contentView.findViewById(R.id.lv_stu_subject_selected);
            // A null grade list is shown as an empty list, so no row exists to click and
            // stringss.get is never reached with a null list.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, stringss != null ? stringss : new ArrayList<String>()));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Posts the clicked grade label with what 1008 and closes the popup.
                    info = stringss.get(position);
                    EventMessage msg = EventMessage.obtainMessage();
                    msg.what = 1008;
                    msg.obj = info;
                    EventBus.getDefault().post(msg);
                    popupWindow.dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * Restores full window opacity on every dismiss. After the subject popup, which never dimmed,
     * this only clears a flag that was not set.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0F);
        }
    }

    /**
     * A value of exactly 1.0 clears FLAG_DIM_BEHIND and any other value adds it. For example, 0.6
     * makes the window 60% opaque with dimming on.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1.0F) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    /**
     * Builds a new list on each call: the "all" entry first, then nine subjects. This order is the
     * grid order and the index the click handler reads.
     */
    public void getPopupWindowDatas() {
        stuWrongTopicSubjects = new ArrayList<>();
        StuWrongTopicSubject stuWrongTopicSubject1 = new StuWrongTopicSubject();
        stuWrongTopicSubject1.setPic(R.drawable.stu_wrong_topic_all_subject);
        stuWrongTopicSubject1.setSubject("全部");

        StuWrongTopicSubject stuWrongTopicSubject2 = new StuWrongTopicSubject();
        stuWrongTopicSubject2.setPic(R.drawable.stu_wrong_topic_language);
        stuWrongTopicSubject2.setSubject("语文");

        StuWrongTopicSubject stuWrongTopicSubject3 = new StuWrongTopicSubject();
        stuWrongTopicSubject3.setPic(R.drawable.stu_wrong_topic_math);
        stuWrongTopicSubject3.setSubject("数学");

        StuWrongTopicSubject stuWrongTopicSubject4 = new StuWrongTopicSubject();
        stuWrongTopicSubject4.setPic(R.drawable.stu_wrong_topic_english);
        stuWrongTopicSubject4.setSubject("英语");

        StuWrongTopicSubject stuWrongTopicSubject5 = new StuWrongTopicSubject();
        stuWrongTopicSubject5.setPic(R.drawable.stu_wrong_topic_physics);
        stuWrongTopicSubject5.setSubject("物理");

        StuWrongTopicSubject stuWrongTopicSubject6 = new StuWrongTopicSubject();
        stuWrongTopicSubject6.setPic(R.drawable.stu_wrong_topic_chemistry);
        stuWrongTopicSubject6.setSubject("化学");

        StuWrongTopicSubject stuWrongTopicSubject7 = new StuWrongTopicSubject();
        stuWrongTopicSubject7.setPic(R.drawable.stu_wrong_topic_biology);
        stuWrongTopicSubject7.setSubject("生物");

        StuWrongTopicSubject stuWrongTopicSubject8 = new StuWrongTopicSubject();
        stuWrongTopicSubject8.setPic(R.drawable.stu_wrong_topic_polity);
        stuWrongTopicSubject8.setSubject("政治");

        StuWrongTopicSubject stuWrongTopicSubject9 = new StuWrongTopicSubject();
        stuWrongTopicSubject9.setPic(R.drawable.stu_wrong_topic_history);
        stuWrongTopicSubject9.setSubject("历史");

        StuWrongTopicSubject stuWrongTopicSubject10 = new StuWrongTopicSubject();
        stuWrongTopicSubject10.setPic(R.drawable.stu_wrong_topic_geography);
        stuWrongTopicSubject10.setSubject("地理");

        stuWrongTopicSubjects.add(stuWrongTopicSubject1);
        stuWrongTopicSubjects.add(stuWrongTopicSubject2);
        stuWrongTopicSubjects.add(stuWrongTopicSubject3);
        stuWrongTopicSubjects.add(stuWrongTopicSubject4);
        stuWrongTopicSubjects.add(stuWrongTopicSubject5);
        stuWrongTopicSubjects.add(stuWrongTopicSubject6);
        stuWrongTopicSubjects.add(stuWrongTopicSubject7);
        stuWrongTopicSubjects.add(stuWrongTopicSubject8);
        stuWrongTopicSubjects.add(stuWrongTopicSubject9);
        stuWrongTopicSubjects.add(stuWrongTopicSubject10);
    }

    /**
     * Pager adapter whose page positions map directly to list indices and whose page count is the
     * list size.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {
        ArrayList<BaseFragment> list;

        public MyFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }

    }

    /**
     * Codes 0 to 4 each log and toast a network-state message: 0 for no usable network, 1 for
     * Wi-Fi, and 2 to 4 for mobile generations. Any other code shows nothing beyond what super
     * does.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 0:
                Log.d(TAG, "onNetChange: 网络不给力，请检查网络设置。");
                Toast.makeText(this, "网络不给力，请检查网络设置。", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Log.d(TAG, "onNetChange: 当前是Wifi。");
                Toast.makeText(this, "当前是Wifi。", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Log.d(TAG, "onNetChange: 当前是2G。");
                Toast.makeText(this, "当前是2G。", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Log.d(TAG, "onNetChange: 当前是3G。");
                Toast.makeText(this, "当前是3G。", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Log.d(TAG, "onNetChange: 当前是4G。");
                Toast.makeText(this, "当前是4G。", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * The body is empty and super is not called, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * LOCAL_LOGIN_SUCCESS and LOGIN_OK both count as success, and the two failure kinds go to
     * onLoginFailure. Other values are ignored. MAIN thread mode lets the handlers show toasts and
     * start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        Log.d(TAG, "onEventMainThread: ");
        switch (event) {
            case LOCAL_LOGIN_SUCCESS:
            case LOGIN_OK:
                onLoginSuccess();
                break;
            case LOGIN_AUTH_FAILED:
            case LOGIN_INNER_FAILED:
                onLoginFailure(event);
                break;
        }
    }

    /**
     * Each of the three connection-loss events is handled the same way; other socket events only
     * get logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketEvent event) {
        Log.d(TAG, "onEventMainThread: " + event);
        switch (event) {
            case CONNECT_MSG_SERVER_FAILED:
            case REQ_MSG_SERVER_ADDRS_FAILED:
            case MSG_SERVER_DISCONNECTED:
                onSocketFailure(event);
                break;
        }
    }

    /**
     * When a login result from this activity's own request is stored, the grade list is rebuilt
     * from it and the result is saved to the database marked for auto-login. On the LoginEvent
     * path, loginEntity may still be null, and then only the success flag is set.
     */
    public void onLoginSuccess() {
        if (loginEntity != null) {
            stringss = GradeAndClassUtil.getStudentGradeHistory(loginEntity.getScType(), loginEntity.getYear(),false);
            loginEntity.setAutoLogin(true);
            UserInfoCacheUtils.setUserDataInDB(loginEntity);
        }
        if (fragments == null && fragments.size() == 0) {
            initFragment();
        }

        loginSuccess = true;
    }

    /**
     * Offline, the user only sees the toast and stays here; online, the cached credentials are
     * cleared and the login screen opens.
     */
    public void onLoginFailure(LoginEvent event) {
        String errorTip = LoginErrorTipUtils.getLoginErrorTip(event);
        Toast.makeText(this, "" + errorTip, Toast.LENGTH_SHORT).show();
        if (NetStateUtils.isNetworkConnected(this)) {
            reLogin();
        }
    }

    /**
     * The loginName field is untouched by the cache removals, so the login screen still receives
     * the last name after the stored name and password are cleared.
     */
    private void reLogin() {
        LoginCacheManager.instance().removeCurrentUser(this);
        LoginCacheManager.instance().removeLoginName(this);
        LoginCacheManager.instance().removePWD(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("reLoginName", loginName);
        startActivity(intent);
        finish();
    }

    /**
     * Ignores results requested by other screens; the server's error text is shown with a request
     * to log in again.
     */
    public void onLoginFailure(LoginEntity loginEntity) {
        if (TAG.equals(loginEntity.getReqFrom())) {
            String errorTip = loginEntity.getErrMsg();
            Toast.makeText(this, "" + errorTip + "请重新登录", Toast.LENGTH_SHORT).show();
            if (NetStateUtils.isNetworkConnected(this)) {
                // the login screen would otherwise log the refused user in automatically again
                if (currentUser != null) {
                    currentUser.setAutoLogin(false);
                }
                reLogin();
            }
        }
    }

    /**
     * Maps the socket event to a message and, if online, forces a fresh login just like a login
     * failure.
     */
    public void onSocketFailure(SocketEvent event) {
        String errorTip = LoginErrorTipUtils.getSocketErrorTip(event);
        Toast.makeText(this, "" + errorTip, Toast.LENGTH_SHORT).show();
        if (NetStateUtils.isNetworkConnected(this)) {
            reLogin();
        }
    }

    /**
     * Only results whose reqFrom equals TAG are handled. Success needs both an error code other
     * than 111 and a null error message; for example, code 0 with any message still counts as a
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEntity loginEntity) {
        if (TAG.equals(loginEntity.getReqFrom())) {
            Log.d(TAG, "onEventMainThread: ");
            this.loginEntity = loginEntity;
            if (loginEntity.getErrCode() != 111 && loginEntity.getErrMsg() == null) {
                onLoginSuccess();
            } else {
                onLoginFailure(loginEntity);
            }
        }
    }

    /**
     * Only code 152 is handled, and its obj is read as an AppUpdateRep. Below Android M, storage
     * permission comes at install time, so the update runs at once. Otherwise it runs only if
     * write permission is already granted, or else request code 1 is used and the flow continues
     * in onRequestPermissionsResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        switch (event.what) {
            case 152:
                AppUpdateRep appUpdateRep = (AppUpdateRep) event.obj;
                this.appUpdateRep = appUpdateRep;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    update();
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        update();
                    } else
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
        }
    }

    /**
     * Converts the server's version code and force flag through JavaToFlats before building the
     * update request. Any exception, including a null appUpdateRep, is only printed, and no update
     * happens.
     */
    private void update() {
        try {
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

    /**
     * Results are also forwarded to EasyPermissions. For request 1, an empty grantResults array
     * counts as a denial. A denial opens a dialog whose choice 1 opens this app's system settings
     * page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    update();
                } else {
                    // Permission Denied
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int i) {
                            if (i == 1) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri
                                        .parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }
                    });
                    confirmDialog.setContent("暂无读写SD卡权限\n是否前往设置？").show();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always shows the prompt.
     */
    private long firstTime = 0;

    /**
     * 双击退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press more than 1000 ms after the last prompt toasts again and resets the timer.
        // A press within 1000 ms finishes the activity and ends the process. For example, prompts
        // at 5000 then a press at 5800 (800 ms) exits, while a press at 6200 (1200 ms) prompts
        // again. Back key-downs are consumed either way.
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - firstTime > 1000) {
                Toast.makeText(this, "双击退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
