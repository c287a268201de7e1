/*
 * Lets a teacher page through the students' answer sheets for one question. For each sheet the
 * teacher can mark it right or wrong or give it a score, draw on the sheet image, record or delete
 * a voice comment, and flag it as favorite or best. setItems supplies the sheet list, the outer
 * question pager with its listener, and the marking mode, and it must run before any page or
 * button is used. Each page change then goes through pagerListenerInit, which sets mMCurrentData
 * and refreshes the labels and icons. Requests go out through CorrecTionManager, RecordManager and
 * FavoritesManager, and their answers come back as EventBus messages to handleEventMsg, which
 * updates the cached sheet objects and the views. Marking the last sheet moves the outer pager to
 * the next question, or shows a completion popup when the outer pager is on its last question.
 */
package com.jalreza.teacher.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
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
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.RecordManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.utils.ScreenUtils;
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
 * Acts as its own click listener for the arrows, the mark buttons, the count label, the add-score
 * button and the voice player. Once a page's sheet image has loaded, that page's View tag holds
 * its CusScrawlImageView, and the marking actions refuse to run while the tag is still null.
 */
public class HCorrectionView extends FrameLayout implements View.OnClickListener
{

    /**
     * Recorder created in getMeadiaPop during init; touchListener starts it on press and stops it
     * on release.
     */
    private MediaUtils mediaUtils;


    private AMenu mAMenu;
    private HCorrPagerAdapter mAdapter;
    /**
     * Sheets of one question, one per student and one per inner pager page. The list passed to
     * setItems is kept as is, so the result, mark, favorite and voice updates made here change the
     * caller's objects, and onDestroy empties the caller's list.
     */
    private List<QtiExamStudentSheetInfo> data;
    private TextView mTv_studentCount;
    private TextView mTv_student;
    private TextView mTv_question;
    private ViewPager mViewPager;
    private PopupWindow mCountPopupWindow;
    private ImageView mIv_unfiled;
    private ImageView mIv_filed;
    private ImageView mIv_yes;
    private View mAddReulst;
    private PopupWindow mAchievePopupWindow;
    private TelnumberView mTelnumber;
    private View mRl_medioPlayer;
    /**
     * Listener of the outer question pager; gotoNextQuestion calls it directly after moving that
     * pager.
     */
    private ViewPager.OnPageChangeListener pagerChangeListener;
    /**
     * Outer pager whose adapter count gives the last question index that getToFildOnable compares
     * against.
     */
    private NoScrollViewPager mCorrViewPager;
    private PopupWindow mMediaPop;
    private TextView mResult;
    /**
     * Sheet being saved, set before each save. Answer 101 is matched against this sheet rather
     * than mMCurrentData, which may already point at the next page by then.
     */
    private QtiExamStudentSheetInfo mSheetData;
    /**
     * Loading dialog opened before delete, drawing upload and favorite or best requests;
     * handleEventMsg closes it on answers 103, 114, 127 and 133.
     */
    private Dialog mDialog;
    /**
     * 0 after a favorite request, 1 after a best request; tells the 114 answer which flag to flip.
     */
    private int favorAndBestType;
    private ImageView mIv_isbest;
    private ImageView mIv_isfav;
    private String mPath;
    /**
     * True while the finger is held more than 10 px above the microphone icon during a recording;
     * on release it decides whether the file is dropped.
     */
    private boolean isCancel;
    private Chronometer chronometer;
    /**
     * Seconds text written by getDuration, "60" once a minute is reached.
     */
    private String duration;
    /**
     * Page the adapter last made primary, which is the page the buttons act on.
     */
    private View mCurrentView;
    /**
     * 1 for "score", 0 for "rightOrWrong"; setItems leaves it unchanged for any other mode string,
     * so it starts at -1.
     */
    private int examinesWaysType = -1;
    /**
     * Preference key built in getCurrentIndexKey; pagerListenerInit stores the viewed page index
     * under it.
     */
    private String currentKey;
    private ImageView micIcon;
    private TextView info;
    /**
     * True when goToYesOrScraw started the mark, false from goToFliedOrScraw. After a drawing
     * upload, initDrawUrl uses it to finish with goToYes or goToFiled.
     */
    private boolean isOnFiled;
    private QtiExamStudentSheetInfo mMCurrentData;
    /**
     * Copy of isErr from the last getToFildOnable call. In right/wrong mode, answer 101 stores it
     * as the sheet's rightOrWrong, and the last-sheet display chooses its icon from it.
     */
    private boolean isReadOver;

    /**
     * The other constructors end here, so init runs once per instance whichever constructor
     * creates the view.
     */
    public HCorrectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HCorrectionView(@NonNull Context context)
    {
        this(context, null);
    }

