/*
 * Finishes the captured SelectIndustryTypeActivity on click without setting a result, so unless a
 * result was set earlier the caller receives RESULT_CANCELED.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for SelectIndustryTypeActivity's toolbar back button: closes the captured
 * activity.
 */
final class SelectIndustryTypeClickListener implements View.OnClickListener {
    private final SelectIndustryTypeActivity activity;

    private SelectIndustryTypeClickListener(SelectIndustryTypeActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this the only factory.
     */
    public static View.OnClickListener create(SelectIndustryTypeActivity activity) {
        return new SelectIndustryTypeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
