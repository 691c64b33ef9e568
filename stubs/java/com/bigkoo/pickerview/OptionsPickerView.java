// Stand-in for PickerView 3.x's OptionsPickerView: a bottom dialog with one framework NumberPicker
// per level (two or three linked levels); changing an upper level refills the ones below, and
// submit reports the selected indexes. Items show getPickerViewText() when they are
// IPickerViewData, else toString().
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final PickerDialog.PickerStyle style;
    private final OnOptionsSelectListener listener;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        style = builder.style;
        listener = builder.listener;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    /** Builds the dialog from the lists given to setPicker and shows it. */
    public void show() {
        final PickerDialog picker = new PickerDialog(context, style);
        final NumberPicker wheel1 = picker.addWheel();
        final NumberPicker wheel2 = items2 != null ? picker.addWheel() : null;
        final NumberPicker wheel3 = items3 != null ? picker.addWheel() : null;
        fill(picker, wheel1, items1);
        Runnable refill3 = () -> {
            if (wheel3 != null) {
                fill(picker, wheel3, at(at(items3, wheel1.getValue()), wheel2.getValue()));
            }
        };
        Runnable refill2 = () -> {
            if (wheel2 != null) {
                fill(picker, wheel2, at(items2, wheel1.getValue()));
                refill3.run();
            }
        };
        refill2.run();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> refill2.run());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, oldVal, newVal) -> refill3.run());
        }
        picker.submit.setOnClickListener(v -> {
            picker.dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0,
                        wheel3 != null ? wheel3.getValue() : 0, v);
            }
        });
        picker.show();
    }

    private static <T> T at(List<? extends T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static void fill(PickerDialog picker, NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        picker.setRange(wheel, 0, texts.length - 1, texts, 0);
    }

    public static class Builder extends PickerDialog.StyleBuilder<Builder> {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setContentTextSize(int sizeSp) {
            style.contentSize = sizeSp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
