package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for PersonalWithdrawFlowActivity that forwards the clicked view to access$3000 on
 * the captured activity.
 */
final class PersonalWithdrawFlowClickListener implements View.OnClickListener {
    private final PersonalWithdrawFlowActivity activity;

    private PersonalWithdrawFlowClickListener(PersonalWithdrawFlowActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonalWithdrawFlowActivity activity) {
        return new PersonalWithdrawFlowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PersonalWithdrawFlowActivity.access$3000(activity, view);
    }
}
