package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

/**
 * Picker selection listener that keeps the sign activity, the TextView to update and a downstream
 * address listener.
 */
final class CarrierSignPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    private final CarrierSignActivity activity;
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
        // The three option indexes come from OptionsPickerView and are passed raw; mapping them to
        // values is left to access$6400, along with the view and listener.
        CarrierSignActivity.access$6400(this.activity, this.textView, this.listener, options1, options2, options3, view);
    }
}
