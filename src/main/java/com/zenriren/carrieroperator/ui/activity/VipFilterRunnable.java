package com.zenriren.carrieroperator.ui.activity;

/**
 * Runnable that holds one activity and, when run, hands off to the activity's static access$1800
 * with no further arguments.
 */
final class VipFilterRunnable implements Runnable {
    private final VipFilterActivity activity;

    private VipFilterRunnable(VipFilterActivity vipFilterActivity) {
        this.activity = vipFilterActivity;
    }

    public static Runnable create(VipFilterActivity vipFilterActivity) {
        return new VipFilterRunnable(vipFilterActivity);
    }

    @Override
    public void run() {
        VipFilterActivity.access$1800(this.activity);
    }
}
