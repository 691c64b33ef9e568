/*
 * Finishes the PersonalWithdrawFlowActivity captured at construction each time the bound view is
 * clicked; no other state is touched.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for PersonalWithdrawFlowActivity's toolbar back button: it finishes the captured
 * activity.
 */
final class PersonalWithdrawFlowClickListener implements View.OnClickListener {
    private final PersonalWithdrawFlowActivity activity;

    private PersonalWithdrawFlowClickListener(PersonalWithdrawFlowActivity activity) {
        this.activity = activity;
    }

    /**
     * A factory over the private constructor; each call makes one new listener bound to the given
     * activity.
     */
    public static View.OnClickListener create(PersonalWithdrawFlowActivity activity) {
        return new PersonalWithdrawFlowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
