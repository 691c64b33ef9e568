package com.zenriren.carrieroperator.ui.activity;

/**
 * Runnable holding one activity; run() only calls access$1800 on it and adds no scheduling or
 * state of its own.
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
        VipTradeDetailFilterActivity.access$1800(this.activity);
    }
}
