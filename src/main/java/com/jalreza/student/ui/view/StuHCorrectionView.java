/*
 * A paged view for grading student answer-sheet images for one question: the user flips through
 * the sheets, marks each one right or wrong, and each verdict is sent to a server. setItems must
 * be called before anything else. It stores the sheet list, builds a preference key from the first
 * sheet, restores the saved page and links an outer NoScrollViewPager and its listener. goToYes
 * and goToFiled disable both mark buttons, send a save request and advance. The reply arrives
 * through EventBus in handleEventMsg, which re-enables the buttons and records the verdict on the
 * submitted sheet. On the last sheet, marking either moves the outer pager on or shows a
 * completion popup.
 */
package com.jalreza.student.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentRatingTaskDetailSaveResultReq;
import com.jalreza.student.manager.StudentRatingTaskDetailSaveResultManager;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.common.record.MediaUtils;
import com.jalreza.teacher.core.AlphaTransformer;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.utils.ScreenUtils;
import com.jalreza.teacher.ui.view.AMenu;
import com.jalreza.teacher.ui.view.CusScrawlImageView;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.NoScrollViewPager;
import com.jalreza.teacher.utils.BitmapUtil;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.FileUtils;
import com.jalreza.teacher.utils.MediaPlayerUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.util.JavaToFlats;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for save replies through the default EventBus only while attached to a window, so
 * replies that arrive while detached are not handled here.
 */
public class StuHCorrectionView extends FrameLayout implements View.OnClickListener {
    private ViewPager mViewPager;
    private TextView mTv_studentCount;
    private PopupWindow mCountPopupWindow;
    private PopupWindow mAchievePopupWindow;
    /**
     * Created in init but only attached to mViewPager in setItems, after data exists.
     */
    private HCorrPagerAdapter mAdapter;
    /**
     * Page that the adapter last reported as primary; its tag becomes that page's ImageView once
     * the bitmap has loaded, and the mark methods treat a null tag as not yet loaded.
     */
    private View mCurrentView;
    private Paint mPaint;
    private TextView mTv_question;
    /**
     * Outer pager passed to setItems; its adapter count minus one is compared with a stored index
     * to decide whether this is the last question.
     */
    private NoScrollViewPager mCorrViewPager;
    /**
     * The caller's list reference, not a copy, so onDestroy's clear() also empties the caller's
     * list.
     */
    private List<QtiExamStudentSheetInfo> data;
    private AMenu mAMenu;
    private ImageView mIv_filed;
    private ImageView mIv_yes;
    private ImageView mIv_unfiled;
    private Canvas mCanvas;
    /**
     * Sheet most recently submitted for saving; the save reply is matched against its student and
     * question ids.
     */
    private QtiExamStudentSheetInfo mSheetData;
    private QtiExamStudentSheetInfo mMCurrentData;
    /**
     * Verdict of the latest submission, true for right; it is written into mSheetData when the
     * reply arrives and picks the marker icon on the last page.
     */
    private boolean isReadOver;
    private Dialog mDialog;
    /**
     * Preference key for the remembered page index; it stays null if setItems received an empty
     * list.
     */
    private String currentKey;
    private ViewPager.OnPageChangeListener pagerChangeListener;
    private TextView mTv_student;
    private View mRl_medioPlayer;
    private String mPath;
    private PopupWindow mMediaPop;
    private MediaUtils mediaUtils;
    private Chronometer chronometer;
    private ImageView micIcon;
    private TextView info;
    private boolean isCancel;
    private int favorAndBestType;

    public StuHCorrectionView(@NonNull Context context) {
        this(context, null);
    }

