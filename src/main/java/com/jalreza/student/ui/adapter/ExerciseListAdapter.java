/*
 * Binds each exam record to a list row, choosing which action buttons appear from the record's
 * numeric type and wiring the buttons to launch other screens. onBind reads the record, lays out
 * the type-specific views, fills the subject icon, title, start and end times and teacher, then
 * attaches click listeners that call startExercise, checkResult or startVideoActivity. Those
 * helpers pack the record's fields into a comma-joined string under a fixed Bundle key and start
 * an activity with the adapter's context. The video helper converts the record's media list into
 * MediaDataInfo objects and picks a multi-video or single-video screen by count.
 */
package com.jalreza.student.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MMediaData;
import com.jalreza.student.entity.MStudentQtiExamData;
import com.jalreza.student.ui.activity.StartExerciseActivity;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.common.model.VideoDetailInfo;
import com.jalreza.teacher.manager.TimeManager;
import com.jalreza.teacher.ui.activity.AchievementActivity;
import com.jalreza.teacher.ui.activity.StartVideoActivity;
import com.jalreza.teacher.ui.activity.VideoDetailActivity;
import com.jalreza.teacher.ui.view.CommomDialog;
import com.jalreza.teacher.utils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ExerciseListAdapter extends SuperAdapter<MStudentQtiExamData> {
    /**
     * Used to build every Intent and dialog in this class, so it must be able to start activities.
     */
    private Context context;
    /**
     * The same list handed to the superclass; onBind indexes it by position to set date.
     */
    private List<MStudentQtiExamData> items;
    /**
     * Record of the row most recently bound; setsubject's first comparison reads it, so it must be
     * set before setsubject runs.
     */
    private MStudentQtiExamData date;
    public ExerciseListAdapter(Context context, List<MStudentQtiExamData> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int position, MStudentQtiExamData mStudentQtiExamData) {
        // Must run before setsubject below, which reads date.
        date = items.get(position);
        // The type string is parsed as an int, so a non-numeric or null type throws here. Type 1
        // shows the start button, and type 2 shows the review and result buttons. Any other value
        // matches no case, so the views keep whatever visibility and listeners a recycled row
        // already had.
        int state = Integer.parseInt(mStudentQtiExamData.getType());
        ImageView iv_stu_begining = viewHolder.findViewById(R.id.iv_stu_begining);
        TextView tv_stu_finish_check = viewHolder.findViewById(R.id.tv_stu_finish_check);
        TextView tv_stu_item_result = viewHolder.findViewById(R.id.tv_stu_item_result);
        TextView tv_stu_item_exercise = viewHolder.findViewById(R.id.tv_stu_item_exercise);
        TextView tv_stu_item_play_vedio = viewHolder.findViewById(R.id.tv_stu_item_play_vedio);
        TextView tv_stu_item_line1 = viewHolder.findViewById(R.id.tv_stu_item_line1);
        TextView tv_stu_item_line2 = viewHolder.findViewById(R.id.tv_stu_item_line2);
        ImageView iv_stu_main_item_vedio = viewHolder.findViewById(R.id.iv_stu_main_item_vedio);
        LinearLayout ll_stu_item_action = viewHolder.findViewById(R.id.ll_stu_item_action);
        switch (state){
            case 1:
                tv_stu_item_line1.setVisibility(View.GONE);
                tv_stu_item_line2.setVisibility(View.VISIBLE);
                iv_stu_begining.setVisibility(View.GONE);
                ll_stu_item_action.setVisibility(View.VISIBLE);
                tv_stu_finish_check.setVisibility(View.GONE);
                tv_stu_item_exercise.setVisibility(View.VISIBLE);
                tv_stu_item_exercise.setText("开始练习");
                tv_stu_item_result.setVisibility(View.GONE);
                // Passes state 0, the same value the start icon passes; the review buttons pass 1.
                tv_stu_item_exercise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startExercise(0,mStudentQtiExamData);
                    }
                });

                break;
            // Type 2 also shows the result button and the first divider line, and reuses the
            // exercise button with state 1.
            case 2:
                iv_stu_begining.setVisibility(View.GONE);
                tv_stu_item_line1.setVisibility(View.VISIBLE);
                tv_stu_item_line2.setVisibility(View.VISIBLE);
                tv_stu_finish_check.setVisibility(View.GONE);
                ll_stu_item_action.setVisibility(View.VISIBLE);
                tv_stu_item_exercise.setVisibility(View.VISIBLE);
                tv_stu_item_result.setVisibility(View.VISIBLE);
                tv_stu_item_exercise.setText("查看练习");
                tv_stu_item_exercise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startExercise(1,mStudentQtiExamData);
                    }
                });

                break;
        }
        // equals is called on the subject text, so a null subject throws; a subject outside the
        // nine listed leaves the icon as it was.
        setsubject(viewHolder, mStudentQtiExamData);
        //标题
        viewHolder.setText(R.id.tv_stu_main_item_tittle,mStudentQtiExamData.getExamName());
        //开始时间
        String startTime = mStudentQtiExamData.getStartTime();
        String start = "";
        String end = "";
        // The stored times are millisecond timestamps held as text; an empty or null value leaves
        // the label with only its prefix. The formatted text is cut at its last colon, dropping
        // what follows it, and text with no colon makes lastIndexOf return -1 and substring throw.
        if (!TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getDateTimeFromMillisecond(Long.parseLong(startTime));
            start = startTime.substring(0, startTime.lastIndexOf(":"));
        }
        viewHolder.setText(R.id.tv_stu_main_item_begin_time,"开始时间："+start);
        //结束时间
        String endTime = mStudentQtiExamData.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            endTime = TimeUtil.getDateTimeFromMillisecond(Long.parseLong(endTime));
            end = endTime.substring(0, endTime.lastIndexOf(":"));
        }
        viewHolder.setText(R.id.tv_stu_main_item_finish_time,"结束时间："+end);
        //老师
        viewHolder.setText(R.id.tv_stu_main_item_release_teacher,"发布老师："+mStudentQtiExamData.getCreatorName());
        // These three listeners are set on every bind whatever the type, so they are attached even
        // to views hidden for this row.
        tv_stu_finish_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startExercise(1,mStudentQtiExamData);
            }
        });
        tv_stu_item_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkResult(mStudentQtiExamData);
            }
        });
        iv_stu_begining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startExercise(0,mStudentQtiExamData);
            }
        });
        // A new list on each bind, so each row's click listener captures its own copy of the
        // record's media. It starts empty, so the clear branch never runs.
        List<MMediaData> mMediaDatas = new ArrayList<>();
        if (mMediaDatas!=null&&mMediaDatas.size()>0){
            mMediaDatas.clear();
        }
       // ArrayList.addAll throws on a null collection, so the record must carry a list, possibly
       // empty.
       mMediaDatas.addAll(mStudentQtiExamData.getmMediaDatas());
        // With media, the video icon shows and the play text turns blue; without media, the icon
        // hides, the text is grey and a click does nothing.
        iv_stu_main_item_vedio.setVisibility(mMediaDatas !=null&& mMediaDatas.size()>0?View.VISIBLE:View.GONE);
        tv_stu_item_play_vedio.setTextColor(mMediaDatas !=null&&mMediaDatas.size()>0? Color.parseColor("#42afff"):Color.parseColor("#999999"));
        tv_stu_item_play_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaDatas !=null&&mMediaDatas.size()>0) {
                    //跳转播放界面
                    startVideoActivity(mMediaDatas);
                }
            }
        });
    }

    /**
     * Matches the subject name against nine fixed subject names and sets the matching icon. Only
     * the first test reads date; the others read the record passed in.
     */
    private void setsubject(SuperViewHolder viewHolder, MStudentQtiExamData mStudentQtiExamData) {
        if (date.getSubjectType().equals("语文")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_language);
        }else if (mStudentQtiExamData.getSubjectType().equals("数学")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_math);
        }else if (mStudentQtiExamData.getSubjectType().equals("英语")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_english);
        }else if (mStudentQtiExamData.getSubjectType().equals("物理")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_physics);
        }else if (mStudentQtiExamData.getSubjectType().equals("化学")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_chemistry);
        }else if (mStudentQtiExamData.getSubjectType().equals("生物")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_biology);
        }else if (mStudentQtiExamData.getSubjectType().equals("历史")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_history);
        }else if (mStudentQtiExamData.getSubjectType().equals("政治")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_polity);
        }else if (mStudentQtiExamData.getSubjectType().equals("地理")){
            viewHolder.setImageResource(R.id.iv_stu_subject_pic, R.mipmap.main_activity_stu_geography);
        }
    }

    /**
     * Only two exam types lead anywhere; any other type makes the result button do nothing. For an
     * in-class exercise with no end time, the server clock minus the start time is compared with
     * one hour (1*60*60*1000 = 3,600,000 ms), and both outcomes open the results screen, as does
     * an in-class exercise with an end time.
     */
    private void checkResult(MStudentQtiExamData mStudentQtiExamData) {
        if ("课堂练习".equals(mStudentQtiExamData.getExamType())){
            String end = mStudentQtiExamData.getEndTime();
            if (TextUtils.isEmpty(end)){
                Long systemtime = TimeManager.instance().getServiceTime();//现在的时间，时间戳
                String starttime = mStudentQtiExamData.getStartTime();
                // Long.parseLong throws if the start time is empty or null, so this branch needs a
                // start time.
                long one = systemtime-Long.parseLong(starttime);
                if (one >= 1 * 60 * 60 * 1000) {
                        viewResults(mStudentQtiExamData);
                } else {
                        //正常查看
                        viewResults(mStudentQtiExamData);
                }
            }else{
                viewResults(mStudentQtiExamData);
            }

        }else if ("课后练习".equals(mStudentQtiExamData.getExamType())){
                //正常查看
                viewResults(mStudentQtiExamData);

        }
    }

    /**
     * Packs paper id, exam id, state and exam name, in that order, into one comma-joined string
     * under "StuExerciseFragment". The receiver has to split on commas in that order, so an exam
     * name containing a comma yields extra fields.
     */
    private void startExercise(int state, MStudentQtiExamData mStudentQtiExamData) {
        Intent intent = new Intent(context, StartExerciseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("StuExerciseFragment",mStudentQtiExamData.getPaperIdStr()+","+mStudentQtiExamData.getExamId()+","+state+","+mStudentQtiExamData.getExamName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Joins exam id, paper id, exam name, creator id and the getExaminesWays, getUseCard and
     * getReviewOther values with commas under "StuChechedStudentId". Exam id comes first here,
     * while startExercise puts paper id first.
     */
    private void viewResults(MStudentQtiExamData mStudentQtiExamData) {
        Intent intent = new Intent(context, AchievementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("StuChechedStudentId",mStudentQtiExamData.getExamId()+","+mStudentQtiExamData.getPaperIdStr()+","+mStudentQtiExamData.getExamName()+","+mStudentQtiExamData.getCreatorId() + ","+mStudentQtiExamData.getExaminesWays() + ","+mStudentQtiExamData.getUseCard()+","+mStudentQtiExamData.getReviewOther());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Shows a titled confirm dialog. On confirm it starts the exercise screen with the same string
     * startExercise builds for state 1, and either answer dismisses the dialog.
     */
    private void showNormalDialog(final MStudentQtiExamData mStudentQtiExamData) {
        final CommomDialog dialog = new CommomDialog(context, R.style.dialog, "老师还未结束课堂练习，暂时不能查看结果，是否查看题目？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm){
                    Intent intent = new Intent(context, StartExerciseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("StuExerciseFragment",mStudentQtiExamData.getPaperIdStr()+","+mStudentQtiExamData.getExamId()+","+1+","+mStudentQtiExamData.getExamName());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
                dialog.dismiss();
            }
        }).setTitle("提示");
        dialog.show();
    }

    /**
     * Copies each item's title, convert state, duration (as text), media URL and cover URL into a
     * MediaDataInfo.
     */
    private void startVideoActivity(List<MMediaData> mMediaDatas) {
        List<MediaDataInfo> mediaDataInfos = new ArrayList<>();
        for (int i = 0;i<mMediaDatas.size();i++){
            MediaDataInfo mediaDataInfo = new MediaDataInfo();
            mediaDataInfo.setTitle(mMediaDatas.get(i).getTitle());
            mediaDataInfo.setConvertState(mMediaDatas.get(i).getConvertState());
            mediaDataInfo.setDuration(String.valueOf(mMediaDatas.get(i).getDuration()));
            mediaDataInfo.setMediaUrl(mMediaDatas.get(i).getMediaUrl());
            mediaDataInfo.setCoverUrl(mMediaDatas.get(i).getCoverUrl());
            mediaDataInfos.add(mediaDataInfo);
        }
        // Two or more videos go to the list player as one serializable list. Exactly one video
        // goes to the detail screen with only its title and URL. get(0) relies on the caller
        // passing a non-empty list, which the click listener checks.
        if (mediaDataInfos.size()>1){
            Intent intent = new Intent(context, StartVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mediaData", (Serializable) mediaDataInfos);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            MediaDataInfo dataInfo = mediaDataInfos.get(0);
            VideoDetailInfo videoInfo = new VideoDetailInfo();
            videoInfo.setTitle(dataInfo.getTitle());
            videoInfo.setVideoPath(dataInfo.getMediaUrl());
            bundle.putSerializable("VIDEODETAILACTIVITY_MEDIADATAINFO", videoInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
