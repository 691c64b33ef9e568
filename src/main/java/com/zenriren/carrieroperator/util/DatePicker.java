/*
 * Opens a year-month-day wheel picker, bounded from a fixed start day up to now and preset to now.
 * DateSelectListener writes the confirmed choice back into the given TextView as yyyy-MM-dd text
 * through formatDate. Each call builds and shows a new picker.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.zenriren.carrieroperator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择（年月日）
 */
public class DatePicker {

    public static void showDatePicker(Context context, TextView text) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        String textString = text.getText().toString();
        // The month argument of Calendar.set is zero-based, so 7 denotes the eighth month.
        startDate.set(2008, 7 ,8);
        // Copies today's year, month and day onto itself and keeps the time of day from
        // getInstance, so the upper bound is the current moment.
        endDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH),endDate.get(Calendar.DATE));
        // Only the year, month and day columns are enabled, the wheels wrap around, and the empty
        // labels add no unit text.
        TimePickerView pvCustomTime = new TimePickerView.Builder(context, DateSelectListener.create(text))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitText("确定")
                .setContentSize(13)
                .setTitleSize(20)
                .setTitleText("日期选择")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setLineSpacingMultiplier(2f)
                .setTitleSize(18)
                .setContentSize(17)
                .setDividerColor(context.getResources().getColor(R.color.color_b7b7b7))
                .setSubmitColor(context.getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(context.getResources().getColor(R.color.color_2f2f2f))
                .setTitleBgColor(context.getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(context.getResources().getColor(R.color.color_f7f7f9))
                .setTextColorCenter(context.getResources().getColor(R.color.color_20a9e9))
                .setTextColorOut(context.getResources().getColor(R.color.color_2f2f2f))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * A new SimpleDateFormat per call avoids sharing one instance, which is not thread-safe; the
     * pattern gives a four-digit year and a two-digit month and day joined by hyphens.
     */
    static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
