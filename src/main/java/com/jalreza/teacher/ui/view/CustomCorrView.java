/*
 * Shows one student answer sheet per page in a swipeable pager. The teacher uses it to mark each
 * sheet right or wrong, toggle favorite or best, record and upload a voice note, and open a sheet
 * for drawing. setItems must run first. It hands over the sheet list and the outer question pager,
 * then fires the first page setup by hand. After that, each page change reruns pagerListenerInit,
 * which rebuilds the header, the marks and the per-page tags. Server replies arrive as EventBus
 * messages and broadcasts while the view is attached to a window. They change the shared sheet
 * objects in place and then redraw the current page. Marking the last sheet either shows a
 * completion popup or moves the outer pager to the next question, based on an index read from
 * shared preferences.
 */
package com.jalreza.teacher.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalreza.flat.system.QtiExamSaveStudentResultRep;
import com.jalreza.flat.system.StudentSheetFavAndBestRep;
import com.jalreza.flat.system.StudentSheetUploadInfoRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.FavoritesReq;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.common.model.UploadInfoReq;
import com.jalreza.teacher.common.record.MediaUtils;
import com.jalreza.teacher.core.AlphaTransformer;
import com.jalreza.teacher.manager.CorrecTionManager;
import com.jalreza.teacher.manager.FavoritesManager;
import com.jalreza.teacher.manager.RecordManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.activity.ScrawlActivity;
import com.jalreza.teacher.ui.utils.ScreenUtils;
import com.jalreza.teacher.utils.BitmapUtil;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.FileUtils;
import com.jalreza.teacher.utils.MediaPlayerUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.util.JavaToFlats;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * 学生答题卡批改
 */
public class CustomCorrView extends FrameLayout implements View.OnClickListener {
    /**
     * Completion popup shown after the last sheet is marked while the stored outer index is
     * already the outer pager's last page.
     */
    private PopupWindow mAchievePopupWindow;

    /**
     * Outer pager passed in through setItems. Its adapter count and setCurrentItem decide what
     * happens after the last sheet here is marked.
     */
    private NoScrollViewPager mCorrViewPager;
    /**
     * Loading dialog created by settingFav or settingBest. Replies 103 and 114 close it.
     */
    private Dialog mDialog;

    private TextView mTv_count;

    /**
     * Kind of the most recent favorite/best request: 0 for favorite, 1 for best. Reply 114 carries
     * no kind of its own, so this field decides which flag it toggles, and only the latest
     * request's kind is kept.
     */
    private int favorAndBestType;

    private TextView mTv_name;
    private ImageView mIv_unfiled;

    private ImageView mIv_left;
    private ImageView mIv_right;
    private FrameLayout mIv_toRight;
    private FrameLayout mIv_toLeft;

    private PopupWindow mPopupWindow;
    private ImageView mIv_isFavorite;
    private ImageView mIv_best;
    /**
     * Sheet that was just marked by initLeft or initRight. Reply 101 is matched against its
     * student and question ids before its result is stored.
     */
    private QtiExamStudentSheetInfo mSheetData;//记录当前数据

    /**
     * Reference to the caller's list, not a copy. Reply 114 and onDestroy change that same list.
     */
    private List<QtiExamStudentSheetInfo> mSheetDatas;//数据集合

    /**
     * Sheet of the page most recently set up by pagerListenerInit.
     */
    private QtiExamStudentSheetInfo mData;//当前页数据

    /**
     * Page view the adapter last made primary. Its tag holds the loaded Bitmap, and stays null
     * until Glide delivers the image.
     */
    private View mCurrentView;

    /**
     * Inner pager that holds one PhotoView per student sheet.
     */
    private NoScrollViewPager mViewPager;

    private PopupWindow mButtomScrawlPop;

    /**
     * Result of the last mark: true from initRight, false from initLeft. Reply 101 copies it into
     * the sheet, and the completion paths use it to pick the mark icon.
     */
    private boolean isReadOver;

    private PopupWindow mMediaPop;
    private ImageView micIcon;
    private TextView info;
    private TextView mTv_mediatime;
    private View mRl_medioPlayer;//播音播放键
    private ImageView mIv_player;
    private MediaUtils mediaUtils;
    /**
     * Set while a recording drag has moved far enough up. The next ACTION_UP discards the
     * recording and resets this flag.
     */
    private boolean isCancel;
    private String duration;
    private Chronometer chronometer;
    /**
     * Page index last passed to pagerListenerInit. getCurrentPagerIdx exposes it.
     */
    private int currentPosition;
    /**
     * File path of the last saved recording, passed to mediaSaveOnloading.
     */
    private String mPath;

    public CustomCorrView(@NonNull Context context) {
        this(context, null);
    }

