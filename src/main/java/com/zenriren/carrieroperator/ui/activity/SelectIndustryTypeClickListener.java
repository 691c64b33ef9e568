package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for SelectIndustryTypeActivity that forwards the clicked view to access$1900 on
 * the captured activity.
 */
final class SelectIndustryTypeClickListener implements View.OnClickListener {
    private final SelectIndustryTypeActivity activity;

    private SelectIndustryTypeClickListener(SelectIndustryTypeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectIndustryTypeActivity activity) {
        return new SelectIndustryTypeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        SelectIndustryTypeActivity.access$1900(activity, view);
    }
}
