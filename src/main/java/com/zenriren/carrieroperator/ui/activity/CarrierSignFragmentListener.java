package com.zenriren.carrieroperator.ui.activity;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.Logger;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

/**
 * Address listener for the sign activity's area picker opened while the districts load, distinct
 * from the one used once they are loaded; it handles the chosen region the same way.
 */
final class CarrierSignFragmentListener implements CreateFragment1.AddressSelectListener {
    private final CarrierSignActivity activity;

    private CarrierSignFragmentListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static CreateFragment1.AddressSelectListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignFragmentListener(carrierSignActivity);
    }

    @Override
    public void onAddressSelected(String first, String second, String third) {
        if (!TextUtils.isEmpty(first)) {
            String[] codes = first.split("-", -1);
            this.activity.provinceCode = codes[0];
            this.activity.cityCode = codes[1];
            this.activity.areaCode = codes[2];
            this.activity.regionValue = second;
            this.activity.regionId = third;
            this.activity.tvSelectStreet.setText("");
            this.activity.streetId = "";
            this.activity.streetList = null;
            Logger.e(this.activity.regionValue + "----------------------");
        }
    }
}
