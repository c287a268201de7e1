/*
 * Shows a student's marking task as one pager page per question, each page holding other students'
 * answer sheets for that question. The user can jump between questions from a grid popup. initData
 * splits the launch extra and asks StudentRatingTaskDetailManager for the task detail; the result
 * arrives through EventBus as message 1012. disposeRepData then turns the map of question number
 * to sheets into titles, pages, the class label and a restored start page. Every page change
 * rebuilds the selection and finished-state maps the grid reads and stores the position in shared
 * preferences; leaving the screen posts message 400.
 */
package com.jalreza.student.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.miaohui.R;
import com.jalreza.student.manager.StudentRatingTaskDetailManager;
import com.jalreza.student.ui.view.StuHCorrectionView;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.HomePopInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.ui.activity.CorrectionActivity;
import com.jalreza.teacher.ui.activity.CustomActivity;
import com.jalreza.teacher.ui.activity.LookTopicActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.NoScrollViewPager;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.util.JavaToFlats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuHCorrectionActivity extends CustomActivity implements View.OnClickListener {
    public static final String EXAMID = "STUHCORRECTIONACTIVITY_EXAMID";
    private static final int VOICE_REQUEST_CODE = 0x42;

    private TextView mTv_classes;
    private NoScrollViewPager mViewPager;

    private RecyclerView mRecyclerView;
    private List<String> mTitle = new ArrayList<>();  // 显示的题目
    /**
     * Maps each pager position to 1 for the current page and 2 for every other page.
     * setSelectPosition rebuilds it in full on each page change, and the grid reads it to set the
     * selected state.
     */
    private Map<Integer, Integer> mIndexSelect = new HashMap<>();
    /**
     * Keyed by question number, not position: 3 when at least one of its sheets has no
     * right-or-wrong result yet, 4 when every sheet has one. A question with no sheets gets no
     * entry, so its grid text color is left as is.
     */
    private Map<Integer, Integer> indexColors = new HashMap<>();

    private Dialog mDialog;
    private String examId;
    private LookTopicReq mLookTopicReq;
    private CustomPagerAdapter mCustomPagerAdapter;
    private PopupWindow mScreenPopupWindow;
    /**
     * Maps each question number to the answer sheets shown on that question's page. Its keys, as
     * strings, fill mTitle in the map's iteration order, so an mTitle index equals a pager
     * position.
     */
    private Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap;
    private String ratingTaskId;
    private String paperId;
    /**
     * Preference key under which the last viewed position is kept for this question set; stays
     * null until getCurrentKey finds a first sheet.
     */
    private String currentKey;

    /**
     * Runs on every page change, whether by swipe, by grid tap or by the direct call in
     * disposeRepData. It refreshes both maps the topic grid binds from, then records the position
     * twice: under a fixed key, and under currentKey so that returning to the same question set
     * reopens the same page.
     */
    ViewPager.OnPageChangeListener pagerChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mIndexSelect != null) {
                setSelectPosition(position);
                setExamStudentIsFinish();
            }
            SharePrefUtil.create(StuHCorrectionActivity.this).saveInt("STU_HCURRENT_POSITION", position);
            SharePrefUtil.create(StuHCorrectionActivity.this).saveInt(currentKey, position);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
        }
        if (mCustomPagerAdapter != null) {
            mCustomPagerAdapter.onDestroy();
        }
        // Dropped only after the page views have been told to stop. The grid adapter's
        // getItemCount returns 0 for a null mTitle, while the pager adapter keeps its own
        // reference to the list.
        mTitle = null;
        questionUserMap = null;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hcorrection_stu;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // The extra is a comma-separated triple: index 0 is the rating task id, index 1 the exam
        // id, and index 2 goes only to the detail request. For "12,345,6" the task id is "12", the
        // exam id "345", and the request gets "12" and "6".
        String temp = getIntent().getStringExtra("StudentMarking");
        String[] split = temp.split(",");
        ratingTaskId = split[0];
        examId = split[1];
        StudentRatingTaskDetailManager.instance().reqStudentRatingTaskDetailList(this, split[0], split[2]);
        // The loading dialog stays up until handleEventMsg closes it on message 1012 or 1013.
        mDialog = DialogUtils.createLoadingDialog(this, "加载中，请稍候...");
    }

    /**
     * Runs on the main thread because it builds views and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 1012:
                // Message 1012 carries the task detail as a map of question number to answer
                // sheets.
                Map<Integer, List<QtiExamStudentSheetInfo>> studentSheetRep = (Map<Integer, List<QtiExamStudentSheetInfo>>) msg.obj;
                Set<Integer> integers = studentSheetRep.keySet();
                // The paper id comes from the first sheet of the first question whose list is
                // non-null. It is kept as a string and converted back for the look-topic request.
                for (Integer key : integers) {
                    List<QtiExamStudentSheetInfo> qtiExamStudentSheetInfos = studentSheetRep.get(key);
                    if (qtiExamStudentSheetInfos != null) {
                        paperId = qtiExamStudentSheetInfos.get(0).getPaperId() + "";
                        break;
                    }
                }
                disposeRepData(studentSheetRep);
                DialogUtils.closeDialog(mDialog);
                break;

            case 1013:
                CommonUtils.showToast(this, "没有数据");
                DialogUtils.closeDialog(mDialog);
                break;
        }
        // Recycled after every code, handled or not, once any map has been taken out of it.
        msg.recycle();
    }

    // 处理数据
    private void disposeRepData(final Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        // Kept in the field because the pager pages, getQuestionId and setExamStudentIsFinish all
        // look sheets up by question number later.
        this.questionUserMap = questionUserMap;
        if (questionUserMap != null) {
            Set<Integer> keys = questionUserMap.keySet();
            for (Integer integer : keys) {
                mTitle.add("" + integer);
            }
        }

        // The pager adapter shares the mTitle list built above, so its page count equals the
        // number of questions.
        mCustomPagerAdapter = new CustomPagerAdapter(mTitle);
        mViewPager.setAdapter(mCustomPagerAdapter);
        String classname = null;
        Set<Integer> ids = questionUserMap.keySet();
        // The class label is the first non-empty student class found while walking the questions
        // in key order. If none is non-empty, the last question's value is shown.
        for (Integer id : ids) {
            List<QtiExamStudentSheetInfo> qtiExamStudentSheetData = questionUserMap.get(id);
            QtiExamStudentSheetInfo qtiExamStudentSheetInfo = qtiExamStudentSheetData.get(0);
            classname = qtiExamStudentSheetInfo.getStudentClass();
            if (!TextUtils.isEmpty(classname))
                break;
        }

        mTv_classes.setText(classname);
        // currentKey must be set before setCurrentIndex reads the saved position and before the
        // listener saves it again.
        getCurrentKey(questionUserMap);
        int currentIndex = setCurrentIndex();
        // Called by hand because the pager does not report a page that is already current. When
        // the saved index is 0, the selection and color maps would otherwise stay empty until the
        // first swipe. For a non-zero index, setCurrentItem then fires the listener again with the
        // same position.
        pagerChangeListener.onPageSelected(currentIndex);
        mViewPager.setCurrentItem(currentIndex);
    }

    /**
     * Returns the position saved under currentKey, or 0 when no key could be built or nothing was
     * saved.
     */
    public int setCurrentIndex() {
        int index = 0;
        if (!(TextUtils.isEmpty(currentKey))) {
            index = SharePrefUtil.create(this).getInt(currentKey, 0);
        }
        return index;
    }

    private void getCurrentKey(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap) {
        if (questionUserMap != null) {
            // Built from the first title's first sheet only; an empty or missing list leaves
            // currentKey unchanged.
            List<QtiExamStudentSheetInfo> qtiExamStudentSheetInfos = questionUserMap.get(Integer.valueOf(mTitle.get(0)));
            if(qtiExamStudentSheetInfos==null||qtiExamStudentSheetInfos.size()==0)
                return;
            QtiExamStudentSheetInfo info = qtiExamStudentSheetInfos.get(0);
            long questionId = info.getQuestionId();
            long examid = info.getExamid();
            String studentClass = info.getStudentClass();
            // The three values are joined without separators: question 15, exam 200 and class "3A"
            // give "stuhc152003A".
            currentKey = "stuhc" + questionId + examid + studentClass;
        }
    }


    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        ImageView hcorrection_iv_back = (ImageView) findViewById(R.id.hcorrection_iv_back);
        hcorrection_iv_back.setImageDrawable(drawable);

        findViewById(R.id.hcorrection_tv_topic).setOnClickListener(this);
        findViewById(R.id.hcorrection_iv_back).setOnClickListener(this);
        findViewById(R.id.hcorrection_iv_home).setOnClickListener(this);
        mTv_classes = (TextView) findViewById(R.id.hcorrection_tv_classes);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp_stu_hcorrection);
        // Added before any data arrives, so the direct call in disposeRepData and later swipes go
        // through one listener.
        mViewPager.addOnPageChangeListener(pagerChangeListener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hcorrection_tv_topic:
                chooseTopic();
                break;
            case R.id.hcorrection_iv_back:
                // Message 400 is posted before finish so subscribers learn the screen is being
                // left; onBackPressed posts the same message.
                EventMessage message = EventMessage.obtainMessage();
                message.what = 400;
                EventBus.getDefault().post(message);
                finish();
                break;
            case R.id.hcorrection_iv_home:
                tooggleScreen();
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventMessage message = EventMessage.obtainMessage();
        message.what = 400;
        EventBus.getDefault().post(message);
    }

    private void tooggleScreen() {
        View rootView = getTooggleScreenView();
        // A new popup is created on each tap, holding the menu built by getTooggleScreenView.
        mScreenPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mScreenPopupWindow.setOutsideTouchable(true);
        // Setting a background drawable is what lets setOutsideTouchable close the popup on a
        // touch outside it.
        mScreenPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mScreenPopupWindow.setAnimationStyle(R.style.PopAnim);
        mScreenPopupWindow.showAsDropDown(findViewById(R.id.hcorrection_iv_home));
        // The window is dimmed to 70 percent while the menu shows and restored by the dismiss
        // listener below.
        CommonUtils.setWindowAlpha(this, 0.7f);
        mScreenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(StuHCorrectionActivity.this, 1f);
            }
        });
    }

    /**
     * POP弹框的view
     */
    public View getTooggleScreenView() {
        // The menu has a single entry, so only position 0 is handled in the click listener.
        final List<HomePopInfo> list = new ArrayList<>();
        list.add(new HomePopInfo(R.drawable.home_pop_preview, "查看题目"));

        View contentView = View.inflate(this, R.layout.hcorr_pager_pop_list, null);

        ListView listview = (ListView) contentView.findViewById(R.id.hcorr_pager_pop_list);
        listview.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rootView = LayoutInflater.from(StuHCorrectionActivity.this).inflate(R.layout.horr_pager_pop_item, null);
                ((ImageView) rootView.findViewById(R.id.home_pop_item_iv)).setImageResource(list.get(position).getIv());
                ((TextView) rootView.findViewById(R.id.home_pop_item_tv)).setText(list.get(position).getTv());
                return rootView;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    startLookTopicActivity();
                }

                // The menu is dismissed after any item tap, which also restores the window alpha
                // through the dismiss listener.
                mScreenPopupWindow.dismiss();
            }
        });

        return contentView;
    }

    private void startCorrectionActivity() {
        Intent intent = new Intent(this, CorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMID", mLookTopicReq);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }


    private void startLookTopicActivity() {
        // The question shown on the current page decides which question the look-topic screen
        // opens.
        long questionId = getQuestionId(mViewPager.getCurrentItem());
        LoginEntity userData = LoginCacheManager.instance().getUserData(this);
        Intent intent = new Intent(this, LookTopicActivity.class);
        Bundle bundle = new Bundle();
        long userId = userData.getUserId();
        long scId = userData.getScId();
        LookTopicReq topicReq = new LookTopicReq();
        // The exam id comes from the launch extra and the paper id from the first received sheet.
        // The school and customer ids come from the cached login data.
        topicReq.setExamId(JavaToFlats.toLong(examId));
        topicReq.setScId(scId);
        topicReq.setPaperId(JavaToFlats.toLong(paperId));
        topicReq.setCustomerId(userId);
        topicReq.setQuestionId(questionId);
        bundle.putSerializable("LOOKTOPICACTIVITI_URL", topicReq);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    private void chooseTopic() {
        // Opens the question grid as a full-height popup anchored below the header, shifted by the
        // full device width so it sits against the right side.
        PopupWindow popupWindow = new PopupWindow(this);
        View rootView = getTopicWindow();
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        int deviceWidth = CommonUtils.getDeviceWidth(this);
        popupWindow.showAsDropDown(findViewById(R.id.hcorrection_rl), deviceWidth, 0);
    }

    public View getTopicWindow() {
        final View mTopicWindow = View.inflate(this, R.layout.hcorrection_topic_pop, null);
        mRecyclerView = (RecyclerView) mTopicWindow.findViewById(R.id.hcorrection_pop_rl);
        // Four question numbers per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        final MRecyclerViewAdapter mRecyclerViewAdapter = new MRecyclerViewAdapter();
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moving the pager fires the listener, which rebuilds mIndexSelect;
                // notifyDataSetChanged then rebinds every cell so the highlight follows. The popup
                // stays open.
                mViewPager.setCurrentItem(position);
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        return mTopicWindow;
    }

    /**
     * Looks up the question number shown at the given position and returns the question id of its
     * first sheet, or 0 when no data has arrived.
     */
    public long getQuestionId(int currentItem) {
        long questionId = 0;
        if (questionUserMap != null && questionUserMap.size() != 0) {
            String currentTitle = mTitle.get(currentItem);
            questionId = questionUserMap.get(Integer.valueOf(currentTitle)).get(0).getQuestionId();
        }
        return questionId;
    }

    // PopupWindow每一项的Adapter
    private class MRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private OnRecyclerViewItemClickListener mItemClickListener;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mItemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = View.inflate(StuHCorrectionActivity.this, R.layout.topic_rl_item, null);
            rootView.setOnClickListener(this);
            return new TopicViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            // setSelectPosition puts 1 or 2 for each index of mTitle, so the selected state is set
            // explicitly on every bind rather than left over from a recycled cell.
            if (mIndexSelect.get(position) == 1) {
                topicViewHolder.mTextView.setSelected(true);
            } else if (mIndexSelect.get(position) == 2) {
                topicViewHolder.mTextView.setSelected(false);
            }

            // 设置已做题的颜色
            Integer color = indexColors.get(Integer.valueOf(mTitle.get(position)));
            // Looked up by the question number from mTitle, not by position. 3 means some sheet is
            // still unmarked and gives white text; 4 means all are marked and gives blue text.
            if (color != null && color == 3) {
                topicViewHolder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            } else if (color != null && color == 4) {
                topicViewHolder.mTextView.setTextColor(Color.parseColor("#5dc4ff"));
            }

            topicViewHolder.mTextView.setText(mTitle.get(position));
            // The position tag is what the shared click handler passes to the item listener.
            topicViewHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mTitle == null ? 0 : mTitle.size();
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // One handler serves every cell; the clicked view's tag carries the position set
                // in onBindViewHolder.
                mItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.topic_rl_tv);
        }
    }

    /**
     * Marks exactly one position as 1 and all others as 2; an out-of-range position leaves every
     * entry at 2.
     */
    public void setSelectPosition(int position) {
        mIndexSelect.clear();
        if (mTitle != null) {
            for (int i = 0; i < mTitle.size(); i++) {
                if (i == position) {
                    mIndexSelect.put(i, 1);
                } else {
                    mIndexSelect.put(i, 2);
                }
            }
        }
    }


    private class CustomPagerAdapter extends PagerAdapter {
        private final List<String> mTitle;
        private StuHCorrectionView mCustomView;

        public CustomPagerAdapter(List<String> title) {
            // Keeps the caller's list rather than a copy, so this is the activity's mTitle list as
            // it was at creation.
            this.mTitle = title;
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
            View rootView = View.inflate(StuHCorrectionActivity.this, R.layout.stu_hcorrec_vp_item, null);
            // Holds only the most recently created page, so onDestroy below walks the pager's
            // children instead.
            mCustomView = (StuHCorrectionView) rootView.findViewById(R.id.stu_hcorrec_vp_ccv);
            List<QtiExamStudentSheetInfo> qtiExamStudentSheetInfos = questionUserMap.get(Integer.valueOf(mTitle.get(position)));
            // Each page gets its question's sheets plus the pager and the shared page-change
            // listener.
            mCustomView.setItems(qtiExamStudentSheetInfos, mViewPager, pagerChangeListener);
            container.addView(rootView);
            return rootView;
        }

        /**
         * Every page view currently held by the pager receives onDestroy.
         */
        public void onDestroy() {
            for (int i = 0; i < mViewPager.getChildCount(); i++) {
                View page = mViewPager.getChildAt(i).findViewById(R.id.stu_hcorrec_vp_ccv);
                if (page instanceof StuHCorrectionView) {
                    ((StuHCorrectionView) page).onDestroy();
                }
            }
        }
    }

    // 3: 有未批改的答案, 4: 全部已批改
    private void setExamStudentIsFinish() {
        // Recomputed for every question on each page change, so the grid reflects the sheets'
        // rightOrWrong values as of the last page change.
        if (mTitle != null) {
            for (String title : mTitle) {
                List<QtiExamStudentSheetInfo> qtiExamStudentSheetInfos = questionUserMap.get(Integer.valueOf(title));
                for (QtiExamStudentSheetInfo userInfo : qtiExamStudentSheetInfos) {
                    Boolean rightOrWrong = userInfo.getRightOrWrong();
                    // A null result means the sheet is not marked yet; one such sheet sets 3 and
                    // stops the scan for that question.
                    if (rightOrWrong == null) {
                        indexColors.put(Integer.valueOf(title), 3);
                        break;
                    }
                    // Written after each marked sheet, so a question whose sheets are all marked
                    // ends at 4, while a later null overwrites it with 3. For example, sheets
                    // true, false, null give 4, 4, then 3.
                    indexColors.put(Integer.valueOf(title), 4);
                }
            }
        }
    }
}
