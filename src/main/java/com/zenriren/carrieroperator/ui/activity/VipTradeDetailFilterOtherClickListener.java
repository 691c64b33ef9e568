package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second click listener for the same activity type; it forwards to access$1700 instead of
 * access$1600, so the two are not interchangeable.
 */
final class VipTradeDetailFilterOtherClickListener implements View.OnClickListener {
    private final VipTradeDetailFilterActivity activity;

    private VipTradeDetailFilterOtherClickListener(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        this.activity = vipTradeDetailFilterActivity;
    }

    public static View.OnClickListener create(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        return new VipTradeDetailFilterOtherClickListener(vipTradeDetailFilterActivity);
    }

    @Override
    public void onClick(View view) {
        VipTradeDetailFilterActivity.access$1700(this.activity, view);
    }
}