    public StuHCorrectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StuHCorrectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view, hooks the click targets and builds the recorder popup;
     * the adapter is created but not yet set.
     */
    private void init() {
        inflate(getContext(), R.layout.stu_hcorrection_pager, this);
        findViewById(R.id.stu_hcorrection_iv_left).setOnClickListener(this);
        findViewById(R.id.stu_hcorrection_iv_right).setOnClickListener(this);
        findViewById(R.id.stu_hcorrection_correc_filed).setOnClickListener(this);
        findViewById(R.id.stu_hcorrection_correc_yes).setOnClickListener(this);
        mAMenu = (AMenu) findViewById(R.id.stu_hcorrection_amenu);

        initRecordPop();
        mTv_question = (TextView) findViewById(R.id.stu_hcorrection_tv_question);
        mTv_student = (TextView) findViewById(R.id.stu_hcorrection_tv_student);
        mTv_studentCount = (TextView) findViewById(R.id.stu_hcorrection_tv_count);
        mViewPager = (ViewPager) findViewById(R.id.stu_hcorrection_vp);
        mIv_unfiled = (ImageView) findViewById(R.id.stu_hcorrection_correc_unfiled);
        mIv_yes = (ImageView) findViewById(R.id.stu_hcorrection_correc_yes);
        mIv_filed = (ImageView) findViewById(R.id.stu_hcorrection_correc_filed);
        mRl_medioPlayer = (View) findViewById(R.id.stu_custom_player_audio);
        mRl_medioPlayer.setVisibility(GONE);
        mRl_medioPlayer.setOnClickListener(this);
        mTv_studentCount.setOnClickListener(this);
        mAdapter = new HCorrPagerAdapter();
        // The listener is registered now so that every later page change, including those from
        // setItems, refreshes the header.
        mViewPager.addOnPageChangeListener(mPagerChangeListener);
        mViewPager.setPageTransformer(false, new AlphaTransformer());
    }

    /**
     * Runs on every page selection: it saves the index under currentKey so that reopening this
     * question resumes here, closes the menu, then refreshes the counter and the marker.
     */
    private void pagerListenerInit(int position) {
        //将当前题目索引保存
        SharePrefUtil.create(getContext()).saveInt(currentKey, position);
        mAMenu.closeMenu();
        mMCurrentData = data.get(position);
        //设置总数
        initSutendCount(position);
        //显示当前试卷的批阅结果标记
        initUnfiled();
    }

