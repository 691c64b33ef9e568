package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

/**
 * Address listener bound to one sign activity; the three selected strings go to access$6200 in the
 * order received.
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
        // The argument order first, second, third must match what access$6200 expects.
        CarrierSignActivity.access$6200(this.activity, first, second, third);
    }
}
