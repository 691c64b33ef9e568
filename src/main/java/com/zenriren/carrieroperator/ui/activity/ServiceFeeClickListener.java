package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for ServiceFeeActivity that forwards the clicked view to access$1800.
 */
final class ServiceFeeClickListener implements View.OnClickListener {
    private final ServiceFeeActivity activity;

    private ServiceFeeClickListener(ServiceFeeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFeeActivity activity) {
        return new ServiceFeeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ServiceFeeActivity.access$1800(activity, view);
    }
}