    public HCorrectionView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, wires clicks and the page listener, and builds the
     * recording popup before anything can be pressed. The adapter is created here but is attached
     * only in setItems, once there is data.
     */
    private void init()
    {

        inflate(getContext(), R.layout.hcorrection_pager, this);
        findViewById(R.id.hcorrection_iv_left).setOnClickListener(this);
        findViewById(R.id.hcorrection_iv_right).setOnClickListener(this);
        findViewById(R.id.hcorrection_correc_filed).setOnClickListener(this);
        findViewById(R.id.hcorrection_correc_yes).setOnClickListener(this);
        mAddReulst = findViewById(R.id.hcorr_tv_addresult);
        mAddReulst.setOnClickListener(this);
        mAMenu = (AMenu) findViewById(R.id.hcorrection_amenu);
        initRecordPop();

        mTv_question = (TextView) findViewById(R.id.hcorrection_tv_question);
        mTv_student = (TextView) findViewById(R.id.hcorrection_tv_student);
        mTv_studentCount = (TextView) findViewById(R.id.hcorrection_tv_count);
        mViewPager = (ViewPager) findViewById(R.id.hcorrection_vp);
        mIv_unfiled = (ImageView) findViewById(R.id.hcorrection_correc_unfiled);
        mIv_isfav = (ImageView) findViewById(R.id.hcorrection_iv_isbest);
        mIv_isbest = (ImageView) findViewById(R.id.hcorrection_iv_isfav);
        mIv_yes = (ImageView) findViewById(R.id.hcorrection_correc_yes);
        mIv_filed = (ImageView) findViewById(R.id.hcorrection_correc_filed);
        mTelnumber = (TelnumberView) findViewById(R.id.hcorr_tel);
        mRl_medioPlayer = findViewById(R.id.custom_player_audio);
        mResult = (TextView) findViewById(R.id.hcorrection_tv_result);

        mRl_medioPlayer.setOnClickListener(this);
        mTv_studentCount.setOnClickListener(this);
        mAMenu.setOnItemClistener(amenuItemClistener);
        mAdapter = new HCorrPagerAdapter();
        mViewPager.addOnPageChangeListener(mPagerChangeListener);
        mViewPager.setPageTransformer(false, new AlphaTransformer());

        //删除录音
        mRl_medioPlayer.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Long press on the voice player asks for confirmation. Confirming opens a loading
                // dialog that handleEventMsg closes on answer 133 or 103; the confirm dialog
                // closes either way.
                final RxDialogSureCancel dialog = new RxDialogSureCancel(getContext());
                dialog.getTvSure().setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        boolean connected = SocketManager.instance().isConnected();
                        if (connected && CommonUtils.isNetworkConnected(getContext()))
                        {
                            mDialog = DialogUtils.createLoadingDialog(getContext(), "正在删除");
                            deleteScraw();
                        } else
                        {
                            CommonUtils.showToast(getContext(), "请检查网络");
                        }
                        dialog.cancel();
                    }
                });
                dialog.getTvCancel().setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.cancel();
                    }
                });
                dialog.show();
                return true;
            }
        });

    }

    /**
     * Registered on the inner pager in init. It is also called directly in setItems and after
     * favorite, best and voice answers, to redraw the current page's state without a page change.
     */
    private ViewPager.OnPageChangeListener mPagerChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            pagerListenerInit(position);
        }
    };

    /**
     * mMCurrentData must be set before initFavorites, initMedioPlayer and initResultView read it.
     * initUnfiled reads the pager's current item instead of position, and the two differ during
     * the direct call in setItems before setCurrentItem runs. The player is stopped so the
     * previous student's recording doesn't keep playing.
     */
    private void pagerListenerInit(int position)
    {
        // Remembers the last viewed page for this question, exam and class.
        SharePrefUtil.create(getContext()).saveInt(currentKey, position);
        closeMenu();
        mMCurrentData = data.get(position);
        initSutendCount(position);
        initUnfiled();
        initFavorites();
        initMedioPlayer(mMCurrentData);
        MediaPlayerUtils.getInstance().stopPlayer();
        initResultView(position);
    }

    /**
     * Runs on every page change and on touches reaching the background; hides the score keypad and
     * closes the menu.
     */
    private void closeMenu()
    {
        if (mTelnumber != null)
        {
            mTelnumber.setVisibility(GONE);
        }
        mAMenu.closeMenu();
    }

    /**
     * Only in score mode: shows the add-score button and installs a fresh keypad callback with
     * this page's maximum score. position is captured, so the callback saves for the page selected
     * when it was installed, until the next page change replaces it.
     */
    private void initResultView(final int position)
    {
        final Integer maxResult = Integer.valueOf(mMCurrentData.getQuestionScore());
        if (examinesWaysType == 1)
        {
            mAddReulst.setVisibility(VISIBLE);
            mTelnumber.setMaxResult(maxResult, new TelnumberView.OnQuestionScoreResult()
            {
                @Override
                public void onResult(String result)
                {
                    // The keypad value is used only when the page image has loaded and the socket
                    // is up. It goes into the sheet's result before getToFildOnable, because
                    // saveStudentResultInfo leaves the result untouched for type 0 and sends what
                    // is stored.
                    boolean connected = SocketManager.instance().isConnected();
                    if (mCurrentView.getTag() != null && connected)
                    {
                        long aLong = CommonUtils.string2Long(result);
                        mMCurrentData.setResult(aLong);
                        mSheetData = data.get(mViewPager.getCurrentItem());
                        getToFildOnable(position, false, 0, aLong);
                        mTelnumber.setVisibility(GONE);

                    } else
                    {
                        CommonUtils.showToast(getContext(), "请检查网络");
                    }
                }
            });
        } else
        {
            mAddReulst.setVisibility(GONE);
        }

    }

    /**
     * item1 erases the drawing, item2 toggles favorite and item4 toggles best. item3 hands over
     * the microphone icon so press-and-hold recording goes through touchListener.
     */
    private AMenu.MenuItemClicklistener amenuItemClistener = new AMenu.MenuItemClicklistener()
    {
        @Override
        public void item1()
        {

            scrawlCard();
        }

        @Override
        public void item2()
        {
            settingFav();
        }
        @Override
        public void item4()
        {
            settingBest();
        }

        @Override
        public void item3(ImageView iv)
        {
            iv.setOnTouchListener(touchListener);
        }
    };

    /**
     * The player row is shown only when the sheet has a voice URL; resetRecord hides it again
     * after a deletion.
     */
    private void initMedioPlayer(QtiExamStudentSheetInfo data)
    {
        if (TextUtils.isEmpty(data.getVoiceUrl()))
        {
            mRl_medioPlayer.setVisibility(GONE);
        } else
        {
            mRl_medioPlayer.setVisibility(VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badges' space in the layout when unset.
     */
    private void initFavorites()
    {
        boolean best = mMCurrentData.isBest();
        boolean fav = mMCurrentData.isFav();
        if (fav)
        {
            mIv_isfav.setVisibility(VISIBLE);
        } else
        {
            mIv_isfav.setVisibility(INVISIBLE);
        }
        if (best)
        {
            mIv_isbest.setVisibility(VISIBLE);
        } else
        {
            mIv_isbest.setVisibility(INVISIBLE);
        }
    }

    /**
     * Outside score mode it shows a tick, a cross, or nothing for an unmarked (null) sheet. Score
     * mode shows the stored result in hundredths of a point, so 850 reads "8.5  分", while -1 means
     * not scored and hides the label.
     */
    private void initUnfiled()
    {
        int currentItem = mViewPager.getCurrentItem();
        QtiExamStudentSheetInfo info = data.get(currentItem);
        if (examinesWaysType != 1)
        {
            Boolean orWrong = info.getRightOrWrong();

            if (orWrong == null)
            {
                mIv_unfiled.setVisibility(GONE);
            } else if (orWrong)
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
            } else
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
            }
        } else
        {
            if (info.getResult() != -1)
            {
                mResult.setVisibility(VISIBLE);
                mResult.setText(Double.valueOf(info.getResult()) / 100 + "  分");
            } else
            {
                mResult.setVisibility(GONE);
            }
        }

    }

    private void initSutendCount(int position)
    {
        String text = String.valueOf(position + 1) + "/" + data.size();
        int index = text.indexOf(String.valueOf(position + 1));
        int length = String.valueOf(position + 1).length();
        // The counter text always starts with the position, so index is 0 and only the current
        // number is wrapped in red: position 2 of 25 gives "<font color=#ff0000>3</font>/25".
        Spanned temp = Html.fromHtml(text.substring(0, index) + "<font color=#ff0000>" + text.substring(index, index + length) + "</font>" + text.substring(index + length, text.length()));
        mTv_studentCount.setText(temp);
        // Shows the student's name with the login name in brackets on the next line.
        mTv_student.setText(data.get(position).getStudentName() + "\n(" + data.get(position).getStudentLoginName() + ")");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.hcorrection_iv_left:
                goToBack();
                break;
            case R.id.hcorrection_iv_right:
                goToNext();
                break;
            case R.id.hcorrection_tv_count:
                initCount();
                break;
            case R.id.hcorrection_correc_yes:
                goToYesOrScraw();
                break;
            case R.id.hcorrection_correc_filed:
                goToFliedOrScraw();
                break;
            case R.id.hcorr_tv_addresult:
                mTelnumber.setVisibility(VISIBLE);
                break;
            case R.id.custom_player_audio:
                playRecord();
                break;
        }
    }

    /**
     * Plays the current sheet's voice through the shared player; pagerListenerInit stops it when
     * the page changes.
     */
    private void playRecord()
    {
        String voiceUrl = data.get(mViewPager.getCurrentItem()).getVoiceUrl();
        MediaPlayerUtils.getInstance().startPlayer(getContext(), voiceUrl);
    }

    /**
     * Builds a new 300 dp square popup on each tap and dims the window to 0.7 while it is shown;
     * the dismiss listener restores full alpha.
     */
    private void initCount()
    {
        View rootView = getTopicCountView();
        mCountPopupWindow = new PopupWindow(rootView, ScreenUtils.dp2px(getContext(), 300), ScreenUtils.dp2px(getContext(), 300));
        // Being touchable outside and having a background drawable lets a tap outside the popup
        // dismiss it.
        mCountPopupWindow.setOutsideTouchable(true);
        mCountPopupWindow.setBackgroundDrawable(new ColorDrawable());

        mCountPopupWindow.setAnimationStyle(R.style.PopAnim);
        mCountPopupWindow.showAtLocation((View) findViewById(R.id.hcorrection_tv_count), Gravity.CENTER, 0, 0);
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mCountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                CommonUtils.setWindowAlpha(getContext(), 1f);
            }
        });
    }

    /**
     * Grid of all sheets, each numbered and coloured by its marking state. Tapping one closes the
     * popup and jumps the inner pager to that student, which triggers the normal page refresh.
     */
    public View getTopicCountView()
    {
        View contentView = View.inflate(getContext(), R.layout.custom_topic_pop, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.custom_gv_topic);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (mCountPopupWindow != null)
                {
                    mCountPopupWindow.dismiss();
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        gridView.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount()
            {
                return data == null ? 0 : data.size();
            }

            @Override
            public Object getItem(int position)
            {
                return null;
            }

            @Override
            public long getItemId(int position)
            {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                ViewHolder viewHolder;
                if (convertView == null)
                {
                    viewHolder = new ViewHolder();
                    convertView = View.inflate(getContext(), R.layout.item_custom_tv, null);
                    viewHolder.mTextView = (TextView) convertView.findViewById(R.id.item_custom_tv_accous);
                    convertView.setTag(viewHolder);
                } else
                {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Right/wrong mode: gray is unmarked, green is right and tv_pop_bg_read is wrong.
                // Score mode: gray is unscored (-1), green is full marks, and anything else is
                // tv_pop_bg_read.
                if (examinesWaysType == 0)
                {
                    Boolean orWrong = data.get(position).getRightOrWrong();
                    if (orWrong == null)
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_gray);
                    } else if (orWrong)
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_green);
                    } else if (!orWrong)
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_read);
                    }
                } else if (examinesWaysType == 1)
                {

                    long result = data.get(position).getResult();
                    if (result == -1)
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_gray);
                    } else if (result == (Long.valueOf(data.get(position).getQuestionScore())) * 100)
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_green);
                    } else
                    {
                        viewHolder.mTextView.setBackgroundResource(R.drawable.tv_pop_bg_read);
                    }

                }
                String studentName = data.get(position).getStudentName();
                // Names longer than four characters are cut to their first five, so "ABCDEFG"
                // shows as "ABCDE"; a five-character name is shown whole.
                if (studentName.length() > 4)
                {
                    studentName = studentName.substring(0, 5);
                }
                viewHolder.mTextView.setText(String.valueOf(position + 1) + ". " + studentName);
                return convertView;
            }
        });
        return contentView;
    }

    /**
     * Built once during init and reused by startAnim and stopAnim for every recording.
     */
    private void initRecordPop()
    {
        View view = getMeadiaPop();
        mMediaPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Casting getContext to Activity requires this view to be created with an Activity context.
     * Recordings are mp3 files in the FileUtils.getImageOriginal directory, under a UUID name
     * chosen here. The chronometer, mic icon and hint text found here are the ones startAnim,
     * moveAnim and stopAnim change.
     */
    public View getMeadiaPop()
    {
        mediaUtils = new MediaUtils(((Activity) getContext()));

        mediaUtils.setRecorderType(0);
        File dir = new File(FileUtils.getImageOriginal());
        dir.getName();
        mediaUtils.setTargetDir(dir);

        mediaUtils.setTargetName(UUID.randomUUID() + ".mp3");
        View view = View.inflate(getContext(), R.layout.layout_microphone, null);
        chronometer = (Chronometer) view.findViewById(R.id.time_display);


        micIcon = ((ImageView) view.findViewById(R.id.mic_icon));
        info = ((TextView) view.findViewById(R.id.tv_info));
        return view;
    }

    /**
     * 对勾或者划线
     */
    public void goToYesOrScraw()
    {
        // isOnFiled is set first, so that if a drawing has to be uploaded, initDrawUrl later
        // finishes with goToYes. With unsaved strokes (isMoveScraw) the drawing is uploaded and
        // the mark waits for answer 127; otherwise the mark is sent at once. A null tag means the
        // sheet image hasn't loaded.
        isOnFiled = true;
        CusScrawlImageView scrawlImageView = ((CusScrawlImageView) mCurrentView.getTag());
        if (scrawlImageView != null)
        {
            boolean moveScraw = scrawlImageView.isMoveScraw();
            if (moveScraw)
            {
                doScrawlUpload();
            } else
            {
                goToYes();
            }
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * 错误或者划线
     */
    public void goToFliedOrScraw()
    {
        // Same flow as goToYesOrScraw, but it records false, so a mark completed after a drawing
        // upload goes through goToFiled.
        isOnFiled = false;
        CusScrawlImageView scrawlImageView = ((CusScrawlImageView) mCurrentView.getTag());
        if (scrawlImageView != null)
        {
            boolean moveScraw = scrawlImageView.isMoveScraw();
            if (moveScraw)
            {
                doScrawlUpload();
            } else
            {
                goToFiled();
            }
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    private void doScrawlUpload()
    {
        // setMove(false) runs only once the connection check passes and the upload is sent.
        CusScrawlImageView imageView = (CusScrawlImageView) mCurrentView.getTag();
        if (imageView != null)
        {
            // Sends the drawn bitmap as a type 1 upload with the sheet's exam, student, sheet URL
            // and the user's scId. The loading dialog stays until answer 127, which completes the
            // pending mark, or answer 103. Nothing is sent without a bitmap or a selected sheet.
            Bitmap bitmap = imageView.getScrawlBitmap();
            if (bitmap != null && mMCurrentData != null)
            {
                byte[] date = BitmapUtil.Bitmap2Bytes(bitmap);
                UploadInfoReq mUploadInfoReq = new UploadInfoReq();
                mUploadInfoReq.setDate(date);
                mUploadInfoReq.setType(1);
                mUploadInfoReq.setExamId(mMCurrentData.getExamid());
                mUploadInfoReq.setStudentId(mMCurrentData.getStudentId());
                mUploadInfoReq.setSheetUrl(mMCurrentData.getSheetUrl());
                mUploadInfoReq.setScId(LoginCacheManager.instance().getUserData(getContext()).getScId());
                boolean connected = SocketManager.instance().isConnected();
                if (CommonUtils.isNetworkConnected(getContext()) && connected)
                {
                    imageView.setMove(false);
                    mDialog = DialogUtils.createLoadingDialog(getContext(), "上传中");
                    RecordManager.getInstance().doUpload(mUploadInfoReq, getContext());
                } else
                {
                    CommonUtils.showToast(getContext(), "请检查网络链接");
                }
            }
        }
    }


    /**
     * 删除涂鸦和录音
     */
    public void deleteScraw()
    {
        // Type 4 upload carrying an empty byte array, with the sheet identified by exam, student
        // and sheet URL. Answer 133 then clears the voice URL through resetRecord. A failure while
        // sending is printed and not rethrown.
        boolean connected = SocketManager.instance().isConnected();
        if (mMCurrentData != null && CommonUtils.isNetworkConnected(getContext()) && connected)
        {
            UploadInfoReq uploadInfoReq = new UploadInfoReq();
            uploadInfoReq.setType(4);
            uploadInfoReq.setScId(LoginCacheManager.instance().getUserData(getContext()).getScId());
            uploadInfoReq.setStudentId(mMCurrentData.getStudentId());
            uploadInfoReq.setSheetUrl(mMCurrentData.getSheetUrl());
            uploadInfoReq.setExamId(mMCurrentData.getExamid());
            uploadInfoReq.setDate(new byte[0]);
            try
            {
                RecordManager.getInstance().doUpload(uploadInfoReq, getContext());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }
    }

    /**
     * Press and hold records, sliding up arms cancellation, and release either drops the file or
     * saves and uploads it. Without recording permission it only warns and closes the menu.
     */
    private OnTouchListener touchListener = new OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            boolean isPress = false;
            if (!CommonUtils.getMeadioPermissons(getContext()))
            {
                CommonUtils.showToast(getContext(), "您已拒绝录音权限,请去设置里面开启");
                mAMenu.closeMenu();
            } else
            {
                int action = event.getAction();
                float y = 0;
                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:
                        startAnim(true);
                        //开始录制
                        mediaUtils.record();

                        // Returning true for ACTION_DOWN makes the icon the touch target, so the
                        // later move and release events reach this listener.
                        isPress = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y1 = event.getY();
                        // y is 0 on every call, so the test means event.getY() < -10: the finger
                        // is more than 10 px above the top of the icon.
                        if (y - y1 > 10)
                        {
                            moveAnim();
                            isCancel = true;
                        } else
                        {
                            isCancel = false;
                            // Sliding back down restores the normal popup without restarting the
                            // chronometer.
                            startAnim(false);
                        }

                        break;
                    case MotionEvent.ACTION_UP:

                        // stopAnim stops the chronometer first, so the text read by getDuration is
                        // the final elapsed time.
                        stopAnim();
                        if (isCancel)
                        {
                            isCancel = false;
                            isPress = false;
                            mediaUtils.stopRecordUnSave();
                            CommonUtils.showToast(getContext(), "取消保存");
                            mAMenu.closeMenu();
                        } else
                        {
                            // getDuration returns -2 when under one second has passed; that
                            // recording is discarded.
                            int duration = getDuration(chronometer.getText().toString());
                            switch (duration)
                            {
                                case -2:
                                    mediaUtils.stopRecordUnSave();
                                    Toast.makeText(getContext(), "时间太短", Toast.LENGTH_SHORT).show();
                                    mAMenu.closeMenu();
                                    break;
                                // A second or more, a minute or more (-1) too: the recording is
                                // stopped, saved and uploaded on release.
                                default:
                                    mediaUtils.stopRecordSave();
                                    mPath = mediaUtils.getTargetFilePath();
                                    mediaSaveOnloading(mPath);
                                    break;
                            }
                        }
                        break;
                }
            }

            return isPress;
        }
    };

    /**
     * Reads the whole saved file into memory and sends it as a type 2 upload for the current
     * sheet; answer 131 then stores the returned URL through initRecord.
     */
    private void mediaSaveOnloading(String path)
    {
        boolean connected = SocketManager.instance().isConnected();
        if (CommonUtils.isNetworkConnected(getContext()) && connected)
        {
            if (mMCurrentData != null)
            {
                UploadInfoReq uploadInfoReq = new UploadInfoReq();
                uploadInfoReq.setDate(FileUtils.file2Byte(path));
                uploadInfoReq.setType(2);
                uploadInfoReq.setExamId(mMCurrentData.getExamid());
                uploadInfoReq.setSheetUrl(mMCurrentData.getSheetUrl());
                uploadInfoReq.setStudentId(mMCurrentData.getStudentId());
                uploadInfoReq.setScId(CommonUtils.getUserData(getContext()).getScId());

                RecordManager.getInstance().doUpload(uploadInfoReq, getContext());
            }
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }
    }

    /**
     * Expects the chronometer's MM:SS text, such as "00:07"; a shorter string would fail in
     * substring.
     */
    private int getDuration(String time)
    {
        String min1 = time.substring(0, 1);
        String min2 = time.substring(1, 2);
        String seco1 = time.substring(3, 4);
        String seco2 = time.substring(4);
        int right = 0;
        // Traces: "00:00" returns -2, and "00:07" returns 7. "00:01" fails seco2 > 1 and reaches
        // the last branch, which reads "01" as 1. "00:45" returns 45, while "01:10" stores "60"
        // and returns -1.
        if (min1.equals("0") && min2.equals("0"))
        {
            if (seco1.equals("0") && Integer.valueOf(seco2) < 1)
            {
                right = -2;
            } else if (seco1.equals("0") && Integer.valueOf(seco2) > 1)
            {
                duration = seco2;
                right = Integer.valueOf(seco2);
            } else
            {
                duration = seco1 + seco2;
                right = Integer.valueOf(seco1 + seco2);
            }
        } else
        {
            duration = "60";
            right = -1;
        }
        return right;
    }

    /**
     * Only changes the hint and icon to show that releasing will cancel; the recorder keeps
     * running.
     */
    private void moveAnim()
    {
        info.setText("松手取消");
        micIcon.setImageResource(R.drawable.ic_undo_white_24dp);

    }

    private void stopAnim()
    {
        mMediaPop.dismiss();
        chronometer.stop();
    }

    /**
     * Shows the popup centred over the pager on each call. Only a press (isStart true) resets the
     * chronometer base to now, so the timer counts from 00:00.
     */
    private void startAnim(boolean isStart)
    {
        info.setText("上滑取消");
        mMediaPop.showAtLocation((View) findViewById(R.id.hcorrection_vp), Gravity.CENTER, 0, 0);
        micIcon.setBackground(null);
        micIcon.setImageResource(R.drawable.record_microphone);
        if (isStart)
        {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setFormat("%S");
            chronometer.start();
        }
    }

    /**
     * Erases the strokes on the current page. It does nothing before the image has loaded, and
     * exceptions are printed.
     */
    private void scrawlCard()
    {
        CusScrawlImageView imageView = ((CusScrawlImageView) mCurrentView.getTag());

        if (imageView != null)
        {
            try
            {
                imageView.removeAllPaint();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Asks for type 6 when the sheet is already best and type 5 when it is not, with exam, paper,
     * student, question and sheet URL. favorAndBestType = 1 lets answer 114 flip the best flag,
     * and that answer also closes the dialog.
     */
    private void settingBest()
    {
        boolean connected = SocketManager.instance().isConnected();

        if (CommonUtils.isNetworkConnected(getContext()) && connected)
        {
            favorAndBestType = 1;
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            QtiExamStudentSheetInfo info = data.get(mViewPager.getCurrentItem());
            FavoritesReq favoritesReq = new FavoritesReq();
            favoritesReq.setExamId(info.getExamid());
            favoritesReq.setPaperId(info.getPaperId());
            favoritesReq.setStudentId(info.getStudentId());
            favoritesReq.setType(info.isBest() ? 6 : 5);
            favoritesReq.setSheetUrl(info.getSheetUrl());
            favoritesReq.setQuestionId(info.getQuestionId());
            FavoritesManager.getInstance().duFavorites(getContext(), favoritesReq);
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * Same as settingBest for the favorite flag: type 3 when already a favorite, type 2 otherwise,
     * with favorAndBestType = 0.
     */
    private void settingFav()
    {

        boolean connected = SocketManager.instance().isConnected();

        if (CommonUtils.isNetworkConnected(getContext()) && connected)
        {
            favorAndBestType = 0;
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            QtiExamStudentSheetInfo info = data.get(mViewPager.getCurrentItem());
            FavoritesReq favoritesReq = new FavoritesReq();
            favoritesReq.setExamId(info.getExamid());
            favoritesReq.setPaperId(info.getPaperId());
            favoritesReq.setStudentId(info.getStudentId());
            favoritesReq.setType(info.isFav() ? 3 : 2);
            favoritesReq.setSheetUrl(info.getSheetUrl());
            favoritesReq.setQuestionId(info.getQuestionId());
            FavoritesManager.getInstance().duFavorites(getContext(), favoritesReq);
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * Marks the current sheet with isErr false and type 1: wrong in right/wrong mode, and zero
     * points in score mode.
     */
    public void goToFiled()
    {
        mSheetData = data.get(mViewPager.getCurrentItem());
        int position = mViewPager.getCurrentItem();
        boolean connected = SocketManager.instance().isConnected();

        if (mCurrentView.getTag() != null && connected)
        {
            getToFildOnable(position, false, 1, 0);

        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }
    }

    /**
     * 传值往服务器保存
     */

    private void goToYes()
    {
        // Marks with isErr true and type 1: right in right/wrong mode, and the full question score
        // in score mode.
        int position = mViewPager.getCurrentItem();
        mSheetData = data.get(position);
        boolean connected = SocketManager.instance().isConnected();
        if (mCurrentView.getTag() != null && connected)
        {
            getToFildOnable(position, true, 1, 0);
        } else
        {
            CommonUtils.showToast(getContext(), "请检查网络");
        }

    }

    /**
     * Disables both mark buttons until answer 101 re-enables them, saves, then moves the inner
     * pager one page on. On the last sheet, setCurrentItem keeps the pager in place, so no page
     * refresh runs and the branches below redraw the mark themselves. type is 1 from the mark
     * buttons and 0 from the keypad, which passes its value in result.
     */
    public void getToFildOnable(int position, boolean isErr, int type, long result)
    {
        ivEnableFalse();
        isReadOver = isErr;
        saveStudentResultInfo(data.get(position), isErr, type);
        mViewPager.setCurrentItem(position + 1, true);
        int count = mCorrViewPager.getAdapter().getCount() - 1;
        // The stored HCURRENT_POSITION (default 0) is compared with the outer adapter's last
        // index. With 5 questions, count is 4: a stored 4 shows the completion popup, and a stored
        // 2 moves the outer pager to 3.
        int current_position = SharePrefUtil.create(getContext()).getInt("HCURRENT_POSITION", 0);
        if (position == data.size() - 1 && current_position == count)
        {
            showTopicAchievePop(type, isErr, result);
        } else if (position == data.size() - 1)
        {
            gotoNextQuestion(type, isErr, result);

        }
    }

    /**
     * Shows the just-saved mark of the last sheet, then moves the outer pager to the stored
     * question position plus one and calls its listener directly with that index.
     */
    private void gotoNextQuestion(int type, boolean isErr, long result)
    {
        if (examinesWaysType == 0)
        {
            if (isReadOver)
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
            } else if (!isReadOver)
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
            }
        } else
        {
            if (type == 1)
            {
                if (isErr)
                {
                    Integer maxResult = Integer.valueOf(mMCurrentData.getQuestionScore());
                    // Type 1 shows the whole score: a question score of "10" shows "10.0  分", a
                    // wrong mark shows "0.0  分", and a keypad result is shown in hundredths
                    // divided by 100.
                    mResult.setText(Double.valueOf(maxResult) + "  分");
                } else
                {
                    mResult.setText(String.valueOf(Double.valueOf(0)) + "  分");

                }
            } else
            {
                mResult.setText(Double.valueOf(result) / 100 + "  分");
            }
            mResult.setVisibility(VISIBLE);
        }
        int current_position = SharePrefUtil.create(getContext()).getInt("HCURRENT_POSITION", 0);
        mCorrViewPager.setCurrentItem(current_position + 1);
        pagerChangeListener.onPageSelected(current_position + 1);
    }

    /**
     * Shows the final sheet's mark and then a completion popup centred over the pager, dimming the
     * window until it is dismissed.
     */
    private void showTopicAchievePop(final int type, boolean isErr, long result)
    {
        if (examinesWaysType == 0)
        {
            if (isReadOver)
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_correct);
            } else if (!isReadOver)
            {
                mIv_unfiled.setVisibility(VISIBLE);
                mIv_unfiled.setImageResource(R.drawable.coutom_iv_err);
            }
        } else
        {
            if (type == 1)
            {
                if (isErr)
                {
                    // Recomputed in hundredths so the division below matches: a score of "10"
                    // becomes 1000 and shows "10.0  分".
                    result = Long.valueOf(mSheetData.getQuestionScore()) * 100;
                } else
                {
                    result = 0;
                }
            }
            mResult.setVisibility(VISIBLE);
            mResult.setText(Double.valueOf(result) / 100 + "  分");
        }

        View rootView = getAchievePopWindow();
        mAchievePopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAchievePopupWindow.setOutsideTouchable(true);
        mAchievePopupWindow.setBackgroundDrawable(new ColorDrawable());
        mAchievePopupWindow.showAtLocation((View) findViewById(R.id.hcorrection_vp), Gravity.CENTER, 0, 0);
        CommonUtils.setWindowAlpha(getContext(), 0.7f);
        mAchievePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                CommonUtils.setWindowAlpha(getContext(), 1f);
            }
        });
    }

    /**
     * The popup's single button dismisses it, and the dismiss listener set in showTopicAchievePop
     * then restores the window alpha.
     */
    public View getAchievePopWindow()
    {
        View rootView = inflate(getContext(), R.layout.custom_topic_achieve, null);
        rootView.findViewById(R.id.custom_btn_achieve).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mAchievePopupWindow != null)
                {
                    mAchievePopupWindow.dismiss();
                }
            }
        });
        return rootView;
    }

    /**
     * Blocks a second mark while a save is waiting for answer 101.
     */
    private void ivEnableFalse()
    {
        mIv_filed.setEnabled(false);
        mIv_yes.setEnabled(false);

    }

    /**
     * ViewPager clamps the index, so going back on the first page and forward on the last page do
     * nothing.
     */
    private void goToBack()
    {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    public void goToNext()
    {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    /**
     * The list must not be empty: the first sheet builds the preference key and the question
     * title, and the page refresh reads data.get(index).
     */
    public void setItems(List<QtiExamStudentSheetInfo> data, NoScrollViewPager corrViewPager, ViewPager.OnPageChangeListener pagerChangeListener, String examinesways)
    {
        this.data = data;

        if ("score".equals(examinesways))
        {
            examinesWaysType = 1;
        } else if ("rightOrWrong".equals(examinesways))
        {
            examinesWaysType = 0;
        }
        getCurrentIndexKey();
        // Starts on the first unmarked sheet, not on the position saved under currentKey.
        int index = setCurrentIndexs();
        mCorrViewPager = corrViewPager;
        this.pagerChangeListener = pagerChangeListener;
        mViewPager.setAdapter(mAdapter);
        // Called directly because setCurrentItem fires no page event when index equals the pager's
        // current item. When they differ, setCurrentItem's own event refreshes again with the
        // pager already on index.
        mPagerChangeListener.onPageSelected(index);
        mViewPager.setCurrentItem(index);
        mTv_question.setText("第" + data.get(0).getQuestionNo() + "题");
    }

    /**
     * Returns the first sheet without a mark: rightOrWrong null in right/wrong mode, a negative
     * result in score mode. Results [1000, -1, 500] give 1, and a fully marked list, an unknown
     * mode or an empty list gives 0.
     */
    private int setCurrentIndexs()
    {

        if (data == null || data.size() == 0)
        {
            return 0;
        }

        for (int i = 0; i < data.size(); i++)
        {
            QtiExamStudentSheetInfo info = data.get(i);
            if (examinesWaysType == 0)
            {
                if (info.getRightOrWrong() == null)
                {
                    return i;
                }
            } else if (examinesWaysType == 1)
            {
                if (info.getResult() < 0)
                {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Reads the page index that pagerListenerInit saved under currentKey, or 0 when no key has
     * been built.
     */
    private int setCurrentIndex()
    {
        if (TextUtils.isEmpty(currentKey))
        {
            return 0;
        } else
        {
            return SharePrefUtil.create(getContext()).getInt(currentKey, 0);
        }
    }

    /**
     * Key from the first sheet: questionId 12, exam 34 and class "A" give "tc1234A". An empty list
     * leaves the previous key.
     */
    private void getCurrentIndexKey()
    {
        if (data == null || data.size() == 0)
        {
            return;
        }
        QtiExamStudentSheetInfo info = data.get(0);
        long questionId = info.getQuestionId();
        long examid = info.getExamid();
        String studentClass = info.getStudentClass();
        currentKey = "tc" + questionId + examid + studentClass;

    }

    /**
     * In score mode the result is set before sending: type 1 with isErr gives score × 100 (score
     * "5" gives 500) and without it gives 0, while type 0 sends what the keypad stored. In
     * right/wrong mode rightOrWrong isn't touched here; answer 101 sets it.
     */
    private void saveStudentResultInfo(QtiExamStudentSheetInfo data, boolean isErr, int type)
    {
        if (examinesWaysType == 0)
        {
            CorrecTionManager.instance().doStudentExamData(getContext(), data, isErr);
        } else if (examinesWaysType == 1)
        {
            if (type == 1)
            {
                if (isErr)
                {
                    long result = Long.valueOf(data.getQuestionScore()) * 100;
                    data.setResult(result);
                } else
                {
                    data.setResult(0);
                }
            }

            CorrecTionManager.instance().doStudentExamData(getContext(), data, isErr);
        }
    }

    /**
     * Runs on the main thread, so the views can be changed directly for each answer code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg)
    {
        switch (msg.what)
        {
            // Save confirmed: re-enables the mark buttons. In right/wrong mode, if the answer's
            // student and question match mSheetData, it stores isReadOver as that sheet's mark.
            case 101:
                QtiExamSaveStudentResultRep resultRep = (QtiExamSaveStudentResultRep) msg.obj;
                ivEnableTrue();
                if (examinesWaysType == 0)
                {
                    if (mSheetData != null)
                        if (JavaToFlats.toLong(resultRep.studentId()) == mSheetData.getStudentId() && JavaToFlats.toLong(resultRep.questionId()) == mSheetData.getQuestionId())
                        {
                            mSheetData.setRightOrWrong(isReadOver);
                        }
                } else
                {
                    if (mSheetData != null)
                        if (JavaToFlats.toLong(resultRep.studentId()) == mSheetData.getStudentId() && JavaToFlats.toLong(resultRep.questionId()) == mSheetData.getQuestionId())
                        {
                        }
                }

                break;
            // Network error: warns and closes any loading dialog so the screen isn't left blocked.
            case 103:
                CommonUtils.showToast(getContext(), "网络异常...");
                DialogUtils.closeDialog(mDialog);
                break;
            // Favorite or best answer. The flag is flipped only when student and question match
            // the current sheet, and favorAndBestType chooses which flag.
            case 114:
                StudentSheetFavAndBestRep fav = (StudentSheetFavAndBestRep) msg.obj;
                if (mMCurrentData != null)
                    if (JavaToFlats.toLong(fav.studentId()) == mMCurrentData.getStudentId() && JavaToFlats.toLong(fav.questionId()) == mMCurrentData.getQuestionId())
                    {
                        if (favorAndBestType == 0)
                        {
                            mMCurrentData.isFav();
                            mMCurrentData.setFav(!mMCurrentData.isFav());
                            String s = mMCurrentData.isFav() ? "收藏成功" : "取消收藏";
                            CommonUtils.showToast(getContext(), s);
                        } else if (favorAndBestType == 1)
                        {
                            // Setting best first clears it on every sheet of this list, so at most
                            // one sheet here is best; removing best clears only the current sheet.
                            if (!mMCurrentData.isBest())
                            {
                                for (QtiExamStudentSheetInfo sheetData : data)
                                {
                                    sheetData.setBest(false);
                                }
                                mMCurrentData.setBest(true);
                            } else
                            {
                                mMCurrentData.setBest(false);
                            }

                            String s = mMCurrentData.isBest() ? "设置最佳" : "取消最佳";
                            CommonUtils.showToast(getContext(), s);
                        }
                    }
                // The refresh and the dialog close run for every 114, whether or not it matched.
                mPagerChangeListener.onPageSelected(mViewPager.getCurrentItem());
                DialogUtils.closeDialog(mDialog);
                break;
            case 115:
                CommonUtils.showToast(getContext(), "网络异常...");
                break;
            // Drawing saved: initDrawUrl records its URL and completes the mark that waited for
            // it.
            case 127:
                String url = (String) msg.obj;
                initDrawUrl(url);
                DialogUtils.closeDialog(mDialog);
                break;
            // Voice saved: initRecord attaches the returned URL to the current sheet.
            case 131:
                StudentSheetUploadInfoRep infoRep = (StudentSheetUploadInfoRep) msg.obj;
                initRecord(infoRep);
                break;
            // Deletion done: closes the loading dialog and clears the voice URL when the student
            // matches.
            case 133:
                DialogUtils.closeDialog(mDialog);
                resetRecord((StudentSheetUploadInfoRep) msg.obj);
                break;
        }
        msg.recycle();
    }

    /**
     * Matches by comparing the current sheet's student id as a string with the answer's, then
     * empties the voice URL so the player row hides.
     */
    private void resetRecord(StudentSheetUploadInfoRep infoRep)
    {
        String studentId = infoRep.studentId();
        if (mMCurrentData != null && String.valueOf(mMCurrentData.getStudentId()).equals(studentId))
        {
            mMCurrentData.setVoiceUrl("");
            CommonUtils.showToast(getContext(), "删除成功");
            mRl_medioPlayer.setVisibility(GONE);
        }
    }

    /**
     * Attaches the URL when the value parsed from it equals the current sheet's question number.
     * It then reruns the page refresh so the player row appears; setCurrentItem to the same page
     * causes no move.
     */
    private void initRecord(StudentSheetUploadInfoRep infoRep)
    {
        long questionId = CommonUtils.recordUrl2QuestionId(infoRep.url());
        if (mMCurrentData != null)
        {
            if (mMCurrentData.getQuestionNo() == questionId)
            {
                mMCurrentData.setVoiceUrl(infoRep.url());
                mPagerChangeListener.onPageSelected(mViewPager.getCurrentItem());
                mViewPager.setCurrentItem(mViewPager.getCurrentItem());
            }
        }
    }

    private void ivEnableTrue()
    {
        mIv_yes.setEnabled(true);
        mIv_filed.setEnabled(true);


    }

    /**
     * The EventBus answers reach this view only while it is attached to a window.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A parsed id of -1 never matches. On a match, sheetUrlDraw is stored so pages created later
     * load the drawn image instead of the blank sheet, and the pending mark is finished according
     * to isOnFiled.
     */
    private void initDrawUrl(String url)
    {
        long questionid = CommonUtils.drawUrl2QuestionId(url);
        if (data.get(mViewPager.getCurrentItem()) != null)
        {
            if (questionid != -1 && (questionid == data.get(mViewPager.getCurrentItem()).getQuestionNo()))
            {
                data.get(mViewPager.getCurrentItem()).setSheetUrlDraw(url);
                CommonUtils.showToast(getContext(), "保存成功");
                if (isOnFiled)
                {
                    goToYes();
                } else
                {
                    goToFiled();
                }
            }
        }
    }

    /**
     * Each page shows one student's sheet in a CusScrawlImageView, and setPrimaryItem keeps
     * mCurrentView pointing at the displayed page.
     */
    private class HCorrPagerAdapter extends PagerAdapter
    {
        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            final View rootView = inflate(getContext(), R.layout.hcrorrview_scraw_im, null);
            final CusScrawlImageView imageView = (CusScrawlImageView) rootView.findViewById(R.id.corr_cus_iv);
            // A previously saved drawing takes precedence over the original sheet image.
            String imagePath = data.get(position).getSheetUrlDraw();
            if (TextUtils.isEmpty(imagePath))
            {
                imagePath = data.get(position).getSheetUrl();
            }
            Glide.with(getContext()).load(imagePath).asBitmap().into(new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    // The tag is set only here, once the bitmap is ready, which is what the null
                    // checks on mCurrentView's tag rely on.
                    rootView.setTag(imageView);

                    int height = imageView.getHeight();
                    int width = imageView.getWidth();
                    try
                    {
                        // Before layout the view's size is 0, so sizing waits for a posted
                        // runnable that runs after layout and uses the measured size.
                        if (height != 0 && width != 0)
                        {
                            Bitmap resizeBitmap = BitmapUtil.resizeBitmap(bitmap, imageView, height, width);
                            imageView.initCanvas(resizeBitmap, imageView);
                        } else
                        {
                            imageView.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    int measuredWidth = imageView.getMeasuredWidth();
                                    int measuredHeight = imageView.getMeasuredHeight();
                                    Bitmap resizeBitmap = BitmapUtil.resizeBitmap(bitmap, imageView, measuredHeight, measuredWidth);
                                    imageView.initCanvas(resizeBitmap, imageView);
                                }
                            });
                        }

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder)
                {
                    imageView.setImageResource(R.drawable.custom_loadding);
                }
            });
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView(((View) object));
        }

        @Override
        public int getCount()
        {
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {

            return view == object;
        }

        /**
         * Tracks the page on screen, which is the one the mark, erase and upload actions act on.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object)
        {
            mCurrentView = ((View) object);
        }

        /**
         * POSITION_NONE makes the pager recreate every page on a data change notification, so a
         * new sheetUrlDraw is loaded.
         */
        @Override
        public int getItemPosition(Object object)
        {
            return POSITION_NONE;
        }
    }

    /**
     * Must be called by the owner. It empties the caller's list, stops playback, closes any
     * loading dialog and unregisters from EventBus, with any exception printed.
     */
    public void onDestroy()
    {

        try
        {
            if (data != null)
            {
                data.clear();
                data = null;
            }
            MediaPlayerUtils.getInstance().stopPlayer();
            DialogUtils.closeDialog(mDialog);
            EventBus.getDefault().unregister(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Caches the grid cell's TextView so a recycled convertView skips findViewById.
     */
    private static class ViewHolder
    {
        TextView mTextView;
    }

    /**
     * A touch that reaches this view itself closes the menu and the score keypad before normal
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        mAMenu.closeMenu();
        if (mTelnumber.isShown())
        {
            mTelnumber.setVisibility(GONE);
        }
        return super.onTouchEvent(event);
    }
}
