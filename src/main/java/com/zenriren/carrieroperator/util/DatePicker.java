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
        startDate.set(2008, 7 ,8);
        endDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH),endDate.get(Calendar.DATE));
        TimePickerView pvCustomTime = new TimePickerView.Builder(context, DateSelectListener.create(text))
                .a(new boolean[]{true, true, true, false, false, false})
                .b("取消")
                .f(15)
                .a("确定")
                .h(13)
                .g(20)
                .c("日期选择")
                .c(true)
                .b(true)
                .e(Color.BLACK)
                .a(2f)
                .g(18)
                .h(17)
                .i(context.getResources().getColor(R.color.color_b7b7b7))
                .a(context.getResources().getColor(R.color.color_0b97d9))
                .b(context.getResources().getColor(R.color.color_2f2f2f))
                .d(context.getResources().getColor(R.color.color_f7f7f9))
                .c(context.getResources().getColor(R.color.color_f7f7f9))
                .j(context.getResources().getColor(R.color.color_20a9e9))
                .k(context.getResources().getColor(R.color.color_2f2f2f))
                .a(selectedDate)
                .a(startDate, endDate)
                .a("", "", "", "", "", "")
                .d(true)
                .a(false)
                .a();
        pvCustomTime.e();
    }

    static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
