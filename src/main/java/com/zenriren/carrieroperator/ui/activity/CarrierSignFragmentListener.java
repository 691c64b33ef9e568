package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

/**
 * Address listener for the sign activity routed to access$6300, distinct from the one routed to
 * access$6200.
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
        CarrierSignActivity.access$6300(this.activity, first, second, third);
    }
}
