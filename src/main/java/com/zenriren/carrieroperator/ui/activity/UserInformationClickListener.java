package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UserInformationActivity that forwards the clicked view to access$1700.
 */
final class UserInformationClickListener implements View.OnClickListener {
    private final UserInformationActivity activity;

    private UserInformationClickListener(UserInformationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UserInformationActivity activity) {
        return new UserInformationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        UserInformationActivity.access$1700(activity, view);
    }
}