    public CustomCorrView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCorrView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this FrameLayout itself, then wires the inner pager's listener and
     * the fade transformer. All the controls share onClick, which branches on the view id.
     */
    private void init() {
        inflate(getContext(), R.layout.custom_correc_vp_item, this);

        mViewPager = (NoScrollViewPager) findViewById(R.id.custom__correc_viewpager);
        mViewPager.addOnPageChangeListener(mPagerChangeListener);
        mViewPager.setPageTransformer(false, new AlphaTransformer());

        mTv_name = (TextView) findViewById(R.id.custom_tv_name);
        mTv_count = (TextView) findViewById(R.id.custom_tv_count);
        mIv_isFavorite = (ImageView) findViewById(R.id.corre_iv_isfavorite);
        mIv_unfiled = (ImageView) findViewById(R.id.coustom_correc_unfiled);

        mIv_left = (ImageView) findViewById(R.id.correc_left);
        mIv_right = (ImageView) findViewById(R.id.correc_right);

        findViewById(R.id.correc_centent).setOnClickListener(this);

        mIv_toRight = (FrameLayout) findViewById(R.id.custom_iv_right);
        mIv_toLeft = (FrameLayout) findViewById(R.id.custom_iv_left);

        mRl_medioPlayer = findViewById(R.id.custom_player_audio);
        mTv_mediatime = (TextView) findViewById(R.id.custom_tv_mediatime);
        mIv_player = (ImageView) findViewById(R.id.custom_player_iv);

        mIv_best = (ImageView) findViewById(R.id.corre_iv_isbest);

        mRl_medioPlayer.setOnClickListener(this);
        mIv_toRight.setOnClickListener(this);
        mIv_toLeft.setOnClickListener(this);
        mIv_left.setOnClickListener(this);
        mIv_right.setOnClickListener(this);
        mTv_count.setOnClickListener(this);
        mIv_isFavorite.setOnClickListener(this);
    }

    /**
     * The list must not be empty, since the manual onPageSelected(0) calls get(0). That call is
     * needed because the initial page of a freshly set adapter does not fire onPageSelected, so
     * header, marks and tags would otherwise stay unset. Returns this for chaining.
     */
    public CustomCorrView setItems(List<QtiExamStudentSheetInfo> sheetDatas, NoScrollViewPager corrViewPager) {
        mSheetDatas = sheetDatas;
        mViewPager.setAdapter(mPagerAdapter);
        mPagerChangeListener.onPageSelected(0);
        mCorrViewPager = corrViewPager;
        return this;
    }

