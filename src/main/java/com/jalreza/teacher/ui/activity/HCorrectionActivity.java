/*
 * Runs a teacher's grading screen for one exam, with one pager page per question. initData asks
 * CorrecTionManager for the exam's answer sheets, and handleEventMsg receives the result over
 * EventBus as a map from question key to student sheets. disposeRepData turns the map's keys into
 * mTitle, which orders the pager pages and the cells of the question-picker grid. It also derives
 * a preference key and opens the first question that still has an ungraded sheet. Each page change
 * rebuilds the selection map and the per-question finished/unfinished colours that the grid
 * adapter reads. Permission requests for recording and a chain of three guide overlays run
 * alongside.
 */
package com.jalreza.teacher.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.HomePopInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.CorrecTionManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.HCorrectionView;
import com.jalreza.teacher.ui.view.NoScrollViewPager;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <pre>
 * 教师批阅界面2
 * </pre>
 */

public class HCorrectionActivity extends CustomActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra key that carries a serialized LookTopicReq, not a bare id; it is read in
     * initData and forwarded by startCorrectionActivity.
     */
    public static final String EXAMID = "CORRECTIONACTIVITY_EXAMID";
    /**
     * Intent extra key for the grading mode string; "score" and "rightOrWrong" are the only values
     * the code tests, and any other value makes every question count as finished-unknown (no
     * colour entry, first page chosen).
     */
    public static final String EXAMINESWAYS = "CORRECTIONACTIVITY_EXAMINESWAYS";
    /**
     * Question keys as strings, in the keySet order of questionUserMap; an index into this list is
     * both the pager page position and the grid cell position.
     */
    private List<String> mTitle = new ArrayList<>();
    private CustomPagerAdapter mCustomPagerAdapter;
    private PopupWindow mScreenPopupWindow;
    private RecyclerView mRecyclerView;
    private LookTopicReq mLookTopicReq;
    private Dialog mDialog;
    private TextView mTv_classes;
    private String mExaminesways;
    /**
     * Grid position to selection flag: 1 for the current page, 2 for every other page; rebuilt on
     * each page selection.
     */
    private Map<Integer, Integer> mIndexSelect = new HashMap<>();
    /**
     * Question key (not position) to status: 3 if at least one sheet is still ungraded, 4 if all
     * are graded; only filled for the "score" and "rightOrWrong" modes.
     */
    private Map<Integer, Integer> indexColors = new HashMap<>();
    /**
     * Question key to that question's student sheets; the field is set by disposeRepData and read
     * by the pager adapter and the finish check.
     */
    private Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap;

    @Override
    protected void onDestroy() {
        // The adapter's onDestroy walks mViewPager's children, so it relies on the views still
        // existing after super.onDestroy.
        super.onDestroy();
        // Unregistering stops later manager events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
        if (mDialog != null)
            DialogUtils.closeDialog(mDialog);
        if (mCustomPagerAdapter != null)
            mCustomPagerAdapter.onDestroy();
        mTitle = null;
        questionUserMap = null;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hcorrection;
    }

    @Override
    public void initData() {
        // Runs on every entry; the outcome is mirrored into shared preferences rather than
        // blocking loading.
        requestPermission();
        // Registration comes before the request so this activity is already a subscriber when the
        // manager posts its result.
        EventBus.getDefault().register(this);
        mExaminesways = (String) getIntent().getSerializableExtra(EXAMINESWAYS);
        mLookTopicReq = (LookTopicReq) getIntent().getSerializableExtra(EXAMID);
        // Closed in handleEventMsg for codes 99, 100 and 103; other codes leave it open.
        mDialog = DialogUtils.createLoadingDialog(this, "加载中");
        CorrecTionManager.instance().doExamination(this, mLookTopicReq.getExamId());
    }

    /*
     *****************************************申请权限************************************
     */
    private static final int VOICE_REQUEST_CODE = 0x42;

    /**
     * The "PERMISSIONS_OK" preference is written when RECORD_AUDIO is held or granted and removed
     * when it is missing or denied, so its presence tracks the latest known state.
     */
    private void requestPermission() {
        boolean result = EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
        if (result) {
            setPerosionResult();
        } else {
            removePersionResult();
            EasyPermissions.requestPermissions(this, "批阅评语需要录音权限", VOICE_REQUEST_CODE, Manifest.permission.RECORD_AUDIO);
        }
    }

    private void setPerosionResult() {
        SharePrefUtil.create(this).saveString("PERMISSIONS_OK", "PERMISSIONS_OK");
    }

    private void removePersionResult() {
        SharePrefUtil.create(this).remove("PERMISSIONS_OK");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions maps the raw result to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The request code filters out results of other permission requests.
        if (requestCode == VOICE_REQUEST_CODE) {
            setPerosionResult();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == VOICE_REQUEST_CODE) {
            removePersionResult();
        }
    }

    private void showSettingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("设置权限")
                .setMessage("录音评语需要打开录音权限,请到设置里面申请")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToSetting();
                    }
                })
                .create();
        dialog.show();
    }

    private void goToSetting() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 103:
                CommonUtils.showToast(this, "网络异常...");
                DialogUtils.closeDialog(mDialog);
                break;
            case 100:
                CommonUtils.showToast(this, "没有数据");
                DialogUtils.closeDialog(mDialog);
                break;
            case 99:
                // Unchecked cast of the event payload; this local shadows the field, which
                // disposeRepData then sets.
                Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap = (Map<Integer, List<QtiExamStudentSheetInfo>>) msg.obj;
                disposeRepData(questionUserMap);
                DialogUtils.closeDialog(mDialog);
                // The guides start only after the data has loaded and the loading dialog is
                // closed.
                initGuide();
                break;
            default:
                break;
        }
        // The message is recycled once handled, so msg.obj must be read before this line.
        msg.recycle();
    }

    private void disposeRepData(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        // A null map still yields an adapter with zero pages.
        this.questionUserMap = questionUserMap;
        if (questionUserMap != null) {
            for (Integer i : questionUserMap.keySet()) {
                mTitle.add(String.valueOf(i));
            }
        }

        // The adapter keeps the same list reference as mTitle, so its count follows mTitle.
        mCustomPagerAdapter = new CustomPagerAdapter(mTitle);
        mViewPager.setAdapter(mCustomPagerAdapter);

        String studentClass = null;
        if (questionUserMap != null) {
            // Takes the class from the first sheet of each question in turn and stops at the first
            // non-empty one; each question's list must hold at least one sheet, since get(0) is
            // used.
            for (Integer index : questionUserMap.keySet()) {
                QtiExamStudentSheetInfo qtiExamStudentSheetData = questionUserMap.get(index).get(0);
                studentClass = qtiExamStudentSheetData.getStudentClass();
                if (!TextUtils.isEmpty(studentClass))
                    break;
            }
        }
        mTv_classes.setText(studentClass);
        // currentKey must be set before the page listener runs, because that listener saves the
        // position under it.
        getCurrentKey(questionUserMap);
        int currentIndex = setCurrentIndexs(questionUserMap);
        // Called directly so mIndexSelect and indexColors are filled and the position saved even
        // if the pager reports no change for the chosen page; if the pager also reports it, the
        // same work repeats with the same result.
        pagerChangeListener.onPageSelected(currentIndex);
        mViewPager.setCurrentItem(currentIndex);
    }

    // 返回第一道还有未批阅学生的题目的位置
    private int setCurrentIndexs(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        // Example in "score" mode with titles ["3","5"]: every sheet of question 3 has a result >=
        // 0, and question 5 has one result of -1, so 1 is returned. A negative result or a null
        // rightOrWrong marks a sheet as ungraded.
        if (questionUserMap != null) {
            if (questionUserMap.size() != 0) {
                for (int i = 0; i < mTitle.size(); i++) {
                    List<QtiExamStudentSheetInfo> infos = questionUserMap.get(Integer.valueOf(mTitle.get(i)));
                    for (QtiExamStudentSheetInfo info : infos) {
                        if (TextUtils.equals(mExaminesways, "score")) {
                            if (info.getResult() < 0L) {
                                return i;
                            }
                        } else {
                            if (TextUtils.equals(mExaminesways, "rightOrWrong")) {
                                if (info.getRightOrWrong() == null) {
                                    return i;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the page position saved under currentKey by the page listener, or 0 if nothing has
     * been saved or the key has not been built yet.
     */
    public int setCurrentIndex() {
        if (!TextUtils.isEmpty(currentKey)) {
            int current2 = SharePrefUtil.create(this).getInt(currentKey, 0);
            return current2;
        }
        return 0;
    }

    /**
     * Built as "hc" + questionId + examid + studentClass from the first sheet of the first
     * question, concatenated without separators; for example questionId 12, examid 345 and class
     * "A" give "hc12345A".
     */
    private String currentKey;

    private void getCurrentKey(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        if (questionUserMap != null) {
            // A non-null map is expected to hold at least one question, because mTitle.get(0) is
            // read before any size check.
            List<QtiExamStudentSheetInfo> infos = questionUserMap.get(Integer.valueOf(mTitle.get(0)));
            if (infos != null && infos.size() != 0) {
                QtiExamStudentSheetInfo info = infos.get(0);
                long questionId = info.getQuestionId();
                long examid = info.getExamid();
                String studentClass = info.getStudentClass();
                currentKey = "hc" + questionId + examid + studentClass;
            }
        }
    }

    @Override
    protected void initViewsListener() {
    }

    private void initGuide() {
        // Three overlays shown in sequence: when this one is removed, showGuide1 opens the second,
        // and its removal opens the third via showGuide2.
        NewbieGuide.with(this).setLabel("custom_guide1").setOnGuideChangedListener(
                new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuide1();
                    }
                }).setLayoutRes(R.layout.custom_guide1).show();
    }

    private void showGuide1() {
        NewbieGuide.with(this).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                showGuide2();
            }
        }).setLabel("custom_guide2").setLayoutRes(R.layout.custom_guide2).show();
    }

    private void showGuide2() {
        NewbieGuide.with(this).setLabel("custom_guide3").setLayoutRes(R.layout.custom_guide3).show();
    }

    @Override
    protected void initViews() {
        // Applies the pressed-state drawable to the back button in code instead of relying on the
        // layout.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        ImageView hcorrection_iv_back = (ImageView) findViewById(R.id.hcorrection_iv_back);
        hcorrection_iv_back.setImageDrawable(drawable);

        findViewById(R.id.hcorrection_tv_topic).setOnClickListener(this);
        findViewById(R.id.hcorrection_iv_back).setOnClickListener(this);
        findViewById(R.id.hcorrection_iv_home).setOnClickListener(this);
        mTv_classes = (TextView) findViewById(R.id.hcorrection_tv_classes);
        mViewPager = (NoScrollViewPager) findViewById(R.id.hcorrection_vp);
        // The listener is attached before any data arrives; disposeRepData later fires it for the
        // first chosen page.
        mViewPager.addOnPageChangeListener(pagerChangeListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hcorrection_tv_topic:// 选择题目
                chooseTopic();
                break;
            case R.id.hcorrection_iv_back:// 返回上一界面
                // Event 336 is posted both here and in onBackPressed, so subscribers get the same
                // signal whichever way the screen is left.
                EventMessage message = EventMessage.obtainMessage();
                message.what = 336;
                EventBus.getDefault().post(message);
                finish();
                break;
            case R.id.hcorrection_iv_home:// 弹出菜单
                tooggleScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first, then the same 336 event as the back button is
        // posted.
        super.onBackPressed();
        EventMessage message = EventMessage.obtainMessage();
        message.what = 336;
        EventBus.getDefault().post(message);
    }

    private void tooggleScreen() {
        // A new popup is built on every tap and stored in mScreenPopupWindow, which the list's
        // click handler later dismisses.
        View rootView = getTooggleScreenView();
        mScreenPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mScreenPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // touches outside it.
        mScreenPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mScreenPopupWindow.setAnimationStyle(R.style.PopAnim); // 设置加载动画
        mScreenPopupWindow.showAsDropDown(findViewById(R.id.hcorrection_iv_home));
        // The window is dimmed while the menu is open; the dismiss listener restores full opacity.
        CommonUtils.setWindowAlpha(this, 0.7f);
        mScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(HCorrectionActivity.this, 1f);
            }
        });
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public View getTooggleScreenView() {
        final List<HomePopInfo> list = new ArrayList<>();
        // The menu has one entry, so only position 0 has an action in the click handler.
        list.add(new HomePopInfo(R.drawable.home_pop_preview, "查看题目"));

        View contentView = View.inflate(this, R.layout.hcorr_pager_pop_list, null);

        ListView listview = (ListView) contentView.findViewById(R.id.hcorr_pager_pop_list);
        listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated for every call; convertView is not reused.
                View inflate = LayoutInflater.from(HCorrectionActivity.this).inflate(R.layout.horr_pager_pop_item, null);
                ImageView home_pop_item_iv = (ImageView) inflate.findViewById(R.id.home_pop_item_iv);
                home_pop_item_iv.setImageResource(list.get(position).getIv());
                TextView home_pop_item_tv = (TextView) inflate.findViewById(R.id.home_pop_item_tv);
                home_pop_item_tv.setText(list.get(position).getTv());
                return inflate;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startLookTopicActivity();
                        break;
                    default:
                        break;
                }
                // The popup is dismissed after any item click; the field is already set because
                // tooggleScreen assigns it before showing this view.
                mScreenPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    private void startCorrectionActivity() {
        Intent intent = new Intent(this, CorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXAMID, mLookTopicReq);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void startLookTopicActivity() {
        // The question id comes from the first sheet of the current page's question; it is 0 when
        // no data was loaded.
        long questionId = getQuestionId(mViewPager.getCurrentItem());
        LoginEntity userData = MyApplication.getCurrentUser();
        Intent intent = new Intent(this, LookTopicActivity.class);
        Bundle bundle = new Bundle();
        long userId = userData.getUserId();
        long scId = userData.getScId();
        // A fresh request combines the exam and paper ids of the incoming request with the
        // logged-in user's school and user ids.
        LookTopicReq lookTopicReq = new LookTopicReq();
        lookTopicReq.setExamId(mLookTopicReq.getExamId());
        lookTopicReq.setScId(scId);
        lookTopicReq.setPaperId(mLookTopicReq.getPaperId());
        lookTopicReq.setCustomerId(userId);
        lookTopicReq.setQuestionId(questionId);
        bundle.putSerializable("LOOKTOPICACTIVITI_URL", lookTopicReq);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 出现选择题目的窗口
    @SuppressLint("NewApi")
    private void chooseTopic() {
        View rootView = getTopicWindow();
        // Full-height popup anchored below the header layout and shifted horizontally by the
        // device width through the version-aware helper below.
        PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        int deviceWidth = CommonUtils.getDeviceWidth(this);
        showAsDropDown(popupWindow, findViewById(R.id.hcorrection_rl), deviceWidth, 0);
    }

    /**
     * 兼容7.0及以上系统的显示方式
     *
     * @param pw     弹出窗口
     * @param anchor 相对于哪个控件
     * @param xoff   x的偏移量
     * @param yoff   y的偏移量
     */
    public void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        // Android N 7.0系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取anchor控件的在屏幕上的位置信息
            int[] location = new int[2];
            // On 7.0 and later the popup is placed at an absolute screen position just below the
            // anchor instead of using showAsDropDown.
            anchor.getLocationOnScreen(location);
            // 7.1系统进行适配
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                WindowManager wm = (WindowManager) pw.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                // Only on 7.1 is the height set to the space left below the anchor; for example,
                // screen height 1920, anchor top 200, anchor height 100 and yoff 0 give 1620.
                int currentWindowHeight = screenHeight - location[1] - anchor.getHeight() - yoff;
                // 设置高度
                pw.setHeight(currentWindowHeight);
            }
            // 在指定位置显示PopupWindow
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            // 7.0以下版本正常效果
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public View getTopicWindow() {
        View mTopicWindow = View.inflate(this, R.layout.hcorrection_topic_pop, null);
        mRecyclerView = (RecyclerView) mTopicWindow.findViewById(R.id.hcorrection_pop_rl);
        // Four question cells per row; the field mRecyclerView is replaced each time the window is
        // built.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        final MRecyclerViewAdapter mRecyclerViewAdapter = new MRecyclerViewAdapter();

        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Changing the page runs pagerChangeListener, which rebuilds mIndexSelect; the
                // notify that follows redraws the grid with the new selection.
                mViewPager.setCurrentItem(position);

                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        return mTopicWindow;
    }

    /**
     * Returns 0 when the map is null or empty; otherwise the position must be a valid index into
     * mTitle and its question must have at least one sheet.
     */
    public long getQuestionId(int position) {
        long questionId = 0;
        if (questionUserMap != null) {
            if (questionUserMap.size() != 0) {
                String question = mTitle.get(position);
                questionId = questionUserMap.get(Integer.valueOf(question)).get(0).getQuestionId();
            }
        }
        return questionId;
    }

    /**
     * Example with three titles and currentItem 1: the map becomes {0:2, 1:1, 2:2}. The grid
     * adapter unboxes these values, so every grid position needs an entry.
     */
    public void setSelectPosition(int currentItem) {
        mIndexSelect.clear();
        if (mTitle != null) {
            for (int i = 0; i < mTitle.size(); i++) {
                if (i == currentItem) {
                    mIndexSelect.put(i, 1);
                } else {
                    mIndexSelect.put(i, 2);
                }
            }
        }
    }

    ViewPager.OnPageChangeListener pagerChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mIndexSelect != null) {
                setSelectPosition(position);
                setExamStudentIsFinish();
            }
            // The position is saved twice: under a fixed key and under the per-question/exam/class
            // key from getCurrentKey.
            SharePrefUtil.create(HCorrectionActivity.this).saveInt("HCURRENT_POSITION", position);
            SharePrefUtil.create(HCorrectionActivity.this).saveInt(currentKey, position);
        }
    };

    /**
     * Recomputes every question's status on each page change, since grading on a page may change
     * sheet results.
     */
    private void setExamStudentIsFinish() {
        if (mTitle != null) {
            if ("score".equals(mExaminesways)) {
                for (String questionid : mTitle) {
                    List<QtiExamStudentSheetInfo> infoList = questionUserMap.get(Integer.valueOf(questionid));
                    // Example results [5, -1, 3]: the first sheet writes 4, the second writes 3
                    // and stops the loop, so the question ends as 3. An empty list writes nothing,
                    // which leaves no colour entry for the grid.
                    for (QtiExamStudentSheetInfo info : infoList) {
                        long result = info.getResult();
                        if (result < 0) {
                            indexColors.put(Integer.valueOf(questionid), 3);
                            break;
                        } else {
                            indexColors.put(Integer.valueOf(questionid), 4);
                        }
                    }
                }
            } else if ("rightOrWrong".equals(mExaminesways)) {
                for (String questionid : mTitle) {
                    List<QtiExamStudentSheetInfo> infoList = questionUserMap.get(Integer.valueOf(questionid));
                    for (QtiExamStudentSheetInfo info : infoList) {
                        Boolean rightOrWrong = info.getRightOrWrong();
                        if (rightOrWrong == null) {
                            indexColors.put(Integer.valueOf(questionid), 3);
                            break;
                        } else {
                            indexColors.put(Integer.valueOf(questionid), 4);
                        }
                    }
                }
            }
        }
    }

    private NoScrollViewPager mViewPager;

    /**
     * One page per question key; each page object is its root view, which isViewFromObject
     * compares by identity.
     */
    private class CustomPagerAdapter extends PagerAdapter {
        /**
         * Holds only the most recently instantiated page's view; onDestroy finds pages through the
         * pager's children instead.
         */
        private HCorrectionView mCustomView;
        private final List<String> mTitle;

        public CustomPagerAdapter(List<String> mTitle) {
            this.mTitle = mTitle;
        }

        @Override
        public int getCount() {
            return mTitle == null ? 0 : mTitle.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View rootView = View.inflate(HCorrectionActivity.this, R.layout.hcorrec_vp_item, null);
            mCustomView = (HCorrectionView) rootView.findViewById(R.id.hcorrec_vp_ccv);
            // The sheets for the page come from the activity's map through this adapter's title
            // list, which is the same list as mTitle.
            List<QtiExamStudentSheetInfo> data = questionUserMap.get(Integer.valueOf(mTitle.get(position)));
            // The page view also receives the pager, the shared page listener and the grading
            // mode.
            mCustomView.setItems(data, mViewPager, pagerChangeListener, mExaminesways);
            container.addView(rootView);
            return rootView;
        }

        /**
         * Every page view currently held by the pager receives onDestroy.
         */
        public void onDestroy() {
            for (int i = 0; i < mViewPager.getChildCount(); i++) {
                // Each child is searched for the page view's id, and only matches that are
                // HCorrectionView instances are notified.
                View page = mViewPager.getChildAt(i).findViewById(R.id.hcorrec_vp_ccv);
                if (page instanceof HCorrectionView) {
                    ((HCorrectionView) page).onDestroy();
                }
            }
        }
    }

    /**
     * position is the adapter position stored in the item view's tag during binding.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Grid of question keys in the topic popup; a single click listener serves all cells, and the
     * position travels in the view tag.
     */
    private class MRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private OnRecyclerViewItemClickListener mItemClickListener;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mItemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = View.inflate(HCorrectionActivity.this, R.layout.topic_rl_item, null);
            rootView.setOnClickListener(this);
            return new TopicViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicViewHolder cHolder = (TopicViewHolder) holder;
            // Unboxing fails if setSelectPosition has not run for the current titles;
            // disposeRepData makes sure it has by calling the page listener.
            if (mIndexSelect.get(Integer.valueOf(position)) == 1) {
                cHolder.mTextView.setSelected(true);
            } else if (mIndexSelect.get(Integer.valueOf(position)) == 2) {
                cHolder.mTextView.setSelected(false);
            }
            Integer integer = indexColors.get(Integer.valueOf(mTitle.get(position)));
            // 3 (ungraded sheets remain) shows text in #ffffff and 4 (all graded) in #5dc4ff. A
            // missing entry, as in modes other than "score" and "rightOrWrong", fails to unbox
            // here.
            if (integer == 3) {
                cHolder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            } else if (integer == 4) {
                cHolder.mTextView.setTextColor(Color.parseColor("#5dc4ff"));
            }
            cHolder.mTextView.setText(mTitle.get(position));
            // onClick reads this tag to report the cell's position.
            cHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mTitle == null ? 0 : mTitle.size();
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The tag is the boxed position set in onBindViewHolder.
                mItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    /**
     * Static holder that caches the cell's text view so binding does not look it up again.
     */
    private static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.topic_rl_tv);
        }
    }
}
