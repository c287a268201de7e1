/*
 * Binds each favorited-question record to one list row: the subject in brackets, a question-type
 * label tinted by type, the favorite date formatted with DateUtils.TIME_FORMAT, and the title with
 * HTML entities turned into characters. SuperAdapter supplies the view holder and calls onBind
 * once per row, so every field is set on each bind.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.jalreza.teacher.R;
import com.jalreza.teacher.entity.MFavQuestionListRep;
import com.jalreza.teacher.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：我的收藏
 */

public class MineCollectedAdapter extends SuperAdapter<MFavQuestionListRep> {

    public MineCollectedAdapter(Context context, List<MFavQuestionListRep> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MFavQuestionListRep item) {
        holder.setText(R.id.tv_item_stu_wrong_subject,"【"+item.getSubjectType()+"】");

        // Each known type string picks its own label color. A non-empty type that matches none of
        // them sets no color, so the label keeps the background from its layout or from an earlier
        // bind of a reused row.
        if ("单选题".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions, Color.parseColor("#74c4ff"));
        }else if ("多选题".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#88e18e"));
        }else if ("问答题".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#ffc335"));
        }else if ("填空题".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#93d5d7"));
        }else if ("完形填空".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#f6ab8c"));
        } else if ("阅读理解".equals(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#6d7df5"));
        }else if (TextUtils.isEmpty(item.getQuestionType())){
            holder.setBackgroundColor(R.id.tv_item_stu_wrong_qestions,Color.parseColor("#95b7d0"));
        }
        //问题类型
        holder.setText(R.id.tv_item_stu_wrong_qestions,item.getQuestionType());
        Date favDate = item.getFavDate();
        holder.setText(R.id.tv_item_stu_wrong_start_time, DateUtils.getFormatDate(favDate,DateUtils.TIME_FORMAT));
        // Turns HTML entities in the title into plain characters, e.g. "&amp;" shows as "&".
        String stuWrongQestion = StringEscapeUtils.unescapeHtml(item.getTitle());
        holder.setText(R.id.tv_item_stu_wrong_question,stuWrongQestion);
    }

}
