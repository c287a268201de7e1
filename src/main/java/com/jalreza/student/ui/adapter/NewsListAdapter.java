/*
 * Binds rating-task items into list rows and keeps a countdown in each row current. onBind parses
 * the item's createDate as epoch milliseconds and formats it with TimeUtil. It builds the title
 * from the student and teacher names and renders the teacher's note with a red label through
 * Html.fromHtml. Every holder passed to onBind is recorded in myViewHolderList. notifyData later
 * walks that list and rewrites the end label and the hour, minute and second fields from each
 * row's countTime, so the countdown text changes only when notifyData is called.
 */
package com.jalreza.student.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentRatingTaskRep;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NewsListAdapter extends SuperAdapter<MStudentRatingTaskRep> {

    private static final String TAG = NewsListAdapter.class.getSimpleName();

    /**
     * Holders are added on bind and never removed, so the list holds every distinct holder bound
     * so far, including ones scrolled off screen.
     */
    public List<SuperViewHolder> myViewHolderList = new ArrayList<>();

    private Context context;

    private TextView tv_item_read_homework_time_hour;
    private TextView tv_item_read_homework_time_minute;
    private TextView tv_item_read_homework_time_second;
    /**
     * Same list reference given to super; notifyData indexes it by layout position.
     */
    private List<MStudentRatingTaskRep> items;

    public NewsListAdapter(Context context, List<MStudentRatingTaskRep> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        this.items=items;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MStudentRatingTaskRep item) {
        // The contains check stops a recycled holder being added a second time when it is bound to
        // another row.
        if (!myViewHolderList.contains(holder)) {
            myViewHolderList.add(holder);
        }
        String keyIdcreateDate = item.getCreateDate();
        // createDate must hold a decimal millisecond count; a null or non-numeric value makes
        // parseLong throw NumberFormatException.
        long keyId = Long.parseLong(keyIdcreateDate);
        String createDate = TimeUtil.getDateTimeFromMillisecond2(keyId);
        holder.setText(R.id.tv_item_read_homework_time,createDate);

        tv_item_read_homework_time_hour = (TextView) holder.findViewById(R.id.tv_item_read_homework_time_hour);
        tv_item_read_homework_time_minute = (TextView) holder.findViewById(R.id.tv_item_read_homework_time_minute);
        tv_item_read_homework_time_second = (TextView) holder.findViewById(R.id.tv_item_read_homework_time_second);
        String teacherName = item.getTeacherName();
        String stringTittle =item.getStudentName()+"同学，"+teacherName+"老师给你布置了批改任务，请查看！" ;
        holder.setText(R.id.tv_item_read_homework_tittle2,stringTittle);
        // String concatenation turns a null message into the text "null" after the red label.
        String message=  "<font color='#FF0000'>老师备注：</font>"+item.getMessage();
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(message);
        }
        holder.setText(R.id.tv_item_read_homework_remarks,spanned);

    }

    public void notifyData() {
        for (int i = 0; i < myViewHolderList.size(); i++) {
            // A holder at layout position p reads items.get(p), so p must be below
            // items.size(). Holders without a position are skipped.
            int layoutPosition = myViewHolderList.get(i).getLayoutPosition();
            if (layoutPosition < 0) {
                continue;
            }
            long countTime = items.get(layoutPosition).getCountTime();
            String allDatetime;
            // A countTime of 0 marks the task as ended and shows zeros; any other value is turned
            // into text by TimeUtil.getHours.
            if(countTime==0L){
                myViewHolderList.get(i).setText(R.id.tv_item_read_homework_end,"批阅已结束");
                allDatetime="00:00:00";
            }else{
                myViewHolderList.get(i).setText(R.id.tv_item_read_homework_end,"距结束还有");
                allDatetime = TimeUtil.getHours(countTime);
            }
            // The text must split into at least three parts on ':'. For example, "01:02:03" gives
            // hour "01", minute "02" and second "03", and fewer parts throw
            // ArrayIndexOutOfBoundsException.
            String[] split = allDatetime.split(":");
            //开始倒计时
            myViewHolderList.get(i).setText(R.id.tv_item_read_homework_time_hour,split[0]);
            myViewHolderList.get(i).setText(R.id.tv_item_read_homework_time_minute,split[1]);
            myViewHolderList.get(i).setText(R.id.tv_item_read_homework_time_second,split[2]);

        }
    }
}