    /**
     * Reads the pager's current item rather than a passed position. The sheet's tri-state verdict
     * decides the marker: null hides it, true shows the correct icon and false shows the error
     * icon.
     */
    private void initUnfiled() {
        int currentItem = mViewPager.getCurrentItem();
        QtiExamStudentSheetInfo info = data.get(currentItem);
        Boolean orWrong = info.getRightOrWrong();
        if (orWrong == null) {
            mIv_unfiled.setVisibility(GONE);
        } else if (orWrong) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }
    }

    private void initSutendCount(int position) {
        // Builds "n/total" with n in red. For position 2 of 15 sheets, str is "3/15", index is 0
        // and length is 1, giving "<font color=#ff0000>3</font>/15". Because str starts with that
        // number, index is always 0.
        String str = (position + 1) + "/" + data.size();
        int index = str.indexOf(String.valueOf(position + 1));
        int length = String.valueOf(position + 1).length();
        Spanned temp = Html.fromHtml(str.substring(0, index) + "<font color=#ff0000>" + str.substring(index, index + length) + "</font>" + str.substring(index + length, str.length()));
        mTv_studentCount.setText(temp);
        // Second text line holds the student name, then the login name in parentheses.
        mTv_student.setText(data.get(position).getStudentName() + "\n(" + data.get(position).getStudentLoginName() + ")");
    }

    /**
     * Field initializers run before the constructor body, so this is non-null when init registers
     * it.
     */
    private ViewPager.OnPageChangeListener mPagerChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            pagerListenerInit(position);
        }
    };

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.stu_hcorrection_iv_left://返回
                goToBack();
                break;
            case R.id.stu_hcorrection_iv_right://下一个
                goToNext();
                break;
            case R.id.stu_hcorrection_tv_count://当前位置
                initCount();
                break;
            case R.id.stu_hcorrection_correc_yes://选择 正确tag
                goToYes();
                break;
            case R.id.stu_hcorrection_correc_filed://选择 错误tag
                goToFiled();
                break;
        }
    }

    /**
     * Builds a new 300x300 dp grid popup on each tap, centred over the counter. The window is
     * dimmed to 0.7 alpha and the dismiss listener restores it to 1.
     */
    private void initCount() {
        View rootView = getTopicCountView();
        mCountPopupWindow = new PopupWindow(rootView, ScreenUtils.dp2px(getContext(), 300), ScreenUtils.dp2px(getContext(), 300));
        mCountPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        mCountPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mCountPopupWindow.setAnimationStyle(R.style.PopAnim);
        mCountPopupWindow.showAtLocation((View) findViewById(R.id.stu_hcorrection_tv_count), Gravity.CENTER, 0, 0);
        //设置屏幕透明度
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mCountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(getContext(), 1);
            }
        });
    }

    public View getTopicCountView() {
        View contentView = View.inflate(getContext(), R.layout.custom_topic_pop, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.custom_gv_topic);
        // Tapping a cell dismisses the popup and jumps the pager; the resulting page selection
        // updates the header and the saved index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCountPopupWindow != null) {
                    mCountPopupWindow.dismiss();
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        gridView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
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
                ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = View.inflate(getContext(), R.layout.item_custom_tv, null);
                    viewHolder.mTextView = (TextView) convertView.findViewById(R.id.item_custom_tv_accous);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                //根据数据源确定不同的已批阅试卷 1.正确(true) 2.错误(false) 3.未批阅(null)
                Boolean orWrong = data.get(position).getRightOrWrong();
                if (orWrong == null)//未批阅
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_gray);
                else if (orWrong)//正确
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_green);
                else if (!orWrong)//错误
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_read);
                String studentName = data.get(position).getStudentName();
                // Names longer than four characters are cut to their first five, so a
                // six-character name keeps five and a five-character name is unchanged.
                if (studentName.length() > 4)
                    studentName = studentName.substring(0, 5);
                // Cell label is the one-based index and the name, e.g. "3. " followed by the name.
                viewHolder.mTextView.setText((position + 1) + ". " + studentName);
                return convertView;
            }
        });
        return contentView;
    }

    /**
     * Keeps the cell's TextView in the convertView tag so recycled grid cells skip findViewById.
     */
    private static class ViewHolder {
        TextView mTextView;
    }

    /**
     * Built once during init; the recorder it sets up is kept in mediaUtils.
     */
    private void initRecordPop() {
        View view = getMeadiaPop();
        mMediaPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getMeadiaPop() {
        // Casts the context to Activity, so this view must be created with an Activity context.
        mediaUtils = new MediaUtils((Activity) getContext());
        mediaUtils.setRecorderType(0);
        File dir = new File(FileUtils.getImageOriginal());
        dir.getName();
        mediaUtils.setTargetDir(dir);
        // The file name is chosen once, here, with a random UUID and an .mp3 extension.
        mediaUtils.setTargetName(UUID.randomUUID() + ".mp3");
        View view = inflate(getContext(), R.layout.layout_microphone, null);
        chronometer = (Chronometer) view.findViewById(R.id.time_display);
        micIcon = (ImageView) view.findViewById(R.id.mic_icon);
        info = (TextView) view.findViewById(R.id.tv_info);
        return view;
    }

    private void scrawlCard() {
        //获取当前自定义控件
        CusScrawlImageView imageView = (CusScrawlImageView) mCurrentView.getTag();
        if (imageView != null) {
            try {
                imageView.removeAllPaint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the current sheet wrong. It proceeds only when the page image has loaded and the
     * socket is connected; otherwise it shows a toast and changes nothing.
     */
    public void goToFiled() {
        // Recorded before sending so that handleEventMsg can match the reply to this sheet.
        mSheetData = data.get(mViewPager.getCurrentItem());//获取当前位置
        int position = mViewPager.getCurrentItem();
        boolean connected = SocketManager.instance().isConnected();
        if (mCurrentView.getTag() != null && connected) {
            //让按钮禁用
            ivEnableFalse();
            isReadOver = false;
            saveStudentResultInfo(data.get(position), false);
            //跳转下一页
            mViewPager.setCurrentItem(position + 1, true);
            // Requires setItems to have supplied an outer pager that has an adapter.
            int count = mCorrViewPager.getAdapter().getCount() - 1;
            int current_position = SharePrefUtil.create(getContext()).getInt("STU_HCURRENT_POSITION", 0);
            // Last sheet: if the stored STU_HCURRENT_POSITION (default 0) is the outer pager's
            // last index, the completion popup opens, otherwise it moves to the next question.
            // With 5 questions, a stored 4 opens the popup and a stored 2 moves on.
            if (position == data.size() - 1 && current_position == count) {
                //显示PopupWindow
                showTopicAchievePop();
            } else if (position == data.size() - 1) {
                gotoNextQuestion();
            }
        } else
            CommonUtils.showToast(getContext(), "请检查网络");
    }

    /**
     * Sets the marker from the verdict just sent, since the inner pager did not move and nothing
     * else refreshed it, and does so before the reply updates the data.
     */
    private void gotoNextQuestion() {
        if (isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else if (!isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }
        int current_position = SharePrefUtil.create(getContext()).getInt("STU_HCURRENT_POSITION", 0);
        // Moves the outer pager to the stored index plus one and also calls the listener given to
        // setItems directly with that index.
        mCorrViewPager.setCurrentItem(current_position + 1);
        pagerChangeListener.onPageSelected(current_position + 1);
    }

    /**
     * Shows the new verdict's marker, then opens a completion popup centred over the pager with
     * the window dimmed to 0.7 until it is dismissed.
     */
    private void showTopicAchievePop() {
        if (isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else if (!isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }
        View rootView = getAchievePopWindow();
        mAchievePopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAchievePopupWindow.setOutsideTouchable(true);
        mAchievePopupWindow.setBackgroundDrawable(new ColorDrawable());
        mAchievePopupWindow.showAtLocation((View) findViewById(R.id.stu_hcorrection_vp), Gravity.CENTER, 0, 0);
        //设置屏幕透明度
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mAchievePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(getContext(), 1);
            }
        });
    }

    public View getAchievePopWindow() {
        View rootView = inflate(getContext(), R.layout.custom_topic_achieve, null);
        // The button only dismisses the popup; the dismiss listener set in showTopicAchievePop
        // restores the window alpha.
        rootView.findViewById(R.id.custom_btn_achieve).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAchievePopupWindow != null) {
                    mAchievePopupWindow.dismiss();
                }
            }
        });
        return rootView;
    }

    private void ivEnableFalse() {
        mIv_filed.setEnabled(false);
        mIv_yes.setEnabled(false);
    }

    /**
     * Same flow as goToFiled, but it submits true and sets isReadOver to true.
     */
    private void goToYes() {
        int position = mViewPager.getCurrentItem();
        mSheetData = data.get(position);//获取当前位置
        boolean connected = SocketManager.instance().isConnected();
        if (mCurrentView.getTag() != null && connected) {
            //让按钮禁用
            ivEnableFalse();
            isReadOver = true;
            saveStudentResultInfo(data.get(position), true);
            //跳转下一页
            mViewPager.setCurrentItem(position + 1, true);
            int current_position = SharePrefUtil.create(getContext()).getInt("STU_HCURRENT_POSITION", 0);
            int count = mCorrViewPager.getAdapter().getCount() - 1;
            if (position == data.size() - 1 && current_position == count) {
                //显示PopupWindow
                showTopicAchievePop();
            } else if (position == data.size() - 1) {
                gotoNextQuestion();
            }
        } else
            CommonUtils.showToast(getContext(), "请检查网络");
    }

    /**
     * ViewPager clamps out-of-range indices, so at the first page this leaves the page unchanged;
     * goToNext behaves the same at the last page.
     */
    private void goToBack() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    public void goToNext() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    /**
     * Inflates a fresh page for each position, with no reuse, and loads its sheet bitmap through
     * Glide.
     */
    private class HCorrPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View rootView = inflate(getContext(), R.layout.stu_hcrorrview_scraw_im, null);
            final ImageView imageView = (ImageView) rootView.findViewById(R.id.stu_corr_cus_iv);
            // Prefers the drawn-over sheet URL and falls back to the original when that is empty.
            String imagePath = data.get(position).getSheetUrlDraw();
            if (TextUtils.isEmpty(imagePath))
                imagePath = data.get(position).getSheetUrl();
            Glide.with(getContext()).load(imagePath).asBitmap().into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The tag is set before resizing, so the page counts as loaded even if
                    // resizing or setting the bitmap throws.
                    rootView.setTag(imageView);
                    try {
                        // Failures are swallowed, leaving the loading placeholder set in
                        // onLoadStarted.
                        resource = BitmapUtil.resizeBitmap(resource, imageView);
                        imageView.setImageBitmap(resource);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    imageView.setImageResource(R.drawable.custom_loadding);
                }
            });
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the page in focus; mCurrentView stays null until the first
            // call.
            mCurrentView = (View) object;
        }

        //用于刷新Ui
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page rebuild when notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    /**
     * Order matters: the key must exist before the saved index is read, and the outer pager and
     * listener must be stored before marking can reach the last sheet.
     */
    public void setItems(List<QtiExamStudentSheetInfo> data, NoScrollViewPager corrViewPager, ViewPager.OnPageChangeListener pagerChangeListener) {
        this.data = data;
        getCurrentIndexKey();
        int index = setCurrentIndex();
        mCorrViewPager = corrViewPager;
        this.pagerChangeListener = pagerChangeListener;
        mViewPager.setAdapter(mAdapter);
        // Calling the listener directly refreshes the counter, student name and marker even when
        // setCurrentItem fires no page-change event.
        mPagerChangeListener.onPageSelected(index);
        mViewPager.setCurrentItem(index);
        // The heading uses the first sheet's question number, as the preference key does.
        mTv_question.setText("第" + data.get(0).getQuestionNo() + "题");
    }

    /**
     * Returns the index saved under currentKey, or 0 when there is no key or nothing was saved.
     */
    private int setCurrentIndex() {
        if (!TextUtils.isEmpty(currentKey))
            return SharePrefUtil.create(getContext()).getInt(currentKey, 0);
        return 0;
    }

    /**
     * Concatenates the first sheet's ids without separators: questionId 12, examid 345 and class
     * "A1" give "stutc12345A1". A null or empty list leaves the previous key as it was.
     */
    private void getCurrentIndexKey() {
        if (data == null || data.size() == 0) return;
        QtiExamStudentSheetInfo info = data.get(0);
        long questionId = info.getQuestionId();
        long examid = info.getExamid();
        String studentClass = info.getStudentClass();
        currentKey = "stutc" + questionId + examid + studentClass;
    }

    //保存批阅数据结果
    private void saveStudentResultInfo(QtiExamStudentSheetInfo data, boolean isErr) {
        // Every id is sent as a string; String.valueOf turns a null sheet URL into "null".
        MStudentRatingTaskDetailSaveResultReq saveResultReq = new MStudentRatingTaskDetailSaveResultReq();
        saveResultReq.setRatingTaskId(String.valueOf(data.getRatingTaskId()));
        saveResultReq.setExamId(String.valueOf(data.getExamid()));
        saveResultReq.setPaperId(String.valueOf(data.getPaperId()));
        saveResultReq.setQuestionId(String.valueOf(data.getQuestionId()));
        saveResultReq.setStudentId(String.valueOf(data.getStudentId()));
        saveResultReq.setResult(String.valueOf(data.getResult()));
        // Sends "1" when the flag is true, which goToYes passes, and "0" when it is false, which
        // goToFiled passes.
        saveResultReq.setRightOrWrong(isErr ? "1" : "0");
        saveResultReq.setStudentAnswer(null);
        saveResultReq.setSheetUrl(String.valueOf(data.getSheetUrl()));

        // The reply arrives later, on the main thread, as an EventMessage in handleEventMsg.
        StudentRatingTaskDetailSaveResultManager.instance().reqStudentRatingTaskDetailSaveResult(getContext(), saveResultReq);
    }

    /**
     * 消息监听
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // 1015 carries the save reply and re-enables the buttons. 1016 shows a network toast,
        // re-enables the buttons and closes mDialog. Every message is recycled at the end, so it
        // must not be kept.
        switch (msg.what) {
            case 1015://保存当前批阅结果
                StudentRatingTaskDetailSaveResultRep resultRep = (StudentRatingTaskDetailSaveResultRep) msg.obj;
                ivEnableTrue();
                if (mSheetData != null) {
                    // Converts the reply's ids to long and compares them with the last submitted
                    // sheet, so a reply for a different sheet leaves mSheetData's verdict alone.
                    if (JavaToFlats.toLong(resultRep.studentId()) == mSheetData.getStudentId() && JavaToFlats.toLong(resultRep.questionId()) == mSheetData.getQuestionId()) {
                        mSheetData.setRightOrWrong(isReadOver);
                    }
                }
                break;
            case 1016:
                CommonUtils.showToast(getContext(), "网络异常...");
                ivEnableTrue();
                DialogUtils.closeDialog(mDialog);
                break;
        }
        msg.recycle();
    }

    private void ivEnableTrue() {
        mIv_yes.setEnabled(true);
        mIv_filed.setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow so that replies only reach an attached
        // view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears and drops the shared list, stops the media player, closes the dialog and unregisters
     * from EventBus. Exceptions are printed and not rethrown; after this both adapters report a
     * count of 0.
     */
    public void onDestroy() {
        try {
            if (data != null) {
                data.clear();
                data = null;
            }
            MediaPlayerUtils.getInstance().stopPlayer();
            DialogUtils.closeDialog(mDialog);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
