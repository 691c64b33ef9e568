package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Runs when a PopupWindow in MerchantSigningPicActivity is dismissed, by any means, and calls
 * access$4600 on that activity.
 */
final class MerchantSigningPicPopupDismissListener implements PopupWindow.OnDismissListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicPopupDismissListener(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicPopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        // The dismiss callback has no arguments, so the handler gets only the activity.
        MerchantSigningPicActivity.access$4600(activity);
    }
}
