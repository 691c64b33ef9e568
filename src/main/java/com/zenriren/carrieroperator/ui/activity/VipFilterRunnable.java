package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Runnable that holds one activity and, when run, loads the area picker's data (AreaPicker.init)
 * with it.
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
        AreaPicker.init(this.activity);
    }
}
