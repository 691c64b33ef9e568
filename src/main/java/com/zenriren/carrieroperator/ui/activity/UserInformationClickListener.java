/*
 * Finishes the UserInformationActivity captured at construction whenever the bound view is
 * clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UserInformationActivity's toolbar back button: it finishes the captured
 * activity.
 */
final class UserInformationClickListener implements View.OnClickListener {
    private final UserInformationActivity activity;

    private UserInformationClickListener(UserInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this factory the only entry point; each call binds a new
     * listener to the given activity.
     */
    public static View.OnClickListener create(UserInformationActivity activity) {
        return new UserInformationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
