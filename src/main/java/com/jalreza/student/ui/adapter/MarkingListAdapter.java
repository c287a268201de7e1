/*
 * Shows marking tasks in a list and keeps each unfinished task's countdown current with a
 * once-per-second refresh. The constructor starts a Timer whose task posts mRefreshTimeRunnable to
 * a Handler, so the refresh runs on that Handler's thread. getView registers each row holder whose
 * task still has countdown time in mCountdownVHList, keyed by task id. The runnable walks that
 * map, refreshing live rows and zeroing and removing expired ones. cancelRefreshTime and
 * startRefreshTime stop and restart the timer, and the isCancel flag keeps a second start from
 * scheduling a second timer.
 */
package com.jalreza.student.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentRatingTaskRep;
import com.jalreza.teacher.manager.TimeManager;
import com.jalreza.teacher.ui.view.CircleImageView;
import com.jalreza.teacher.ui.view.countdownview.CountdownView;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MarkingListAdapter extends BaseAdapter {
    private static final String TAG = "MarkingListAdapter";
    private Context context;
    private List<MStudentRatingTaskRep> items;
    /**
     * Holders of rows whose countdown is still running, keyed by task id. getView adds to it and
     * the refresh runnable removes from it, both inside synchronized blocks.
     */
    private final SparseArray<ViewHolder> mCountdownVHList;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter. The refresh touches views, so that must be the main thread.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer;
    /**
     * Starts true so that the constructor's first startRefreshTime call schedules the timer.
     */
    private boolean isCancel = true;

    public MarkingListAdapter(Context context, List<MStudentRatingTaskRep> items) {
        this.context = context;
        this.items = items;
        mCountdownVHList = new SparseArray<>();
        //启动定时器刷新倒计时
        startRefreshTime();
    }

    /**
     * Does nothing while a timer is already running. Otherwise it cancels any stale timer and
     * schedules a new one that fires at once and then every 1000 ms.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 1000);
        }
    }

    /**
     * Removing pending callbacks also drops a refresh already posted by the last timer tick.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }
    private Runnable mRefreshTimeRunnable = new Runnable() {
        public void run() {
            // Checked outside the lock as a quick exit when no row is counting down.
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                long curTimeMillis = TimeManager.instance().getServiceTime();
                // Walks from the last index down, so removing an entry does not shift the entries
                // not yet visited.
                for (int i=mCountdownVHList.size()-1; i>=0; i--) {
                    int key = mCountdownVHList.keyAt(i);
                    ViewHolder curMyViewHolder = mCountdownVHList.get(key);
                    // Compares server time, not the device clock, with the task's end timestamp.
                    // Once past it, countTime is set to 0 so that refreshTime and getView treat
                    // the task as ended, and notifyDataSetChanged redraws the list.
                    if (curTimeMillis >= Long.parseLong(curMyViewHolder.getBean().getEndDate())) {
                        curMyViewHolder.getBean().setCountTime(0L);
                        //说明这个已经结束了，需要从mCountdownVHList中删除
                        mCountdownVHList.remove(key);
                        notifyDataSetChanged();
                    } else {
                        curMyViewHolder.refreshTime(curTimeMillis);
                    }
                }



            }
        }
    };
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a newly inflated view gets a holder and an attach listener; recycled views reuse
        // both through the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_read_homework2, viewGroup, false);
            holder = new ViewHolder();
            holder.initView(view);
            view.setTag(holder);
            dealWithLifeCycle(holder, i);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MStudentRatingTaskRep curItemInfo = items.get(i);
        holder.bindData(curItemInfo);
        // Only tasks with countdown time left are registered for the timer; ended tasks keep the
        // state bindData drew.
        if (curItemInfo.getCountTime() > 0) {
            synchronized (mCountdownVHList) {
                // The task id text is parsed as an int key, so a non-numeric id throws. Binding
                // the same id again replaces the earlier holder.
                mCountdownVHList.put(Integer.parseInt(curItemInfo.getRatingTaskId()), holder);
            }
        }

        return view;
    }

    /**
     * Called once per inflated row, adding one listener to its countdown view. On attach the row is
     * refreshed with the current server time. On detach the countdown stops.
     */
    private void dealWithLifeCycle(final ViewHolder holder, final int i) {

        holder.getCvCountdownView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                holder.refreshTime(TimeManager.instance().getServiceTime());
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                holder.getCvCountdownView().stop();
            }
        });
    }


    /**
     * Caches a row's views and the task bound to it, so the refresh runnable can redraw a row from
     * its holder alone.
     */
    static class ViewHolder {

        private CircleImageView civ_item_read_homework_logo;
        private TextView tv_item_read_homework_tittle;
        private TextView tv_item_read_homework_tittle2;
        private TextView tv_item_read_homework_end;
        private TextView tv_item_read_homework_remarks;
        private TextView tv_item_read_homework_time;
        private TextView tv_item_read_homework_time_hour;
        private TextView tv_item_read_homework_time_minute;
        private TextView tv_item_read_homework_time_second;
        private CountdownView cv_convertDaysToHours;
        private TextView tv_item_read_homework_days;
        private MStudentRatingTaskRep mItemInfo;

        public void initView(View view) {
            tv_item_read_homework_time = (TextView) view.findViewById(R.id.tv_item_read_homework_time);
            civ_item_read_homework_logo = (CircleImageView) view.findViewById(R.id.civ_item_read_homework_logo);
            tv_item_read_homework_tittle2 = (TextView) view.findViewById(R.id.tv_item_read_homework_tittle2);
            tv_item_read_homework_remarks = (TextView) view.findViewById(R.id.tv_item_read_homework_remarks);
            tv_item_read_homework_tittle = (TextView) view.findViewById(R.id.tv_item_read_homework_tittle);
            tv_item_read_homework_end = (TextView) view.findViewById(R.id.tv_item_read_homework_end);
            cv_convertDaysToHours = (CountdownView) view.findViewById(R.id.cv_convertDaysToHours);
            tv_item_read_homework_days = (TextView) view.findViewById(R.id.tv_item_read_homework_days);
        }

        public void bindData(MStudentRatingTaskRep itemInfo) {
            mItemInfo = itemInfo;
            //时间
            refreshTime(TimeManager.instance().getServiceTime());
            String date = itemInfo.getCreateDate();
            // createDate is a millisecond timestamp stored as text.
            date = TimeUtil.getDateTimeFromMillisecond2(Long.parseLong(date));
            tv_item_read_homework_time.setText(date);
            //介绍
            tv_item_read_homework_tittle2.setText(itemInfo.getStudentName() + "同学，" + itemInfo.getTeacherName() + "老师给你布置了批改任务，请查看！");
            //备注
            String remarkTxt = "<font color='#FF0000'>老师备注：</font>" + itemInfo.getMessage();
            Spanned remarkSpanned = null;
            // The flags overload of Html.fromHtml exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remarkSpanned = Html.fromHtml(remarkTxt, Html.FROM_HTML_MODE_LEGACY);
            } else {
                remarkSpanned = Html.fromHtml(remarkTxt);
            }
            tv_item_read_homework_remarks.setText(remarkSpanned);
        }

        /**
         * When countTime exceeds one day (24*60*60*1000 = 86,400,000 ms), only whole days are
         * shown, so 90,000,000 ms gives 1天. Otherwise the countdown view gets the end date minus
         * the given time, so it follows the clock passed in. With no task or no time left, the row
         * reads as ended and the countdown is stopped and zeroed.
         */
        public void refreshTime(long curTimeMillis) {
            if (mItemInfo != null && mItemInfo.getCountTime() > 0) {
                tv_item_read_homework_end.setText("距离结束还有");
                if (mItemInfo.getCountTime() > 24 * 60 * 60 * 1000) {
                    // Integer division drops the partial day, and the day count comes from
                    // countTime rather than from end date minus now.
                    int days = (int) (mItemInfo.getCountTime() / (24 * 60 * 60 * 1000));
                    tv_item_read_homework_days.setVisibility(View.VISIBLE);
                    tv_item_read_homework_days.setText(days + "天");
                    cv_convertDaysToHours.setVisibility(View.GONE);
                } else {
                    tv_item_read_homework_days.setVisibility(View.GONE);
                    cv_convertDaysToHours.setVisibility(View.VISIBLE);
                    Log.d(TAG, "refreshTime: " + TimeUtil.getHours(Long.parseLong(mItemInfo.getEndDate()) - curTimeMillis));
                    cv_convertDaysToHours.updateShow(Long.parseLong(mItemInfo.getEndDate()) - curTimeMillis);
                }
            } else {
                tv_item_read_homework_end.setText("批阅已经结束");
                cv_convertDaysToHours.stop();
                cv_convertDaysToHours.allShowZero();
            }
        }




        public MStudentRatingTaskRep getBean() {
            return mItemInfo;
        }
        public CountdownView getCvCountdownView() {
            return cv_convertDaysToHours;
        }
    }

}
