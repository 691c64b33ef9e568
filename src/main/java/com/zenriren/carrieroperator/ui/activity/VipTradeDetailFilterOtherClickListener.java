package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second click listener for the same activity type; it forwards to resetFilters instead of
 * finishing, so the two are not interchangeable.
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
        this.activity.resetFilters();
    }
}
