package com.jalreza.teacher.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.core.AlphaTransformer;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.CorrecTionManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.adapter.CorrecPagerAdapter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.NoScrollViewPager;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.SharePrefUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows an exam's answer sheets grouped by Integer key, with one ViewPager page per key and tabs
 * bound to the pages. The data arrives later, as the what=99 event, through disposeRepData.
 */
public class CorrectionActivity extends CustomActivity implements View.OnClickListener {
    public static final String EXAMID = "CORRECTIONACTIVITY_EXAMID";
    private static final int VOICE_REQUEST_CODE = 0x42;
    private TabLayout mTabLayout;
    private CorrecPagerAdapter mCorrecPagerAdapter;
    private NoScrollViewPager mCorrec_viewpager;
    private TextView mTv_classtype;
    private MyService myService;
    private LoginEntity currentUser;
    private LookTopicReq mLookTopicReq;
    private Dialog mDialog;
    private Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap;

    /**
     * currentUser stays null until the service reports a connection.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            if (myService != null) {
                currentUser = myService.getLoginCacheManager().getUserData(CorrectionActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with connect in initData.
        imServiceConnector.disconnect(this);
        if (mCorrecPagerAdapter != null) {
            mCorrecPagerAdapter.onDestroy();
        }
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
        logger.e(TAG, "onDestroy: ");
        if (questionUserMap != null) {
            questionUserMap.clear();
            questionUserMap = null;
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_correction;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        findViewById(R.id.correnc_iv_back).setOnClickListener(this);
        findViewById(R.id.correnc_tv_see).setOnClickListener(this);
        findViewById(R.id.correnc_iv_tooggle).setOnClickListener(this);

        mTabLayout = (TabLayout) findViewById(R.id.correc_tabs);
        mCorrec_viewpager = (NoScrollViewPager) findViewById(R.id.correc_pager);
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        mCorrec_viewpager.setNoScroll(true);
        mCorrec_viewpager.addOnPageChangeListener(mPagerChangeSimAdapter);
        mCorrec_viewpager.setPageTransformer(true, new AlphaTransformer());

        mTv_classtype = (TextView) findViewById(R.id.correc_tv_classtype);
    }

    @Override
    public void initData() {
        imServiceConnector.connect(this);
        requestPermissions();
        mDialog = DialogUtils.createLoadingDialog(this,"加载中");
        EventBus.getDefault().register(this);
        // The EXAMID extra must hold a LookTopicReq. Without it, getExamId throws a
        // NullPointerException.
        mLookTopicReq = (LookTopicReq) getIntent().getSerializableExtra(EXAMID);
        long examId = mLookTopicReq.getExamId();
        CorrecTionManager.instance().doExamination(this,examId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.correnc_tv_see:
                startLookTopicActivity();
                break;
            case R.id.correnc_iv_back:
                finish();
                break;
            case R.id.correnc_iv_tooggle:
                startActivityHCorrectionActivity();
                break;
        }
    }

    private void startActivityHCorrectionActivity() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CorrectionActivity.this);
        builder.setTitle("提示");
        builder.setMessage("跳到横屏批阅");
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {//"Yes"
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no sheets loaded, the dialog just closes and the landscape screen is not
                // opened.
                if (questionUserMap == null || questionUserMap.size() == 0) {
                    return;
                }
                EventMessage message = EventMessage.obtainMessage();
                message.obj = questionUserMap;
                // The message is posted sticky and before startActivity. EventBus keeps the last
                // sticky event of a type, so a subscriber that registers after this post still
                // receives the map.
                message.what = 11023;
                EventBus.getDefault().postSticky(message);
                Intent intent = new Intent(CorrectionActivity.this, HCorrectionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXAMID, mLookTopicReq);
                intent.putExtras(bundle);
                // If an HCorrectionActivity is already in the task, the activities above it are
                // removed. That instance then gets the intent in onNewIntent instead of being
                // recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//"No"
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Takes the key at the current page's position in the key iteration order and returns the
     * question id of that key's first sheet. Returns 0 when the map is null or empty. An empty
     * list under that key throws IndexOutOfBoundsException.
     */
    private long getQuestionId() {
        long questionId = 0;
        if (questionUserMap != null && questionUserMap.size() != 0) {
            List<Integer> title = new ArrayList<>();
            Set<Integer> keySet = questionUserMap.keySet();
            for (Integer i : keySet) {
                title.add(i);
            }
            QtiExamStudentSheetInfo sheetData = questionUserMap.get(title.get(mCorrec_viewpager.getCurrentItem())).get(0);
            questionId = sheetData.getQuestionId();
        }
        return questionId;
    }

