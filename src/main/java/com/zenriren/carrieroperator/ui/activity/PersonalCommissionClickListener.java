/*
 * Finishes the PersonalCommissionActivity captured at construction whenever the bound view is
 * clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for PersonalCommissionActivity that closes the captured activity.
 */
final class PersonalCommissionClickListener implements View.OnClickListener {
    /**
     * Final and set once, so a listener always targets the activity it was built for.
     */
    private final PersonalCommissionActivity activity;

    private PersonalCommissionClickListener(PersonalCommissionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalCommissionActivity activity) {
        return new PersonalCommissionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
