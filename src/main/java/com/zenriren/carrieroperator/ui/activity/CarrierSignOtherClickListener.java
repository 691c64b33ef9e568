package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the confirm button of the sign activity's leave dialog; unlike the cancel
 * button it also posts the "2" event and finishes the activity.
 */
final class CarrierSignOtherClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;

    private CarrierSignOtherClickListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static View.OnClickListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignOtherClickListener(carrierSignActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
        de.greenrobot.event.EventBus.getDefault().post("2");
        this.activity.finish();
    }
}
