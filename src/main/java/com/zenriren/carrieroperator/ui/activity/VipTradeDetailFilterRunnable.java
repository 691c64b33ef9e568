package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Runnable holding one activity; run() only loads the area picker's data (AreaPicker.init) with it
 * and adds no scheduling or state of its own.
 */
final class VipTradeDetailFilterRunnable implements Runnable {
    private final VipTradeDetailFilterActivity activity;

    private VipTradeDetailFilterRunnable(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        this.activity = vipTradeDetailFilterActivity;
    }

    public static Runnable create(VipTradeDetailFilterActivity vipTradeDetailFilterActivity) {
        return new VipTradeDetailFilterRunnable(vipTradeDetailFilterActivity);
    }

    @Override
    public void run() {
        AreaPicker.init(this.activity);
    }
}
