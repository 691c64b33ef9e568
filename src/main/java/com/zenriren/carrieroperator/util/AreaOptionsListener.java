/*
 * Turns the three column positions chosen in an area picker into display text, a hyphen-joined
 * code and a district name. It reads the shared static lists on AreaPicker and writes the code
 * back to AreaPicker.areaCode before notifying the listener.
 */
package com.zenriren.carrieroperator.util;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 地址选择监听
 */
final class AreaOptionsListener implements OptionsPickerView.OnOptionsSelectListener {

    private final TextView view;
    private final AreaPicker.OnAreaSelectedListener listener;

    private AreaOptionsListener(TextView view, AreaPicker.OnAreaSelectedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static OptionsPickerView.OnOptionsSelectListener create(TextView view, AreaPicker.OnAreaSelectedListener listener) {
        return new AreaOptionsListener(view, listener);
    }

    /**
     * The three indices must fit the AreaPicker lists at matching nesting depths, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx =
                AreaPicker.provinces.get(options1).getPickerViewText()
                + AreaPicker.cityNames.get(options1).get(options2)
                + AreaPicker.townList.get(options1).get(options2).get(options3).text;
        // The code takes its middle part from countyNames while the text uses cityNames; e.g.
        // indices 0,1,2 give provinces[0].value-countyNames[0][1]-townList[0][1][2].value.
        AreaPicker.areaCode =
                AreaPicker.provinces.get(options1).getValue() + "-"
                + AreaPicker.countyNames.get(options1).get(options2) + "-"
                + AreaPicker.townList.get(options1).get(options2).get(options3).value;
        Log.e("code",
                AreaPicker.provinces.get(options1).getValue() + "----------------------"
                + AreaPicker.countyNames.get(options1).get(options2) + "----------------------"
                + AreaPicker.townList.get(options1).get(options2).get(options3).value
        );
        view.setText(tx);
        String districtName = AreaPicker.cityNames.get(options1).get(options2);
        // When the second-level name equals 市辖区, the province's picker text is passed as the
        // district name instead.
        if("市辖区".equals(districtName)){
            districtName = AreaPicker.provinces.get(options1).getPickerViewText();
        }
        listener.onAreaSelected(AreaPicker.areaCode, districtName);
    }

}
