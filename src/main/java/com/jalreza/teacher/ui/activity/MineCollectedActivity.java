/*
 * Shows the current user's collected questions in a pull-to-refresh list, with two tab buttons
 * that open grade and subject drop-down popups. Loading starts once the IM service connects: the
 * current user is read, a request for items start to end is sent through MineCollectedManager, and
 * a loading dialog is shown. The reply comes back as an EventBus message on the main thread. There
 * it is converted to MFavQuestionListRep items, which either replace the list or, when a pull-up
 * has set isLoadMore, are appended to it. The fields start, end, page and isLoadMore hold the
 * paging state shared by the pull listener, the request and the reply handler.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MFavQuestionListRep;
import com.jalreza.teacher.entity.MFavQuestionListReq;
import com.jalreza.teacher.manager.MineCollectedManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.adapter.MineCollectedAdapter;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.JavaToFlats;
import com.jalreza.teacher.common.constans.EventConstants;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener for the two tab TextViews, and onClick switches on their ids.
 */
public class MineCollectedActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_mine_collected_grade;
    private TextView tv_mine_collected_subject;
    private XListView xlv_mine_collected_list;
    /**
     * Labels for the popup being opened. onClick refills it before each popup is built, and the
     * popup's adapter and item-click handler read it by position.
     */
    private List<String> mDatas = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private Dialog mDialog;
    private MineCollectedAdapter collectedAdapter;
    private List<MFavQuestionListRep> mFavQuestionListReps;
    private MFavQuestionListReq mFavQuestionListReq;
    private LoginEntity currentUser;
    private MyService myService;
    /**
     * Click counters for the two tabs. An odd count after the increment opens that tab's popup and
     * an even one closes it. The popup's dismiss listener resets both to 0, so after any dismissal
     * the next click opens again (0 becomes 1).
     */
    private int gradeChecked = 0;
    private int subjectChecked = 0;
    /**
     * Paging window sent as the request's start and end, while page counts pull-ups since the last
     * reset. initData and onRefresh set them back to 0, 10 and 1.
     */
    private int start = 0;
    private int end = 10;
    private int page = 1;
    /**
     * Set by a pull-up before its request and cleared when a reply arrives. It tells
     * handleEventMsg to append rather than replace.
     */
    private boolean isLoadMore = false;

    /**
     * Data loading waits for this callback, because initData needs the connected service and the
     * current user read here.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            if (myService != null) {
                currentUser = MyApplication.getCurrentUser();
                initData();
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    @Override
    protected void initSetting() {
        // Pairs with the unregister in onDestroy, and handleEventMsg receives replies only while
        // registered.
        imServiceConnector.connect(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops service callbacks and event delivery before the list, popup, adapter and dialog
        // references are released below.
        imServiceConnector.disconnect(this);
        EventBus.getDefault().unregister(this);
        if (mFavQuestionListReps != null) {
            mFavQuestionListReps.clear();
            mFavQuestionListReps = null;
        }
        mFavQuestionListReq = null;
        currentUser = null;
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (collectedAdapter != null) {
            collectedAdapter.clear();
            collectedAdapter = null;
        }
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
    }

    @Override
    protected void setListeners() {
        xlv_mine_collected_list.setXListViewListener(ixListViewListener);
    }

    @Override
    protected void initView() {
        setMyAppTitle();
        tv_mine_collected_grade = (TextView) findViewById(R.id.tv_mine_collected_grade);
        tv_mine_collected_subject = (TextView) findViewById(R.id.tv_mine_collected_subject);
        xlv_mine_collected_list = (XListView) findViewById(R.id.xlv_mine_collected_list);

        // The grade tab starts out selected, and onClick moves the selection between the tabs.
        tv_mine_collected_grade.setSelected(true);
        tv_mine_collected_subject.setSelected(false);

        tv_mine_collected_subject.setOnClickListener(this);
        tv_mine_collected_grade.setOnClickListener(this);

        // Both pull gestures are enabled and reach ixListViewListener, which setListeners
        // attaches.
        xlv_mine_collected_list.setPullRefreshEnable(true);
        xlv_mine_collected_list.setPullLoadEnable(true);
    }

    @Override
    protected void initData() {
        // Restores the first window (items 0 to 10, page 1) and requests it directly, since the
        // service is connected when this runs.
        start = 0;
        end = 10;
        page = 1;
        loadData(start, end);
    }

    @Override
    protected void initAdapter() {
        // Binds an adapter with item_stu_wrong_topic rows to the list. handleEventMsg later fills
        // it through replaceAll and addAll.
        collectedAdapter = new MineCollectedAdapter(MineCollectedActivity.this, mFavQuestionListReps, R.layout.item_stu_wrong_topic);
        xlv_mine_collected_list.setAdapter(collectedAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_collected;
    }

    /**
     * Sets the alpha of the whole window, for example 0.5f for half opacity and 1f to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each arrow drawable needs explicit bounds because setCompoundDrawables draws a drawable
        // at its set bounds and, unlike setCompoundDrawablesWithIntrinsicBounds, does not size it.
        // All three are reloaded on every click.
        Drawable rightDrawable1 = ContextCompat.getDrawable(this, R.drawable.mine_collected_spinner_up);
        rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
        Drawable rightDrawable2 = ContextCompat.getDrawable(this, R.drawable.mine_collected_spinner);
        rightDrawable2.setBounds(0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
        Drawable rightDrawable3 = ContextCompat.getDrawable(this, R.drawable.mine_collected_spinner_un);
        rightDrawable3.setBounds(0, 0, rightDrawable3.getMinimumWidth(), rightDrawable3.getMinimumHeight());
        switch (v.getId()) {
            case R.id.tv_mine_collected_grade:
                // Example: the first click makes gradeChecked 1, which is odd, so the grade popup
                // opens. A second click while it is still showing makes it 2 and closes it.
                gradeChecked++;
                tv_mine_collected_subject.setSelected(false);
                // Clicking either tab first resets the other tab to unselected with the spinner_un
                // arrow.
                tv_mine_collected_subject.setCompoundDrawables(null, null, rightDrawable3, null);
                if (gradeChecked % 2 == 0) {
                    if (mPopupWindow != null) {
                        tv_mine_collected_grade.setSelected(false);
                        tv_mine_collected_grade.setCompoundDrawables(null, null, rightDrawable3, null);
                        mPopupWindow.dismiss();
                    }
                    break;
                } else {
                    tv_mine_collected_subject.setSelected(false);
                    tv_mine_collected_grade.setSelected(true);
                    tv_mine_collected_grade.setCompoundDrawables(null, null, rightDrawable1, null);
                    // Refills mDatas with the three grade labels before the popup is built,
                    // because the popup's adapter reads this list.
                    mDatas.clear();
                    mDatas.add("高中一年级");
                    mDatas.add("高中二年级");
                    mDatas.add("高中三年级");
                    showTipPopupWindow(tv_mine_collected_grade);
                    break;
                }
            case R.id.tv_mine_collected_subject:
                tv_mine_collected_grade.setSelected(false);
                tv_mine_collected_grade.setCompoundDrawables(null, null, rightDrawable3, null);
                subjectChecked++;
                if (subjectChecked % 2 == 0) {
                    if (mPopupWindow != null) {
                        tv_mine_collected_subject.setSelected(false);
                        // A closing subject tab gets the spinner drawable, while a closing grade
                        // tab gets spinner_un.
                        tv_mine_collected_subject.setCompoundDrawables(null, null, rightDrawable2, null);
                        mPopupWindow.dismiss();
                    }
                    break;
                }
                tv_mine_collected_subject.setSelected(true);
                tv_mine_collected_grade.setSelected(false);
                tv_mine_collected_subject.setCompoundDrawables(null, null, rightDrawable1, null);
                // Nine subject labels replace whatever the last popup showed.
                mDatas.clear();
                mDatas.add("语文");
                mDatas.add("数学");
                mDatas.add("英语");
                mDatas.add("物理");
                mDatas.add("化学");
                mDatas.add("生物");
                mDatas.add("政治");
                mDatas.add("历史");
                mDatas.add("地理");
                showTipPopupWindow(tv_mine_collected_subject);
                break;
            default:
                break;
        }
    }

    private void showTipPopupWindow(View anchorView) {
        final View contentView = getPopupWindowContentView();
        // A new focusable popup is created on each open, full width and as tall as its content. It
        // replaces the reference that the dismiss, back and item handlers use.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the popup a background, which older Android versions need before a touch outside
        // it or the back key can dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting both counters on every dismissal keeps their parity in step with
                // whether a popup is showing.
                gradeChecked = 0;
                subjectChecked = 0;
            }
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shown just below the tapped tab.
        mPopupWindow.showAsDropDown(anchorView);
    }

    private View createPopupContentView(Context context) {
        int layoutId = R.layout.popwindow_mine_collected;
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        contentView.setOnClickListener(mClickContentCancelListener);
        return contentView;

    }

    private View.OnClickListener mClickContentCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    };

    public void updatePopupWindow5(View anchorView) {
        if (mPopupWindow != null) {
            mPopupWindow.update();
        }
    }

    /**
     * Ends both pull indicators and stamps the refresh time. Both reply cases and the no-network
     * path call it so that the list leaves its loading state.
     */
    private void onLoad() {
        xlv_mine_collected_list.stopRefresh();
        xlv_mine_collected_list.stopLoadMore();
        xlv_mine_collected_list.setRefreshTime(CommonUtils.getCurrentTime());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and leaves the screen only when none is showing. The top
        // bar's back icon also goes through here.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private View getPopupWindowContentView() {
        int layoutId = R.layout.popwindow_mine_collected;
        View contentView = LayoutInflater.from(this).inflate(layoutId, null);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(v.getContext(), "Click " + ((TextView) v).getText(), Toast.LENGTH_SHORT).show();

                if (mPopupWindow != null) {

                    mPopupWindow.dismiss();
                }
            }
        };
        ListView lv_popwindow_mine_collected = (ListView) contentView.findViewById(R.id.lv_popwindow_mine_collected);
        // Rows come from mDatas, and the first row is drawn selected.
        lv_popwindow_mine_collected.setAdapter(new CommonAdapter<String>(this, R.layout.item_popwindow_mine_collected, mDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                if (position == 0) {
                    viewHolder.getView(R.id.tv_item_popwindow).setSelected(true);
                }
                viewHolder.setText(R.id.tv_item_popwindow, item);
            }
        });
        // Picking a row marks it selected and shows its label in a toast, and the popup stays
        // open.
        lv_popwindow_mine_collected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_item_popwindow)).setSelected(true);
                String text = mDatas.get(position);
                Toast.makeText(MineCollectedActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
        return contentView;
    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        // The left icon is the back button. Its click goes through onBackPressed, so an open popup
        // is closed first.
        tbv_tittle.setLeftIco(drawableLeft).setTitleText("我的收藏", -1);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * With no network nothing is sent and the list indicators are stopped.
     */
    private void getDatas(int start, int end) {
        if (NetStateUtils.isNetworkConnected(this)) {
            // Reached from the pull gestures. loadData checks the network again, along with the
            // current user.
            loadData(start, end);
        } else {
            onLoad();
        }
    }

    private void loadData(int start, int end) {
        // Sends nothing while offline or before the service connection has set currentUser.
        if (NetStateUtils.isNetworkConnected(this) && currentUser != null) {
            mFavQuestionListReq = new MFavQuestionListReq();
            // The user id becomes an int through its string form, so a value outside int range
            // makes parseInt throw NumberFormatException.
            mFavQuestionListReq.setUserId(Integer.parseInt(String.valueOf(currentUser.getUserId())));
            mFavQuestionListReq.setStart(start);
            mFavQuestionListReq.setEnd(end);
            // The reply arrives later as an EventMessage in handleEventMsg, which also closes the
            // dialog created next.
            MineCollectedManager.instance().reqFavQuestionList(this, mFavQuestionListReq);
            mDialog = DialogUtils.createLoadingDialog(this, "加载中，请稍候");
        }
    }

    /**
     * Runs on the main thread because it touches views. Every message closes the loading dialog
     * first, whatever its kind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case EventConstants.MINE_COLLECTED_LIST_SUCCESS:
                com.jalreza.flat.system.FavQuestionListRep rep = (com.jalreza.flat.system.FavQuestionListRep) msg.obj;
                // Pull-up reply: the converted items are appended to both the field list and the
                // adapter. The field list is created if no page has loaded yet.
                if (isLoadMore) {
                    isLoadMore = false;
                    if (rep != null) {
                        List<MFavQuestionListRep> more = getData(rep);
                        if (mFavQuestionListReps == null) {
                            mFavQuestionListReps = new ArrayList<>();
                        }
                        mFavQuestionListReps.addAll(more);
                        collectedAdapter.addAll(more);
                    }
                } else {
                    // First-page reply: old items are cleared first, so a reply with no items
                    // leaves the list empty.
                    if (mFavQuestionListReps != null) {
                        mFavQuestionListReps.clear();
                    }
                    if (collectedAdapter != null) {
                        collectedAdapter.clear();
                    }
                    if (rep != null) {
                        mFavQuestionListReps = getData(rep);
                        if (mFavQuestionListReps != null && mFavQuestionListReps.size() != 0) {
                            collectedAdapter.replaceAll(mFavQuestionListReps);
                        }
                    }
                }
                onLoad();
                break;
            // After a pull-up, a failure is reported as no more data and the items stay. After a
            // first-page load, the list is emptied and the adapter is set again.
            case EventConstants.MINE_COLLECTED_LIST_FILD:
                if (isLoadMore) {
                    isLoadMore = false;
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (mFavQuestionListReps != null) {
                        mFavQuestionListReps.clear();
                    }
                    if (collectedAdapter != null) {
                        collectedAdapter.clear();
                    }
                    xlv_mine_collected_list.setAdapter(collectedAdapter);
                }
                onLoad();
                break;
            default:
                break;
        }

    }

    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A pull-down replaces the list with the first window, items 0 to 10.
            isLoadMore = false;
            start = 0;
            end = 10;
            page = 1;
            getDatas(start, end);
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            page++;
            // The next window starts where the last one ended. Example: after the first page (0,
            // 10, page 1) this sends 10 to 20 with page 2, then 20 to 30 with page 3.
            start = end;
            end = page * 10;
            getDatas(start, end);
        }
    };

    /**
     * Copies each entry of the reply, in order, into a new MFavQuestionListRep. chapterName and
     * sectionName go through JavaToFlats.toLong and favDate through JavaToFlats.toDate. A reply
     * with no entries gives an empty list, not null.
     */
    private List<MFavQuestionListRep> getData(com.jalreza.flat.system.FavQuestionListRep mFavQuestionListDatas) {
        List<MFavQuestionListRep> mFavQuestionListReps = new ArrayList<>();
        for (int i = 0; i < mFavQuestionListDatas.dataLength(); i++) {
            MFavQuestionListRep mFavQuestionListRep = new MFavQuestionListRep();
            mFavQuestionListRep.setTitle(mFavQuestionListDatas.data(i).title());
            mFavQuestionListRep.setQuestionId(mFavQuestionListDatas.data(i).questionId());
            mFavQuestionListRep.setChapterName(JavaToFlats.toLong(mFavQuestionListDatas.data(i).chapterName()));
            Date data = JavaToFlats.toDate(mFavQuestionListDatas.data(i).favDate());
            mFavQuestionListRep.setFavDate(data);
            mFavQuestionListRep.setGradeType(mFavQuestionListDatas.data(i).gradeType());
            mFavQuestionListRep.setQuestionType(mFavQuestionListDatas.data(i).questionType());
            mFavQuestionListRep.setSubjectType(mFavQuestionListDatas.data(i).subjectType());
            mFavQuestionListRep.setSectionName(JavaToFlats.toLong(mFavQuestionListDatas.data(i).sectionName()));
            mFavQuestionListReps.add(mFavQuestionListRep);
        }
        return mFavQuestionListReps;
    }
}
