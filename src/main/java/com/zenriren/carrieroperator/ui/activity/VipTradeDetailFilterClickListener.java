package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener bound to one activity that finishes it on every click (its toolbar's back
 * button).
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
        this.activity.finish();
    }
}
