/*
 * Binds a list of HomePagePraInfo practice records to list rows and handles what a teacher can do
 * with each one. getView works out each row's state from whether the start and end times are
 * present. The row's state button asks QtiExamStateManager to start or finish the exam and records
 * the request in curentType. A row's more area opens a PopupWindow whose menu is built per record;
 * tapping an entry launches an activity or a delete, chosen by matching the entry's label.
 * EventMessage posts reach handleEventMsg on the main thread, so the constructor registers with
 * EventBus and the owner must call onDestroy to unregister.
 */
package com.jalreza.teacher.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.common.model.ExaminesWaysInfo;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.common.model.HomePopInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.common.model.VideoDetailInfo;
import com.jalreza.teacher.manager.QtiExamStateManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.activity.ChooseExamStateActivity;
import com.jalreza.teacher.ui.activity.ChoosePeoActivity;
import com.jalreza.teacher.ui.activity.ExaminesWaysActivity;
import com.jalreza.teacher.ui.activity.HCorrectionActivity;
import com.jalreza.teacher.ui.activity.LookExamInfoActivity;
import com.jalreza.teacher.ui.activity.MyQuestionBarChartActivity;
import com.jalreza.teacher.ui.activity.StartVideoActivity;
import com.jalreza.teacher.ui.activity.VideoDetailActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.RxDialogSureCancel;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.PopupWindowUtil;
import com.jalreza.util.JavaToFlats;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePagerAdapter extends BaseAdapter {

    private final String TAG = "HomePagerAdapter";
    /**
     * These codes play two roles: getIsFinish returns 1 to 3 as row states, and curentType holds
     * the last requested action, so 3 means both a finished row and a pending delete.
     */
    public static final int HOME_QTIEXAM_START  = 1;
    public static final int HOME_QTIEXAM_FINISH  = 2;
    public static final int HOME_QTIEXAM_DELETE = 3;
    public static final int HOME_QTIEXAM_NEGLECT  = 4;
    private final Context mContext;
    private List<HomePagePraInfo> mInfos;
    /**
     * Shared scratch reference, overwritten by getView, chooseExamstate and the delete
     * confirmation; each reads it right after setting it, so between calls it holds whichever
     * record was touched last.
     */
    private HomePagePraInfo mData;
    /**
     * Loading dialog created on delete confirmation; closed by a 124 or 102 event, or in
     * onDestroy.
     */
    private Dialog mDialog;
    /**
     * Each showOperationPop replaces this reference; the menu's item listener dismisses the
     * current popup after running its action.
     */
    private PopupWindow mPopupWindow;

    /**
     * Keeps the caller's list object itself, so removals made by the delete action change that
     * same list; the EventBus registration here pairs with the unregister in onDestroy.
     */
    public HomePagerAdapter(Context context,List<HomePagePraInfo> datas){
        mContext = context;
        this.mInfos = datas;
        EventBus.getDefault().register(this);
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must refresh the view; with a
     * null list it does nothing.
     */
    public void addQtiExamData(List<HomePagePraInfo> mPraInfos) {
       if (mInfos != null){
            mInfos.addAll(mPraInfos);
        }
    }

    /**
     * Replaces the list reference and redraws; a null list gives a count of zero.
     */
    public void setQtiExamData(List<HomePagePraInfo> mPraInfos) {
        this.mInfos = mPraInfos;
        notifyDataSetChanged();

    }
    public int getCount() {
        return mInfos == null? 0 : mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Last action requested here: 1 start, 2 finish, 3 delete, and 0 before any request;
     * handleEventMsg reads it to decide whether to post a follow-up message.
     */
    int curentType = 0;
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // All binding below reads mData, while the click listeners capture position, startTime and
        // endTime as finals instead.
        mData = mInfos.get(position);
        final ViewHoler viewHoler;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView== null){
            viewHoler = new ViewHoler();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.home_pager_items,null);
            viewHoler.moreRoot = convertView.findViewById(R.id.more_root);
            viewHoler.iv_operation = convertView.findViewById(R.id.home_item_iv_operation);
            viewHoler.tv_examName = (TextView) convertView.findViewById(R.id.home_tv_item_examName);
            viewHoler.tv_subjectType = (TextView) convertView.findViewById(R.id.first_tv_subject);
            viewHoler.tv_classType = (TextView) convertView.findViewById(R.id.home_tv_item_classType);
            viewHoler.tv_createTime = (TextView) convertView.findViewById(R.id.home_item_tv_createtime);
            viewHoler.tv_isFinished = (TextView) convertView.findViewById(R.id.home_item_tv_isFinished);
            viewHoler.tv_progress = (TextView) convertView.findViewById(R.id.home_item_tv_progress);
            viewHoler.iv_isFinish = (ImageView) convertView.findViewById(R.id.home_item_iv_isfinish);
            viewHoler.tv_state = (TextView) convertView.findViewById(R.id.home_item_tv_state);
            viewHoler.tv_examtype = (TextView) convertView.findViewById(R.id.first_tv_examtype);
            viewHoler.iv_progress = (ImageView) convertView.findViewById(R.id.home_item_iv_progress);
            viewHoler.iv_video = (ImageView) convertView.findViewById(R.id.first_iv_video);
            convertView.setTag(viewHoler);
        }else{
            viewHoler = (ViewHoler) convertView.getTag();
        }
        final String startTime = mData.getStartTime();
        final String endTime = mData.getEndTime();
        // Example: a startTime with an empty endTime gives 2, so the row shows the finish-labelled
        // button and the in-progress badge.
        int isFinish = getIsFinish(startTime, endTime);
        // A result of 0 (end time without start time) matches no branch, so a recycled row keeps
        // the state texts from its earlier use.
        if (isFinish == 1){
            viewHoler.tv_state.setVisibility(View.VISIBLE);
            viewHoler.tv_state.setText("开始练习");
            // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
            // own minimum width and height.
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.first_iv_start);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHoler.tv_state.setCompoundDrawables(null,null,drawable,null);
            viewHoler.tv_isFinished.setText("未开始");
            viewHoler.tv_isFinished.setBackgroundResource(R.drawable.home_stop_tv_bg);
        }else if (isFinish == 2) {
            viewHoler.tv_state.setVisibility(View.VISIBLE);
            viewHoler.tv_state.setText("结束练习");
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.first_iv_stop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHoler.tv_state.setCompoundDrawables(null,null,drawable,null);
            viewHoler.tv_isFinished.setText("进行中");
            viewHoler.tv_isFinished.setBackgroundResource(R.drawable.home_doing_tv_bg);
        }else if (isFinish == 3){
            viewHoler.tv_state.setVisibility(View.GONE);
            viewHoler.tv_isFinished.setText("已结束");
            viewHoler.tv_isFinished.setBackgroundResource(R.drawable.home_finish_tv_bg);
        }
        // Only an explicit false selects online answering; null and true both show the review
        // progress.
        Boolean useCard = mData.getUseCard();
        if (useCard != null && !useCard){
            viewHoler.iv_progress.setImageResource(R.drawable.first_iv_online);
            viewHoler.tv_progress.setText("在线答题");
        }else{
            viewHoler.iv_progress.setImageResource(R.drawable.home_item_progress);
            // An empty progress string shows 0%; any other value is appended unchanged.
            if (TextUtils.isEmpty(mData.getProgress())){
                viewHoler.tv_progress.setText("批阅进度:0%");
            }else{
                viewHoler.tv_progress.setText("批阅进度:" + mData.getProgress());
            }
        }
        if (mData.getMediaData() != null){
            viewHoler.iv_video.setVisibility(View.VISIBLE);
            viewHoler.iv_video.setImageResource(R.drawable.first_iv_video);
        }else{
            viewHoler.iv_video.setVisibility(View.GONE);
        }
        // The position goes into the tag so that the click listener reads it from moreRoot.
        viewHoler.moreRoot.setTag(position);
        // createTime goes through JavaToFlats.toLong and is passed to Date as milliseconds, then
        // formatted as year-month-day hours:minutes in the device's default time zone.
        viewHoler.tv_createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(JavaToFlats.toLong(mData.getCreateTime()))));
        // Subject and exam type must be non-null and at least one and two characters long, or
        // substring throws.
        viewHoler.tv_subjectType.setText(mData.getSubjectType().substring(0,1));
        viewHoler.tv_examtype.setText(mData.getExamType().substring(0,2));
        viewHoler.tv_examName.setText(CommonUtils.getTitle(mData.getExamName()));
        viewHoler.tv_classType.setText(mData.getGradeType() + mData.getClassType());
        // Each bind sets new listeners, replacing the ones from the row's previous use.
        viewHoler.moreRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperationPop(viewHoler.iv_operation, (int) viewHoler.moreRoot.getTag());
            }
        });
        viewHoler.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes ahead if either the device network or the socket is connected; the
                // check-network toast shows only when both are down.
                boolean connected = SocketManager.instance().isConnected();
                if (!CommonUtils.isNetworkConnected(mContext) && !connected){
                    CommonUtils.showToast(mContext,"请检查网络");
                }else{
                    Long examId = mInfos.get(position).getExamId();
                    // The state is recomputed from the times captured at bind time, not read again
                    // from the list entry.
                    int isFinish = getIsFinish(startTime, endTime);
                    if (isFinish == 1){
                        // curentType is set before the request so a later 124 event can tell a
                        // start or finish from a delete.
                        curentType = 1;
                        // The second argument is the requested state as a Long: 1 to start, 2 to
                        // finish; the delete action passes 3.
                        QtiExamStateManager.getInstance().resetQtiExam(examId,1L);
                    }else  if (isFinish == 2){
                        curentType = 2;
                        QtiExamStateManager.getInstance().resetQtiExam(examId,2L);
                    }

                }
            }
        });
        return convertView;
    }
    /**
     * Holds a row's child views so getView looks them up once per inflated row.
     */
    private static class ViewHoler {
        View moreRoot;
        TextView tv_examName;
        TextView tv_subjectType;
        TextView tv_classType;
        TextView tv_createTime;
        TextView tv_isFinished;
        TextView tv_progress;
        ImageView iv_isFinish;
        TextView tv_state;
        TextView tv_examtype;
        ImageView iv_progress;
        ImageView iv_video;
        View iv_operation;
    }
    /**
     * Runs on the main thread because it closes a dialog. Every branch recycles msg, so the
     * message must not be used after this returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what){
            case 124:
                DialogUtils.closeDialog(mDialog);
                // Only a pending start or finish leads to a new message with what 250; a delete,
                // or 0 before any request, just closes the dialog.
                switch (curentType){
                    case HOME_QTIEXAM_START:
                    case HOME_QTIEXAM_FINISH:
                        // state change done: request a refresh of the exam list
                        EventMessage msg_o = EventMessage.obtainMessage();
                        msg_o.what = 250;
                        EventBus.getDefault().post(msg_o);
                        msg.recycle();
                        break;
                    default:
                        msg.recycle();
                        break;
                }
               break;
            // a refused start, finish or delete (ret 0 with err): the loading dialog closes too
            case 102:
                DialogUtils.closeDialog(mDialog);
                msg.recycle();
                break;
            default:
                msg.recycle();
                break;
        }
    }

    // 1: not started, 2: in progress, 3: finished
    private int getIsFinish(String startTime,String endTime) {
        // Both empty returns 1, a start without an end returns 2, both present returns 3, and an
        // end time alone falls through to 0.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
            return HOME_QTIEXAM_START;
        }else if (!TextUtils.isEmpty(startTime)&& TextUtils.isEmpty(endTime)){
            return HOME_QTIEXAM_FINISH;
        }else if ((!TextUtils.isEmpty(startTime)&& !TextUtils.isEmpty(endTime))){
            return HOME_QTIEXAM_DELETE;
        }
        return 0;
    }

    /**
     * The popup is focusable and has a non-null background, so a touch outside it dismisses it;
     * the window is dimmed to 0.7 until the dismiss listener restores 1.0.
     */
    private void showOperationPop(View anchor, int position) {
        HomePagePraInfo mData = mInfos.get(position);
        View contentView = getPopuWindowContentView(position);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int anim_id = R.style.PopAnim;
        mPopupWindow.setAnimationStyle(anim_id);
        int[] popupWindowPos = PopupWindowUtil.calculatePopWindowPos(anchor, contentView);
        CommonUtils.setWindowAlpha(mContext,0.7f);
        // The popup is placed 40 pixels left of the position PopupWindowUtil computes.
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, popupWindowPos[0] - 40, popupWindowPos[1]);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(mContext,1.0f);
            }
        });
    }

    /**
     * The click handler below dispatches on label text, so each label added here must match its
     * comparison exactly. There are at most five entries: review, then assignment or peer-review
     * progress, then scores, video and delete. Example: useCard false and no media gives only
     * scores and delete.
     */
    public View getPopuWindowContentView(final int positions) {
        HomePagePraInfo data = mInfos.get(positions);
        final List<HomePopInfo> list = new ArrayList<>();
        // A null useCard is treated like true, as in getView.
        if (data.getUseCard() == null || data.getUseCard()){
            list.add(new HomePopInfo(R.drawable.home_pop_check, "批阅练习"));
            // The ChoosePeoActivity entry appears only when reviewOther is empty and examines is
            // explicitly false; a non-empty reviewOther adds the LookExamInfoActivity entry
            // instead; otherwise neither appears.
            if (TextUtils.isEmpty(data.getReviewOther()) && data.getExamines() != null && !data.getExamines()){
                list.add(new HomePopInfo(R.drawable.home_pop_allocation, "分配练习"));
            }else if (!TextUtils.isEmpty(data.getReviewOther())){
                list.add(new HomePopInfo(R.drawable.home_pop_lookexam, "互批进度"));
            }
        }
        list.add(new HomePopInfo(R.drawable.home_pop_preview, "查看成绩"));
        if (data.getMediaData() != null){
            list.add(new HomePopInfo(R.drawable.first_iv_startvideo, "播放视频"));
        }
        list.add(new HomePopInfo(R.drawable.home_pop_delete, "删除练习"));
        int home_pager_pop_list = R.layout.home_pager_pop_list;
        View rootview = LayoutInflater.from(mContext).inflate(home_pager_pop_list, null);
        ListView lv = (ListView) rootview.findViewById(R.id.home_pager_pop_list);
        lv.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each menu row is inflated fresh without reuse; the list never exceeds five
                // entries.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.home_pager_pop_item, null);
                ImageView iv = (ImageView) inflate.findViewById(R.id.home_pop_item_iv);
                iv.setImageResource(list.get(position).getIv());
                TextView tv = (TextView) inflate.findViewById(R.id.home_pop_item_tv);
                tv.setText(list.get(position).getTv());
                return inflate;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions is the record index captured when the menu was built; position is the
                // tapped menu row.
                HomePopInfo homePopInfo = list.get(position);
                String tv = homePopInfo.getTv();
                if ("批阅练习".equals(tv)){
                    chooseExamstate(positions);
                }else if ("查看成绩".equals(tv)){
                    startQuestionBarChartActivity(positions);
                }else if ("播放视频".equals(tv)){
                    startVideoActivity(positions);
                }else if ("删除练习".equals(tv)){
                    deleteQtieExam(positions);
                 }else if ("分配练习".equals(tv)){
                    startChoosePeoActivity(positions);
                 }else if ("互批进度".equals(tv)){
                    startLookExamInfoActivity(positions);
                }
                // Dismissing also runs the dismiss listener, which restores the window's full
                // alpha.
                mPopupWindow.dismiss();
            }

        });
        return rootview;
    }

    /**
     * Sends the exam id and the grade and class names joined into one string.
     */
    private void startLookExamInfoActivity(int positions) {
        Intent intent = new Intent(mContext, LookExamInfoActivity.class);
        intent.putExtra("HOME_PRE_EXAMID",mInfos.get(positions).getExamId());
        String gradeType = mInfos.get(positions).getGradeType();
        String classType = mInfos.get(positions).getClassType();
        intent.putExtra("HOME_PRE_CLASSTYPE",gradeType + classType);
        mContext.startActivity(intent);
    }

    /**
     * score and rightOrWrong go straight to HCorrectionActivity; any other value, including null,
     * opens ChooseExamStateActivity with the whole record.
     */
    private void chooseExamstate(int position) {
        mData = mInfos.get(position);
        String examinesWays = mData.getExaminesWays();
        if ("score".equals(examinesWays) || "rightOrWrong".equals(examinesWays)){
            starCorreccActivity(mData);
        }else{
            startChooseStateActivity(mData);
        }
    }

    private void startChooseStateActivity(HomePagePraInfo data) {
        Intent intent = new Intent();
        intent.setClass(mContext,ChooseExamStateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CHOOSEEXAMSTATE_HOMEPAGEPRAINFO",data);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Sends class, year and exam id to ChoosePeoActivity in a ClassStudentReqInfo.
     */
    private void startChoosePeoActivity(int positions) {
        HomePagePraInfo info = mInfos.get(positions);
        ClassStudentReqInfo reqInfo = new ClassStudentReqInfo();
        reqInfo.setClassType(info.getClassType());
        reqInfo.setYear(info.getYear());
        reqInfo.setExamId(info.getExamId());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGERCLASSSTUDENTREQINFO",reqInfo);
        intent.putExtras(bundle);
        intent.setClass(mContext, ChoosePeoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 播放视频
     */
    private void startVideoActivity(int position) {
        HomePagePraInfo data = mInfos.get(position);
        List<MediaDataInfo> mediaData = data.getMediaData();
        // More than one item opens StartVideoActivity with the whole list, after writing the exam
        // title onto the first item; otherwise VideoDetailActivity gets only the first item's
        // title and URL, so an empty list throws at get(0).
        if (mediaData.size() > 1){
            Intent intent = new Intent(mContext,StartVideoActivity.class);
            Bundle bundle = new Bundle();
            mediaData.get(0).setExamName(CommonUtils.getTitle(data.getExamName()));
            // The cast always compiles, but it fails at runtime unless the returned list object is
            // Serializable.
            bundle.putSerializable("mediaData",(Serializable) mediaData);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else{
            Intent intent = new Intent(mContext,VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            MediaDataInfo dataInfo = mediaData.get(0);
            VideoDetailInfo videoInfo = new VideoDetailInfo();
            videoInfo.setTitle(dataInfo.getTitle());
            videoInfo.setVideoPath(dataInfo.getMediaUrl());
            bundle.putSerializable("VIDEODETAILACTIVITY_MEDIADATAINFO",videoInfo);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * 删除qti练习
     */
    private void deleteQtieExam(int position) {
        // On confirm with both network and socket up, shows a loading dialog, removes the record
        // and redraws, then requests state 3. The row disappears before any reply; a later 124 or
        // 102 event only closes the dialog.
        final RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
        dialog.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean connected = SocketManager.instance().isConnected();
                if (!CommonUtils.isNetworkConnected(mContext) || !connected){
                    CommonUtils.showToast(mContext,"请检查网络");
                }else{
                    // The record is held before removal so its exam id is still available for the
                    // request.
                    mData = mInfos.get(position);
                    mDialog = DialogUtils.createLoadingDialog(mContext, "正在删除");
                    mInfos.remove(mData);
                    notifyDataSetChanged();
                    curentType = HOME_QTIEXAM_DELETE;
                    QtiExamStateManager.getInstance().resetQtiExam(mData.getExamId(), 3L);
                }
                // The confirm dialog closes in both branches, with or without a network.
                dialog.cancel();
            }
        });
        dialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * paperIdStr is converted to a long for the request, and the review mode string goes in the
     * same bundle.
     */
    private void starCorreccActivity(HomePagePraInfo examData) {

        LookTopicReq lookTopicReq = new LookTopicReq();
        lookTopicReq.setPaperId(JavaToFlats.toLong(examData.getPaperIdStr()));
        lookTopicReq.setExamId(examData.getExamId());
        Intent intent = new Intent(mContext, HCorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMID",lookTopicReq);
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMINESWAYS",examData.getExaminesWays());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * Wraps the given ExaminesWaysInfo in a bundle and opens ExaminesWaysActivity.
     */
    private void startExaminesWaysInfoActivity(ExaminesWaysInfo examinesWaysInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXAMINESWAYSINFO",examinesWaysInfo);
        intent.putExtras(bundle);
        intent.setClass(mContext, ExaminesWaysActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到我的题图页面
     */
    private void startQuestionBarChartActivity(int position) {
        // Copies the fields the score screen needs into a new QtiExamResultInfo, converting
        // paperIdStr to a long as starCorreccActivity does.
        HomePagePraInfo data = mInfos.get(position);
        Intent intent = new Intent(mContext, MyQuestionBarChartActivity.class);
        Bundle bundle = new Bundle();
        QtiExamResultInfo resultInfo = new QtiExamResultInfo();
        resultInfo.setClassType(data.getClassType());
        resultInfo.setYear(data.getYear());
        resultInfo.setExamId(data.getExamId());
        resultInfo.setPaperId(JavaToFlats.toLong(data.getPaperIdStr()));
        resultInfo.setExamName(data.getExamName());
        resultInfo.setExaminesWays(data.getExaminesWays());
        resultInfo.setPaperScoreId(data.getPaperScoreId());
        resultInfo.setReviewOther(data.getReviewOther());
        bundle.putSerializable("MyQuestionBarChartActivity",resultInfo);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * EventBus holds registered subscribers, so without this call the adapter and its context stay
     * referenced after the screen ends.
     */
    public void onDestroy() {
        if (mDialog != null){
            mDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