    /**
     * Works only once the current page's bitmap has loaded and the sheet is not a choice question.
     * In that case it writes the bitmap to a fixed file and opens ScrawlActivity with the sheet's
     * student, exam and URL. Any other case only shows a toast.
     */
    private void scrawlCard() {
        if (mData != null) {
            boolean choiceTopic = CommonUtils.isChoiceTopic(mData);
            Bitmap bitmap = (Bitmap) mCurrentView.getTag();
            if (bitmap != null && mData != null && !choiceTopic) {
                String path = getBitmapDir();
                BitmapUtil.SaveScreenShot(bitmap, path);
                UploadInfoReq infoReq = new UploadInfoReq();
                infoReq.setStudentId(mData.getStudentId());
                infoReq.setExamId(mData.getExamid());
                infoReq.setSheetUrl(mData.getSheetUrl());
                Bundle bundle = new Bundle();
                bundle.putSerializable("path", infoReq);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getContext(), ScrawlActivity.class);
                getContext().startActivity(intent);
            } else {
                CommonUtils.showToast(getContext(), "请检查网络");
            }
        }
    }

    /**
     * 返回当前页面角标
     *
     * @return
     */
    public int getCurrentPagerIdx() {
        // Index set by the latest pagerListenerInit, either from a swipe or from a manual
        // onPageSelected call.
        return currentPosition;
    }

    /**
     * CustomCorrView底部监听滑动事件
     */
    private ViewPager.OnPageChangeListener mPagerChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        // Runs both for real page changes and for the manual calls from setItems, reply 114 and
        // initRecord.
        @Override
        public void onPageSelected(int position) {
            pagerListenerInit(position);
        }
    };

    /**
     * OnPageChangeListener 初始化
     *
     * @param position
     */
    private void pagerListenerInit(int position) {
        // Stops any voice note still playing from the previous page before the new sheet becomes
        // current.
        currentPosition = position;
        MediaPlayerUtils.getInstance().stopPlayer();
        mData = mSheetDatas.get(position);
        initMedioPlayer(mData);
        initUnfiled(position);//初始化对错
        initFavorites();//初始化是否收藏或最佳
        // The page index is stored on the four navigation and mark buttons. onClick reads it back
        // from the tag, so a click before setItems would find no index.
        mIv_toLeft.setTag(position);
        mIv_toRight.setTag(position);
        mIv_left.setTag(position);
        mIv_right.setTag(position);

        // Builds a text like "3/10" for position 2 of 10 and colors only the leading number.
        // Because str starts with that number, index is always 0, giving "<font
        // color=#ff9c40>3</font>/10".
        String str = String.valueOf(position + 1) + "/" + mSheetDatas.size();
        int index = str.indexOf(String.valueOf(position + 1));
        int length = String.valueOf(position + 1).length();//第几道题的长度
        Spanned temp = Html.fromHtml(str.substring(0, index) + "<font color=#ff9c40>" + str.substring(index, index + length) + "</font>" + str.substring(index + length, str.length()));
        mTv_count.setText(temp);
        mTv_name.setText(mData.getStudentName() + "\n(" + mData.getStudentLoginName() + ")");
    }

    /**
     * 初始化最好或收藏
     */
    private void initFavorites() {
        // Reads the pager's current item rather than a passed position. At setItems time that item
        // is 0, matching the manual onPageSelected(0).
        QtiExamStudentSheetInfo data = mSheetDatas.get(mViewPager.getCurrentItem());
        if (data.isFav()) {
            mIv_isFavorite.setVisibility(VISIBLE);
        } else {
            mIv_isFavorite.setVisibility(GONE);
        }
        if (data.isBest()) {
            mIv_best.setVisibility(VISIBLE);
        } else {
            mIv_best.setVisibility(GONE);
        }
    }

    /**
     * 初始化语音播放
     *
     * @param data
     */
    private void initMedioPlayer(QtiExamStudentSheetInfo data) {
        // The play button is shown only when the sheet has a voice URL. initRecord fills that URL
        // in later and reruns page setup.
        if (TextUtils.isEmpty(data.getVoiceUrl())) {
            mRl_medioPlayer.setVisibility(GONE);
        } else {
            mRl_medioPlayer.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化对错圈圈
     *
     * @param position
     */
    private void initUnfiled(int position) {
        // rightOrWrong is a nullable Boolean. Null means the sheet is not yet marked and hides the
        // icon, true shows the correct icon, false shows the wrong icon.
        if (mSheetDatas.get(position).getRightOrWrong() == null) {
            mIv_unfiled.setVisibility(GONE);
        } else if (mSheetDatas.get(position).getRightOrWrong()) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else if (!mSheetDatas.get(position).getRightOrWrong()) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }
    }


    @Override
    public void onClick(View v) {
        // The mark and arrow buttons depend on the Integer tag that pagerListenerInit puts on
        // them.
        switch (v.getId()) {
            case R.id.correc_centent:
                showBottomViewPop();//底部POPwindows
                break;
            case R.id.correc_left:
                // Left mark button records the sheet as wrong (isReadOver false).
                int position_left = (Integer) v.getTag();
                initLeft(position_left);
                break;
            case R.id.correc_right:
                // Right mark button records the sheet as right (isReadOver true).
                int position_right = (Integer) v.getTag();
                initRight(position_right);
                break;
            case R.id.custom_iv_left:
                int left_position = (Integer) v.getTag();
                goToLeft(left_position);
                break;
            case R.id.custom_iv_right:
                int right_position = (Integer) v.getTag();
                goToRigth(right_position);
                break;
            case R.id.custom_player_audio:
                playRecord();
                break;
            case R.id.custom_tv_count:
                showTopicInfoPop();
                break;

        }
    }

    /**
     * 播放语音
     */
    private void playRecord() {
        // Plays the current sheet's voice URL. The play button is only visible when that URL is
        // non-empty.
        String voiceUrl = mSheetDatas.get(mViewPager.getCurrentItem()).getVoiceUrl();
        MediaPlayerUtils.getInstance().startPlayer(getContext(),voiceUrl);
    }

    /**
     * 回到上一题
     * @param left_position
     */
    private void goToLeft(int left_position) {
        // On page 0 this asks for -1. ViewPager clamps that to 0, so the page stays put.
        mViewPager.setCurrentItem(left_position - 1);
    }

    /**
     * 前进到下一题
     * @param right_position
     */
    private void goToRigth(int right_position) {
        // On the last page ViewPager clamps the index to the last item, so nothing moves.
        mViewPager.setCurrentItem(right_position+1);
    }

    /**
     * 题目PopWindows
     */
    private void showTopicInfoPop() {
        // Builds a 300x400 dp popup listing every student, centers it, and dims the window to 0.7
        // alpha. The dismiss listener restores full alpha.
        View rootView = getPopWindowRootView();
        mPopupWindow = new PopupWindow(rootView, ScreenUtils.dp2px(getContext(), 300), ScreenUtils.dp2px(getContext(), 400));
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable lets taps outside close the
        // popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopAnim);
        mPopupWindow.showAtLocation((View) findViewById(R.id.custom_tv_count), Gravity.CENTER, 0, 0);
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(getContext(), 1f);
            }
        });
    }

    /**
     * 得到Popwindows RootView
     *
     * @return
     */
    public View getPopWindowRootView() {
        // Grid of all sheets in list order, each colored by its mark state. Tapping an entry
        // closes the popup and jumps the inner pager there.
        View inflate = View.inflate(getContext(), R.layout.custom_topic_pop, null);
        GridView gridView = (GridView) inflate.findViewById(R.id.custom_gv_topic);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mPopupWindow is the popup this grid lives in. The jump is done only through it,
                // right after it closes.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    mViewPager.setCurrentItem(position);
                }
            }
        });

        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mSheetDatas == null ? 0 : mSheetDatas.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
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
                // Gray means unmarked, green means marked right, and the remaining drawable means
                // marked wrong, following the same null/true/false split as initUnfiled.
                if (mSheetDatas.get(position).getRightOrWrong() == null) {
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_gray);
                } else if (mSheetDatas.get(position).getRightOrWrong()) {
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_green);
                } else if (!mSheetDatas.get(position).getRightOrWrong()) {
                    viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_read);
                }
                String studentName = mSheetDatas.get(position).getStudentName();
                // Names longer than 4 characters are cut to their first 5. A 6-character name
                // loses its last character, while a 5-character name stays whole.
                if (studentName.length() > 4) {

                    studentName = studentName.substring(0, 5);
                }
                viewHolder.mTextView.setText(String.valueOf(position + 1) + ". " + studentName);
                return convertView;
            }
        });
        return inflate;
    }


    /**
     * 初始化左边圈出有问题题目
     */
    private void initLeft(int position) {
        // Marks the sheet at position as wrong. It requires the page image to be loaded and the
        // socket to be connected; otherwise it only shows a toast.
        boolean connected = SocketManager.instance().isConnected();

        // Both mark buttons are disabled until reply 101 arrives, so the same sheet can't be
        // submitted twice in a row.
        if (mCurrentView.getTag() != null && connected) {
            ivEnableFalse();
            isReadOver = false;
            mSheetData = mSheetDatas.get(position);
            saveStudentResultInfo(mSheetData, false);
            // Moves to the next sheet right away, before the server replies. On the last sheet
            // ViewPager clamps the index, so no page change and no page setup happens.
            mViewPager.setCurrentItem(position + 1, true);

            // Last index of the outer pager. It is compared with the outer index stored under
            // "CURRENT_POSITION" to tell whether this was the final question.
            int count = mCorrViewPager.getAdapter().getCount() - 1;
            int current_position = SharePrefUtil.create(getContext()).getInt("CURRENT_POSITION", 0);
            // Only marking the last sheet leads anywhere. On the final question it shows the
            // completion popup; on any other question it moves the outer pager on. Earlier sheets
            // just advance the inner pager.
            if (position == mSheetDatas.size() - 1 && current_position == count) {
                showTopicAchievePop();
            } else if (position == mSheetDatas.size() - 1){
                gotoNextQuestion();
            }
        } else {
            CommonUtils.showToast(getContext(), "请检查网络");
        }
    }

    /**
     * 初始化右边圈出无问题题目
     */
    private void initRight(int position) {
        // Same flow as initLeft, but records the sheet as right (isReadOver true) and checks its
        // preconditions the other way round.
        boolean connected = SocketManager.instance().isConnected();

        if (mCurrentView.getTag() == null || !connected) {
            CommonUtils.showToast(getContext(), "请检查网络");
        } else {
            ivEnableFalse();
            isReadOver = true;
            mSheetData = mSheetDatas.get(position);
            saveStudentResultInfo(mSheetData, true);
            mViewPager.setCurrentItem(position + 1, true);

            int current_position = SharePrefUtil.create(getContext()).getInt("CURRENT_POSITION", 0);
            int count = mCorrViewPager.getAdapter().getCount() - 1;
            if (position == mSheetDatas.size() - 1 && current_position == count) {
                showTopicAchievePop();
            } else if (position == mSheetDatas.size() - 1){
                gotoNextQuestion();
            }
        }
    }

    /**
     * 保存数据
     *
     * @param data
     * @param isErr
     */
    private void saveStudentResultInfo(QtiExamStudentSheetInfo data, boolean isErr) {
        // The boolean passed on is isReadOver's value: false from initLeft, true from initRight.
        CorrecTionManager.instance().doStudentExamData(getContext(), data, isErr);
    }

    /**
     * 进入下一题
     */
    private void showTopicAchievePop() {
        // The mark icon is set by hand here because, on the last sheet, the pager did not move.
        // initUnfiled therefore did not run, and reply 101 may not have arrived yet.
        if (isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else if (!isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }
        View rootView = getAchievePopWindow();
        // Same dimming and outside-tap dismissal as the topic popup, but sized to its content and
        // centered on the inner pager.
        mAchievePopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAchievePopupWindow.setOutsideTouchable(true);
        mAchievePopupWindow.setBackgroundDrawable(new ColorDrawable());
        mAchievePopupWindow.showAtLocation((View) findViewById(R.id.custom__correc_viewpager), Gravity.CENTER, 0, 0);
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mAchievePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(getContext(), 1f);

            }
        });
    }

    /**
     * 进入下一轮
     */
    public void gotoNextQuestion() {
        // Shows the just-made mark on the icon for the same reason as showTopicAchievePop, then
        // advances the outer pager one past the stored index.
        if (isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
        } else if (!isReadOver) {
            mIv_unfiled.setVisibility(VISIBLE);
            mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
        }

        // With a stored index of 2, the outer pager goes to page 3. It reads the stored value, not
        // mCorrViewPager's own current item.
        int current_position = SharePrefUtil.create(getContext()).getInt("CURRENT_POSITION", 0);
        mCorrViewPager.setCurrentItem(current_position + 1);
    }

    /**
     * PopWindows
     *
     * @return 进入下一题RootView
     */
    public View getAchievePopWindow() {
        // The popup's only button closes it and, like gotoNextQuestion, moves the outer pager to
        // the stored index plus one.
        View rootView = inflate(getContext(), R.layout.custom_topic_achieve, null);
        rootView.findViewById(R.id.custom_btn_achieve).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAchievePopupWindow != null) {
                    mAchievePopupWindow.dismiss();
                }
                int current_position = SharePrefUtil.create(getContext()).getInt("CURRENT_POSITION", 0);
                mCorrViewPager.setCurrentItem(current_position + 1);
            }
        });
        return rootView;
    }

    /**
     * EventBus分发
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Runs on the main thread. Registration happens in onAttachedToWindow, so replies that
        // arrive while the view is detached are not seen here.
        switch (msg.what) {
            //答案上传成功
            case 101:
                QtiExamSaveStudentResultRep rep = (QtiExamSaveStudentResultRep) msg.obj;
                ivEnableTrue();
                // The mark buttons are enabled again for any 101 reply. The result is written only
                // when the reply's student and question ids match the sheet marked last.
                if (mSheetData != null && JavaToFlats.toLong(rep.studentId()) == mSheetData.getStudentId() && JavaToFlats.toLong(rep.questionId()) == mSheetData.getQuestionId()) {
                    mSheetData.setRightOrWrong(isReadOver);
                }
                break;
            // A recording URL arrives; initRecord matches it to the displayed sheet.
            case 131://获取录音
                StudentSheetUploadInfoRep rqp = (StudentSheetUploadInfoRep) msg.obj;
                initRecord(rqp);
                break;
            //返回最佳失败
            case 103:
                CommonUtils.showToast(getContext(), "网络异常...");
                DialogUtils.closeDialog(mDialog);
                break;
                //返回最佳成功
            case 114:
                StudentSheetFavAndBestRep fav = (StudentSheetFavAndBestRep) msg.obj;
                // The reply applies only when it matches the displayed sheet. In every case the
                // current page is then refreshed and the loading dialog is closed.
                if (mData != null && JavaToFlats.toLong(fav.studentId()) == mData.getStudentId() && JavaToFlats.toLong(fav.questionId()) == mData.getQuestionId()) {

                    // Favorite is a simple toggle on the displayed sheet.
                    if (favorAndBestType == 0) {
                        mData.setFav(!mData.isFav());
                        String s = mData.isFav() ? "收藏成功1" : "取消收藏1";
                        CommonUtils.showToast(getContext(), s);
                    } else if (favorAndBestType == 1) {
                        // Best is exclusive: setting it clears the flag on every sheet in the list
                        // first, while unsetting clears only this one.
                        if (!mData.isBest()) {
                            for (QtiExamStudentSheetInfo sheetData : mSheetDatas) {
                                sheetData.setBest(false);
                            }
                            mData.setBest(true);
                        }else {
                            mData.setBest(false);
                        }
                        String s = mData.isBest() ? "设置最佳1" : "取消最佳1";
                        CommonUtils.showToast(getContext(), s);
                    }

                }
                // Page setup is rerun so the favorite and best icons show the new flags.
                mPagerChangeListener.onPageSelected(mViewPager.getCurrentItem());

                DialogUtils.closeDialog(mDialog);
                break;
            //提交答案失败
            case 115:
                CommonUtils.showToast(getContext(), "网络异常...");
                break;
        }
        // The message is recycled after every case, so it must not be kept or read after this
        // method returns.
        msg.recycle();
    }

    /**
     * 初始化录音
     *
     * @param rqp
     */
    private void initRecord(StudentSheetUploadInfoRep rqp) {
        // The question number is taken from the URL and compared with the displayed sheet's
        // getQuestionNo. A URL for any other sheet is ignored.
        long questionId = CommonUtils.recordUrl2QuestionId(rqp.url());

        if (mData != null && mData.getQuestionNo() == questionId) {
            mData.setVoiceUrl(rqp.url());
            // Page setup reveals the play button now that a voice URL is set. setCurrentItem on
            // the same index then re-applies the current item.
            mPagerChangeListener.onPageSelected(mViewPager.getCurrentItem());
            mViewPager.setCurrentItem(mViewPager.getCurrentItem());
        }
    }


    private static class ViewHolder {
        TextView mTextView;
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // One zoomable PhotoView per sheet with a translucent white background. It shows the
            // drawn version of the sheet when there is one, and otherwise the original sheet URL.
            final PhotoView imageView = new PhotoView(container.getContext());
            imageView.setBackgroundColor(Color.parseColor("#66ffffff"));
            String imagePath = mSheetDatas.get(position).getSheetUrlDraw();
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = mSheetDatas.get(position).getSheetUrl();
            }

            // Glide loads the image as a Bitmap into a custom target. A loading drawable is shown
            // while it starts, and a failed load leaves the view without a tag.
            Glide.with(getContext())
                    .load(imagePath)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            // The tag holds the Bitmap. initLeft, initRight and scrawlCard treat a
                            // non-null tag as "image loaded", and scrawlCard saves this same
                            // bitmap.
                            imageView.setTag(resource);

                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            imageView.setImageResource(R.drawable.custom_loadding);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });

            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            // Zero pages until setItems supplies a list, and again after onDestroy clears it.
            return mSheetDatas == null ? 0 : mSheetDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PhotoView imageView = (PhotoView) object;
            container.removeView(imageView);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the page it considers current, which makes that page the
            // one the mark buttons and scrawlCard act on.
            mCurrentView = (View) object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page. That is how initDrawUrl
            // gets a new drawn image reloaded.
            return PagerAdapter.POSITION_NONE;
        }
    };

    /**
     * 销毁时释放资源
     */
    public void onDestroy() {
        // Everything runs in one try block. An exception in an earlier step skips the later ones
        // and is only printed.
        try {
            if (mSheetDatas != null) {
                // Clears the caller's list itself, since setItems kept that reference. The pager
                // then reports zero pages.
                mSheetDatas.clear();
                mSheetDatas = null;
            }
            if (mButtomScrawlPop != null) {
                mButtomScrawlPop.dismiss();
            }
            unRegesiterBroadcast();
            MediaPlayerUtils.getInstance().stopPlayer();
            DialogUtils.closeDialog(mDialog);
            closeButtomScrawlPop();
            // Unregisters from EventBus even though onDetachedFromWindow does the same.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示底部PopWindows
     */
    public void showBottomViewPop() {
        // Builds a new bottom popup and a new recording popup on each call. A fresh MediaUtils
        // with a new random file name is therefore ready before the voice button can be pressed.
        View rootView = getPopWindowBottomView();
        mButtomScrawlPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mButtomScrawlPop.setBackgroundDrawable(new ColorDrawable());
        mButtomScrawlPop.setOutsideTouchable(true);
        mButtomScrawlPop.setAnimationStyle(R.style.pop_Animation);
        initRecordPop();
        // Anchored below the inner pager and sized to match its parent.
        mButtomScrawlPop.showAsDropDown(findViewById(R.id.custom__correc_viewpager));
    }

    View rootView;

    /**
     * 获取底部PopWindows
     *
     * @return
     */
    public View getPopWindowBottomView() {
        // Inflated fresh on each call. The icons reflect the current sheet's favorite and best
        // flags at the moment the popup opens.
        rootView = View.inflate(getContext(), R.layout.custom_bottom_pop, null);
        QtiExamStudentSheetInfo sheetInfo = mSheetDatas.get(mViewPager.getCurrentItem());
        if (sheetInfo.isFav()) {
            ((ImageView) rootView.findViewById(R.id.custom_iv_pop_remark)).setImageResource(R.drawable.custom_bottom_favorite_normal);
        } else {
            ((ImageView) rootView.findViewById(R.id.custom_iv_pop_remark)).setImageResource(R.drawable.custom_bottom_favorite_pressed);
        }
        if (sheetInfo.isBest()) {
            ((ImageView) rootView.findViewById(R.id.custom_iv_pop_best)).setImageResource(R.drawable.custom_bottom_pop_best);
        } else {
            ((ImageView) rootView.findViewById(R.id.custom_iv_pop_best)).setImageResource(R.drawable.custom_bottom_best_normal);
        }
        // Each of the four buttons closes the popup after its action. The finish button has no
        // case and only closes it.
        OnClickListener onButtomPopClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.custom_iv_pop_scrawl:
                        scrawlCard();
                        break;
                    case R.id.custom_iv_pop_remark:
                        settingFav();
                        break;
                    case R.id.custom_iv_pop_best:
                        settingBest();
                        break;
                }
                closeButtomScrawlPop();
            }
        };

        // The voice button uses a touch listener instead of a click, so recording lasts exactly as
        // long as the press.
        rootView.findViewById(R.id.custom_iv_pop_boice).setOnTouchListener(touchListener);

        rootView.findViewById(R.id.custom_iv_pop_scrawl).setOnClickListener(onButtomPopClickListener);
        rootView.findViewById(R.id.custom_iv_pop_remark).setOnClickListener(onButtomPopClickListener);
        rootView.findViewById(R.id.custom_iv_pop_best).setOnClickListener(onButtomPopClickListener);
        rootView.findViewById(R.id.custom_iv_pop_finish).setOnClickListener(onButtomPopClickListener);
        return rootView;
    }

    /**
     * 收藏试卷
     */
    private void settingFav() {
        // Requires both device network and socket connection. Otherwise it only shows a toast and
        // sends nothing.
        boolean connected = SocketManager.instance().isConnected();
        if (CommonUtils.isNetworkConnected(getContext()) && connected) {
            favorAndBestType = 0;
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            QtiExamStudentSheetInfo data = mSheetDatas.get(mViewPager.getCurrentItem());
            FavoritesReq favoritesReq = new FavoritesReq();
            favoritesReq.setExamId(data.getExamid());
            favoritesReq.setPaperId(data.getPaperId());
            favoritesReq.setStudentId(data.getStudentId());
            // Request type is 3 when the sheet is already a favorite and 2 when it is not. Reply
            // 114 then toggles the local flag using favorAndBestType 0.
            favoritesReq.setType(data.isFav() ? 3 : 2);
            favoritesReq.setSheetUrl(data.getSheetUrl());
            favoritesReq.setQuestionId(data.getQuestionId());
            FavoritesManager.getInstance().duFavorites(getContext(), favoritesReq);

        } else {
            CommonUtils.showToast(getContext(), "请检查网络");
        }
    }

    /**
     * 最佳试卷
     */
    private void settingBest() {
        // Same flow as settingFav, but for the best flag and favorAndBestType 1.
        boolean connected = SocketManager.instance().isConnected();
        if (CommonUtils.isNetworkConnected(getContext()) && connected) {
            favorAndBestType = 1;
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            QtiExamStudentSheetInfo data = mSheetDatas.get(mViewPager.getCurrentItem());
            FavoritesReq favoritesReq = new FavoritesReq();
            favoritesReq.setExamId(data.getExamid());
            favoritesReq.setPaperId(data.getPaperId());
            favoritesReq.setStudentId(data.getStudentId());
            // Request type is 6 when the sheet is already best and 5 when it is not.
            favoritesReq.setType(data.isBest() ? 6 : 5);
            favoritesReq.setSheetUrl(data.getSheetUrl());
            favoritesReq.setQuestionId(data.getQuestionId());
            FavoritesManager.getInstance().duFavorites(getContext(), favoritesReq);
        } else {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * 展示Draw;
     */
    private void showScrawBitmap() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        ImageView imageView = new ImageView(getContext());

        String s = mSheetDatas.get(mViewPager.getCurrentItem()).getSheetUrlDraw();
        if (TextUtils.isEmpty(s)) {
            imageView.setImageResource(R.drawable.custom_err);
        }
        builder.setView(imageView);
        builder.show();
    }

    public View getMeadiaPop() {
        // The cast requires this view's context to be an Activity. Each recording goes to the
        // public Music directory under a random UUID name ending in .mp3.
        mediaUtils = new MediaUtils((Activity) getContext());
        mediaUtils.setRecorderType(0);
        mediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        mediaUtils.setTargetName(UUID.randomUUID()+".mp3");

        final View view = inflate(getContext(), R.layout.layout_microphone, null);
        chronometer = (Chronometer) view.findViewById(R.id.time_display);
        micIcon = (ImageView) view.findViewById(R.id.mic_icon);
        info = (TextView) view.findViewById(R.id.tv_info);
        return view;
    }

    /**
     * 初始化录音PopWindows
     */
    private void initRecordPop() {
        // Only creates the recording popup; startAnim shows it when the voice button is pressed.
        View pop = getMeadiaPop();
        mMediaPop = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 上传到多媒体服务器
     *
     * @param path
     */
    private void mediaSaveOnloading(String path) {
        boolean connected = SocketManager.instance().isConnected();
        if (CommonUtils.isNetworkConnected(getContext()) && connected) {
            if (mData != null) {
                UploadInfoReq uploadInfoReq = new UploadInfoReq();
                // Reads the whole recording file into memory and sends it as a type 2 upload,
                // tagged with the displayed sheet's exam, URL and student, plus the user's scId.
                uploadInfoReq.setDate(FileUtils.file2Byte(path));
                uploadInfoReq.setType(2);
                uploadInfoReq.setExamId(mData.getExamid());
                uploadInfoReq.setSheetUrl(mData.getSheetUrl());
                uploadInfoReq.setStudentId(mData.getStudentId());
                uploadInfoReq.setScId(CommonUtils.getUserData(getContext()).getScId());
                RecordManager.getInstance().doUpload(uploadInfoReq, getContext());
            }
        } else {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * @param isStart 开始动画
     */
    private void startAnim(boolean isStart) {
        // Shows the recording popup centered on the inner pager and resets its prompt and
        // microphone icon.
        info.setText("上滑取消");
        mMediaPop.showAtLocation((View) findViewById(R.id.custom__correc_viewpager), Gravity.CENTER, 0, 0);
        micIcon.setBackground(null);
        micIcon.setImageResource(R.drawable.record_microphone);
        if (isStart) {
            // Only a new press restarts the chronometer from zero. Moves that call this with false
            // keep the running time.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    /**
     * @param str 得到录音的时间
     * @return
     */
    private int getDuration(String str) {
        // Expects the chronometer text in MM:SS form: the first two characters are minutes,
        // characters 3 and 4 are the two second digits.
        String substring1 = str.substring(0, 1);
        String substring2 = str.substring(1, 2);
        String substring3 = str.substring(3, 4);
        String substring4 = str.substring(4);

        int duration1;
        // Any nonzero minute digit gives -1 and sets duration to "60". For example, "01:10"
        // returns -1.
        if (substring1.equals("0") && substring2.equals("0")) {
            // "00:00" gives -2, which counts as too short. "00:05" takes the next branch and
            // returns 5.
            if (substring3.equals("0") && Integer.valueOf(substring4) < 1) {
                duration1 = -2;
            } else if (substring3.equals("0") && Integer.valueOf(substring4) > 1) {
                duration = substring4;
                duration1 = Integer.valueOf(duration);
            } else {
                duration = substring3 + substring4;
                duration1 = Integer.valueOf(duration);
            }
        } else {
            duration = "60";
            duration1 = -1;
        }
        return duration1;
    }

    private void moveAnim() {
        // Switches the prompt and icon to cancel mode while the finger is dragged up.
        info.setText("松手取消");
        micIcon.setImageResource(R.drawable.ic_undo_white_24dp);
    }

    /**
     * Hides the recording popup and freezes the chronometer, whose text getDuration reads right
     * after.
     */
    private void stopAnim() {
        mMediaPop.dismiss();
        chronometer.stop();
    }

    private View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN returns true. Claiming that event is what keeps the MOVE and UP
            // events of the same press coming to this listener.
            boolean result = false;
            // When the permission check fails, every event only shows a toast and returns false,
            // so no recording starts.
            if (!CommonUtils.getMeadioPermissons(getContext())) {
                CommonUtils.showToast(getContext(), "您已拒绝录音权限,请去设置里面开启");
            } else {
                // downY is a local set to 0 on every event, so a move counts as cancel once the
                // finger is more than 10 pixels above the button's top edge.
                float downY = 0;
                switch (event.getAction()) {
                    // Shows the popup, starts the timer and starts recording at the same time.
                    case MotionEvent.ACTION_DOWN:
                        startAnim(true);
                        mediaUtils.record();
                        result = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        stopAnim();
                        // A drag-up cancel drops the recording without saving and skips the
                        // duration check.
                        if (isCancel) {
                            isCancel = false;
                            mediaUtils.stopRecordUnSave();
                            CommonUtils.showToast(getContext(), "取消保存");
                            break;
                        }
                        // A -2 result (under one second) is discarded without saving.
                        int duration_result = getDuration(chronometer.getText().toString());
                        switch (duration_result) {
                            case -2:
                                mediaUtils.stopRecordUnSave();
                                Toast.makeText(getContext(), "时间太短", Toast.LENGTH_SHORT).show();
                                break;
                            // a second or more, a minute or more (-1) too: stopped, saved and uploaded
                            default:
                                mediaUtils.stopRecordSave();
                                mPath = mediaUtils.getTargetFilePath();
                                mediaSaveOnloading(mPath);
                                break;

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        // Each move re-evaluates cancel mode, so dragging back down before release
                        // keeps the recording.
                        if ((downY - currentY) > 10) {
                            moveAnim();
                            isCancel = true;
                        } else {
                            isCancel = false;
                            startAnim(false);
                        }
                        break;
                }
            }


            return result;
        }
    };

    private String getBitmapDir() {
        // Fixed file in the app's external Pictures directory. Each scrawlCard call overwrites the
        // previous screenshot.
        return getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/ChintScreenShot.png";
    }

    public void closeButtomScrawlPop() {
        if (mButtomScrawlPop != null) {
            mButtomScrawlPop.dismiss();
        }

    }

    /**
     * Disables both mark buttons. Reply 101 enables them again through ivEnableTrue.
     */
    public void ivEnableFalse() {
        mIv_left.setEnabled(false);
        mIv_right.setEnabled(false);
    }

    public void ivEnableTrue() {
        mIv_left.setEnabled(true);
        mIv_right.setEnabled(true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Receiver for the drawn-sheet broadcast. It is non-null only while registered.
     */
    CustomReveiver reveiver;

    /**
     * The null check prevents registering twice when the view is attached again.
     */
    private void regesiterBroadcast() {
        if (reveiver == null) {
            reveiver = new CustomReveiver();
            IntentFilter filter = new IntentFilter();
            // Listens only for this action; the sheet URL comes in the "url" extra.
            filter.addAction("DNSCHANNELCONNECTED");
            getContext().registerReceiver(reveiver, filter);
        }

    }

    /**
     * Any exception from unregistering is printed and swallowed. The field is cleared only after a
     * successful unregister.
     */
    private void unRegesiterBroadcast() {
        try {
            if (reveiver != null) {
                getContext().unregisterReceiver(reveiver);
                reveiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class CustomReveiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast's "url" extra on to initDrawUrl.
            String url = intent.getStringExtra("url");
            initDrawUrl(url);
        }
    }

    private void initDrawUrl(String url) {
        // -1 from the URL parser is rejected. Otherwise the question number must match the
        // displayed sheet before its drawn URL is stored and all pages reload.
        long questionid = CommonUtils.drawUrl2QuestionId(url);
        if (mData!=null && questionid != -1 && questionid == mData.getQuestionNo()) {
            mData.setSheetUrlDraw(url);
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        // Both listeners are attached here and removed in onDetachedFromWindow, so event handling
        // follows the view's time on screen.
        super.onAttachedToWindow();
        regesiterBroadcast();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the receiver and EventBus registration, so broadcasts and events stop updating
        // this view while it is detached.
        super.onDetachedFromWindow();
        unRegesiterBroadcast();
        EventBus.getDefault().unregister(this);

    }
}
