/*
 * Writes the date confirmed in a TimePickerView into the TextView given to create, formatted by
 * DatePicker.formatDate; each listener stays bound to one view.
 */
package com.zenriren.carrieroperator.util;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

/**
 * 时间选择监听
 */

final class DateSelectListener implements TimePickerView.OnTimeSelectListener {
    private final TextView view;

    private DateSelectListener(TextView view) {
        this.view = view;
    }

    public static TimePickerView.OnTimeSelectListener create(TextView view) {
        return new DateSelectListener(view);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        view.setText(DatePicker.formatDate(date));
    }
}
