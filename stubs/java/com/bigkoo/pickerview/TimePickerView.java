// Stand-in for PickerView 3.x's TimePickerView: a bottom dialog with framework NumberPickers for
// year, month, day, hour, minute and second (setType chooses which show), kept inside the range
// set by setRangDate; submit reports the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private PickerDialog picker;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    /** Builds the dialog, set to the builder's date, and shows it. */
    public void show() {
        picker = new PickerDialog(builder.context, builder.style);
        for (int i = 0; i < 6; i++) {
            final String label = builder.labels[i];
            final boolean year = i == 0;
            NumberPicker wheel = picker.addWheel();
            wheel.setFormatter(v -> String.format(Locale.US, year ? "%d" : "%02d", v) + label);
            wheel.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        refresh();
        picker.submit.setOnClickListener(v -> {
            picker.dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(current.getTime(), v);
            }
        });
        picker.show();
    }

    private void onWheelChanged() {
        int day = wheels[2].getValue();
        current.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    /** Clamps the date into the range, then sets each wheel's range and value from it. */
    private void refresh() {
        Calendar start = builder.start;
        Calendar end = builder.end;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        // While the fields above equal the range's, a field is bounded by the range's own value.
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = current.getActualMinimum(field) + offset;
            int max = current.getActualMaximum(field) + offset;
            if (i == 0) {
                min = start != null ? start.get(field) : 1900;
                max = end != null ? end.get(field) : 2100;
            } else {
                if (atStart) {
                    min = start.get(field) + offset;
                }
                if (atEnd) {
                    max = end.get(field) + offset;
                }
            }
            int value = current.get(field) + offset;
            picker.setRange(wheels[i], min, max, null, value);
            atStart = atStart && value == start.get(field) + offset;
            atEnd = atEnd && value == end.get(field) + offset;
        }
    }

    public static class Builder extends PickerDialog.StyleBuilder<Builder> {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        /** Text after each wheel's number; empty strings show bare numbers. */
        public Builder setLabel(String year, String month, String day, String hours, String mins,
                                String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            style.contentSize = sizeSp;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outsideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            style.cyclic = cyclic;
            return this;
        }

        /** Not applied: labels always follow the numbers on each wheel. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Not applied: the picker is always a bottom dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
