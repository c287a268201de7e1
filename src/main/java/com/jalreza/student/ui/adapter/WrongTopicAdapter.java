/*
 * Binds wrong-question records to list rows. Each row shows the subject in 【】 brackets and a
 * question-type badge whose background color is picked by type. It also shows the wrongDate time
 * without its last colon-separated part, and the question text with HTML entities decoded.
 */
package com.jalreza.student.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentWrongTopicData;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WrongTopicAdapter extends SuperAdapter<MStudentWrongTopicData> {



    public WrongTopicAdapter(Context context, List<MStudentWrongTopicData> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, MStudentWrongTopicData item) {
        holder.setText(R.id.tv_item_stu_wrong_subject,"【"+item.getSubjectType()+"】");
        // Types are matched by exact string. getQuestionType must be non-null because equals is
        // called on it, and a non-empty type outside this list sets no color, leaving the
        // background the recycled view already had.
        if (item.getQuestionType().equals("单选题")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#74c4ff"));
        } else if (item.getQuestionType().equals("多选题")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#88e18e"));
        } else if (item.getQuestionType().equals("问答题")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#ffc335"));
        } else if (item.getQuestionType().equals("填空题")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#93d5d7"));
        } else if (item.getQuestionType().equals("完形填空")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#f6ab8c"));
        } else if (item.getQuestionType().equals("阅读理解")) {
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#6d7df5"));
        } else if(TextUtils.isEmpty(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#95b7d0"));
        }
        holder.setText(R.id.tv_item_stu_wrong_qestions,item.getQuestionType());
        String wrongDate = item.getWrongDate();
        // wrongDate must be a decimal millisecond count, or parseLong throws.
        long startTime = Long.parseLong(wrongDate);
        String dateTimeFromMillisecond = TimeUtil.getDateTimeFromMillisecond(startTime);
        // Drops everything from the last ':' on, so "x 10:20:30" becomes "x 10:20". Text with no
        // ':' gives index -1, and substring throws.
        String substring = dateTimeFromMillisecond.substring(0, dateTimeFromMillisecond.lastIndexOf(":"));
        holder.setText(R.id.tv_item_stu_wrong_start_time,substring);
        // Turns HTML entities such as "&lt;" into "<" so the question shows as plain text.
        String stringQuestion = StringEscapeUtils.unescapeHtml(item.getQuestionName());
        holder.setText(R.id.tv_item_stu_wrong_question,stringQuestion);
    }
}
