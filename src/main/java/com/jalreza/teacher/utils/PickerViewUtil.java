package com.jalreza.teacher.utils;

import android.content.Context;

import com.jalreza.teacher.ui.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间选择器
 */
public class PickerViewUtil {

    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /**
     * Opens the time picker at the current time; the picked time is handed to the callback
     * formatted with the pattern (e.g. "MM-dd:HH:mm").
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, final String format,
                                        final TimerPickerCallBack callBack) {
        TimePickerView pickerView = new TimePickerView(context, type);
        pickerView.setTime(new Date());
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                callBack.onTimeSelect(new SimpleDateFormat(format).format(date));
            }
        });
        pickerView.show();
    }
}
