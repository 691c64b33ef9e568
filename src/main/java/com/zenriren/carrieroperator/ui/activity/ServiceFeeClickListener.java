/*
 * Finishes the captured ServiceFeeActivity whenever the bound view is clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for ServiceFeeActivity that closes the activity.
 */
final class ServiceFeeClickListener implements View.OnClickListener {
    private final ServiceFeeActivity activity;

    private ServiceFeeClickListener(ServiceFeeActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the only way in; it returns the plain
     * interface.
     */
    public static View.OnClickListener create(ServiceFeeActivity activity) {
        return new ServiceFeeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
