/*
 * Turns the three indexes picked in an OptionsPickerView into three values: an address text, a
 * dash-joined code string and a city name. It writes the text to the TextView and hands all three
 * values to an address listener. The lookups go through CarrierSignActivity's static districtList,
 * cityNameList, cityValueList and townList, which must hold nested entries for every index the
 * picker can return.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

final class CarrierSignPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    private final CarrierSignActivity activity;
    /**
     * Receives the codes, city and address of every pick.
     */
    private final CreateFragment1.AddressSelectListener listener;
    private final TextView textView;

    private CarrierSignPickerListener(CarrierSignActivity carrierSignActivity, TextView textView, CreateFragment1.AddressSelectListener addressSelectListener) {
        this.activity = carrierSignActivity;
        this.textView = textView;
        this.listener = addressSelectListener;
    }

    public static OptionsPickerView.OnOptionsSelectListener create(CarrierSignActivity carrierSignActivity, TextView textView, CreateFragment1.AddressSelectListener addressSelectListener) {
        return new CarrierSignPickerListener(carrierSignActivity, textView, addressSelectListener);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // The three option indexes come from OptionsPickerView raw; they are mapped here to the
        // address text, the region codes and the city, which go to the TextView and the listener.
        String address = CarrierSignActivity.districtList.get(options1).getPickerViewText()
                + CarrierSignActivity.cityNameList.get(options1).get(options2)
                + CarrierSignActivity.townList.get(options1).get(options2).get(options3).text;
        // regionText joins the province value, city value and town value with "-". For example, A,
        // B and C give "A-B-C", which the address listeners split on "-" into provinceCode,
        // cityCode and areaCode.
        this.activity.regionText = CarrierSignActivity.districtList.get(options1).getValue() + "-"
                + CarrierSignActivity.cityValueList.get(options1).get(options2) + "-"
                + CarrierSignActivity.townList.get(options1).get(options2).get(options3).value;
        this.textView.setText(address);
        String cityName = CarrierSignActivity.cityNameList.get(options1).get(options2);
        // 直辖市的"市辖区"改用省级名称
        String city = "市辖区".equals(cityName) ? CarrierSignActivity.districtList.get(options1).getPickerViewText() : cityName;
        // Arguments go in the order regionText, city, address. The TextView is updated before this
        // call, so the address shows whatever the listener then does.
        this.listener.onAddressSelected(this.activity.regionText, city, address);
    }
}
