package com.zenriren.carrieroperator.ui.activity;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.Logger;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

/**
 * Address listener bound to one sign activity, for the area picker once the districts are loaded;
 * the chosen region replaces the old one and clears the street.
 */
final class CarrierSignCreateFragmentListener implements CreateFragment1.AddressSelectListener {
    private final CarrierSignActivity activity;

    private CarrierSignCreateFragmentListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static CreateFragment1.AddressSelectListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignCreateFragmentListener(carrierSignActivity);
    }

    @Override
    public void onAddressSelected(String first, String second, String third) {
        // The argument order first, second, third is the picker's: region codes, city, address.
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
