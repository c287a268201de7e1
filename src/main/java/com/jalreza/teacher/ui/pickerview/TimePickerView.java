/*
 * Builds a picker panel from a layout inside the activity's content view, with year, month, day,
 * hour and minute wheels, each labelled and shown or hidden per its Type. Choosing a year or month
 * rebuilds the day wheel so it holds only that month's days. setTime positions every wheel, show
 * adds and animates the panel, and submit assembles a Date from the wheel indexes before removing
 * the panel.
 */
package com.jalreza.teacher.ui.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.jalreza.teacher.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker that slides up over the bottom of its activity: one wheel per field the Type
 * shows (fields it hides keep the value set with setTime). "确定" reports the picked time with
 * seconds at zero and closes it; "取消" or a tap outside closes it.
 */
public class TimePickerView {
    /**
     * Year index 0 is 1990, so year y sits at index y - 1990; the range to 2100 gives 111 years.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    public enum Type {
        /**
         * The year wheel is hidden, so the year stays whatever setTime last put there, the current
         * year by default.
         */
        MONTH_DAY_HOUR_MIN(false, true, true, true, true);

        private final boolean[] shown;

        /**
         * Flags in wheel order: year, month, day, hour, minute.
         */
        Type(boolean... shown) {
            this.shown = shown;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final ViewGroup decorView;
    private final View rootView;
    private final View contentContainer;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        // The context must be an Activity; the panel is later added to its content view.
        decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        // Inflated with the parent only for layout params; it is not attached until show.
        rootView = LayoutInflater.from(context).inflate(R.layout.timepickerview, decorView, false);
        contentContainer = rootView.findViewById(R.id.timepickerview_content);
        wvYear = (WheelView) rootView.findViewById(R.id.timepickerview_year);
        wvMonth = (WheelView) rootView.findViewById(R.id.timepickerview_month);
        wvDay = (WheelView) rootView.findViewById(R.id.timepickerview_day);
        wvHours = (WheelView) rootView.findViewById(R.id.timepickerview_hour);
        wvMins = (WheelView) rootView.findViewById(R.id.timepickerview_min);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMins};
        String[] labels = {"年", "月", "日", "时", "分"};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(type.shown[i] ? View.VISIBLE : View.GONE);
        }
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        // Hour and minute indexes equal their values, since both ranges start at 0.
        wvMins.setAdapter(new NumericWheelAdapter(0, 59));
        // The number of days follows the chosen year and month.
        OnItemSelectedListener dayRange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(dayRange);
        wvMonth.setOnItemSelectedListener(dayRange);
        // Starts at the current time, so hidden fields hold today's values.
        setTime(new Date());

        // A tap on the root view outside the wheels closes the picker without reporting a time.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.timepickerview_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.timepickerview_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime());
                }
                dismiss();
            }
        });
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months run from 0, matching the month wheel's index for 1 to 12; for instance,
        // 15 March 2024 gives year index 34 and month index 2.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day wheel is rebuilt before the day is set, so the month's own length applies.
        updateDays();
        // Days run from 1, so day d sits at index d - 1.
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMins.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show is ignored.
        if (rootView.getParent() != null) {
            return;
        }
        decorView.addView(rootView);
        // The content slides in from the bottom edge.
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    private void dismiss() {
        // Removed at once, with no exit animation.
        decorView.removeView(rootView);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the time fields of now, and day 1 makes getActualMaximum give the month's
        // length; for instance, year index 34 and month index 1 (February 2024) give 29.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        // setAdapter keeps the chosen day when it still fits and otherwise moves it to the last
        // day, so 31 March becomes 28 February 2023.
        wvDay.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Indexes map back as year plus 1990, month as is, day plus 1; seconds are 0 and clear has
        // already zeroed the milliseconds.
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
                wvDay.getCurrentItem() + 1, wvHours.getCurrentItem(), wvMins.getCurrentItem(), 0);
        return calendar.getTime();
    }
}