    /**
     * Requires the service to be connected, because myService is dereferenced without a null
     * check.
     */
    private void startLookTopicActivity() {
        long questionId = getQuestionId();
        MyService myService = this.myService;
        if (myService == null) {
            return;
        }
        LoginEntity loginEntity = myService.getLoginCacheManager().getUserData(this);
        Intent intent = new Intent(this, LookTopicActivity.class);
        Bundle bundle = new Bundle();
        long customerId = loginEntity.getUserId();
        long scId = loginEntity.getScId();
        // Combines exam and paper from the incoming request with the user's ids and the question
        // on the current page.
        LookTopicReq topicReq = new LookTopicReq();
        topicReq.setExamId(mLookTopicReq.getExamId());
        topicReq.setScId(scId);
        topicReq.setPaperId(mLookTopicReq.getPaperId());
        topicReq.setCustomerId(customerId);
        topicReq.setQuestionId(questionId);
        bundle.putSerializable("LOOKTOPICACTIVITI_URL", topicReq);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * tabs切换指示器间距
     *
     * @param context
     * @param tabs        在布局中定义的TabLayout
     * @param leftDip     左间距
     * @param rightDip    右间距
     */
    private void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The cast truncates. At density 2.0, leftDip 10 gives 20 px; at density 1.5, 3 dip gives
        // 4 px, not 4.5.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. The margins are
            // then taken out of that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context must be an Activity. Any other Context throws ClassCastException.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        //获取窗口管理
        WindowManager wm = (WindowManager) ((Activity) context).getWindowManager();
        //获取当前屏幕信息
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * 初始化，新手引导
     */
    private void initGuide() {
        // The guides are chained: removing guide1 shows guide2, and removing guide2 shows guide3.
        // Each one has its own label.
        NewbieGuide.with(this)
                .setLabel("custom_guide1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuide1();
                    }
                })
                .setLayoutRes(R.layout.custom_guide1)
                .show();
    }

    private void showGuide1() {
        NewbieGuide.with(this)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuide2();
                    }
                })
                .setLabel("custom_guide2")
                .setLayoutRes(R.layout.custom_guide2)
                .show();
    }

    private void showGuide2() {
        NewbieGuide.with(this)
                .setLabel("custom_guide3")
                .setLayoutRes(R.layout.custom_guide3)
                .show();
    }

    //页面选中监听
    private ViewPager.OnPageChangeListener mPagerChangeSimAdapter = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Stores the selected page index under CURRENT_POSITION.
            SharePrefUtil.create(CorrectionActivity.this).saveInt("CURRENT_POSITION", position);
        }
    };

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
                disposeRepData((Map<Integer, List<QtiExamStudentSheetInfo>>) msg.obj);
                DialogUtils.closeDialog(mDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the map, builds the pages and binds the tabs. The class label comes from the first key
     * whose first sheet has a non-empty class. If none has one, the last value read is shown.
     */
    private void disposeRepData(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        this.questionUserMap = questionUserMap;
        mCorrecPagerAdapter = new CorrecPagerAdapter(questionUserMap, mCorrec_viewpager);
        mCorrec_viewpager.setAdapter(mCorrecPagerAdapter);
        mTabLayout.setupWithViewPager(mCorrec_viewpager);
        String studentClass = null;
        Set<Integer> keySet = questionUserMap.keySet();
        for (Integer i : keySet) {
            List<QtiExamStudentSheetInfo> datas = questionUserMap.get(i);
            QtiExamStudentSheetInfo qtiExamStudentSheetData = datas.get(0);
            studentClass = qtiExamStudentSheetData.getStudentClass();
            if (!TextUtils.isEmpty(studentClass)) {
                break;
            }
        }

        mTv_classtype.setText(studentClass);
        // After setAdapter the pager is already on item 0, and setCurrentItem(0) does not report
        // an unchanged item. The listener is therefore called directly so that position 0 is
        // stored.
        mPagerChangeSimAdapter.onPageSelected(0);
        mCorrec_viewpager.setCurrentItem(0);
    }

    /**
     * Returns the first position whose sheet type is neither "radio" nor "check", or 0 when there
     * is none.
     */
    private int showQuestionTypePosition(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        if (questionUserMap != null) {
            List<Integer> mTitle = new ArrayList<>();
            Set<Integer> keySet = questionUserMap.keySet();
            for (Integer i : keySet) {
                mTitle.add(i);
            }
            //问题类型可以批阅题目的下标
            if (mTitle != null && mTitle.size() != 0) {
                for (int i = 0; i < mTitle.size(); i++) {
                    List<QtiExamStudentSheetInfo> datas = questionUserMap.get(mTitle.get(i));
                    QtiExamStudentSheetInfo sheetInfo = datas.get(0);
                    String questionTypes = sheetInfo.getQuestionType();
                    if (!("radio".equals(questionTypes) || ("check".equals(questionTypes)))) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == VOICE_REQUEST_CODE) {//请求权限
            // Only one permission is requested, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //保存权限结果
                saveResultPermission();
            }
        }
    }

    /**
     * PERMISSIONS_OK is present only after RECORD_AUDIO was found granted. It is written on grant
     * and removed before asking again.
     */
    private void saveResultPermission() {
        SharePrefUtil.create(this).saveString("PERMISSIONS_OK", "PERMISSIONS_OK");
    }

    private void requestPermissions() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permission == PackageManager.PERMISSION_GRANTED) {//已经授权
            //保存授权结果
            saveResultPermission();
        } else if (permission == PackageManager.PERMISSION_DENIED) {//权限被拒绝
            // The flag is removed before the request, so a denial leaves it absent.
            clearResultPermission();
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_REQUEST_CODE);
        }
    }

    private void clearResultPermission() {
        SharePrefUtil.create(this).remove("PERMISSIONS_OK");
    }
}
