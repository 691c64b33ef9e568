package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener bound to one activity that forwards every click, with the clicked view, to
 * access$1600.
 */
final class VipTradeDetailFilterClickListener implements View.OnClickListener {
    private final VipTradeDetailFilterActivity activity;

    private VipTradeDetailFilterClickListener(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        this.activity = vipTradeDetailFilterActivity;
    }

    public static View.OnClickListener create(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        return new VipTradeDetailFilterClickListener(vipTradeDetailFilterActivity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through unchanged, so the activity can tell which widget fired if one
        // instance serves several.
        VipTradeDetailFilterActivity.access$1600(this.activity, view);
    }
}
