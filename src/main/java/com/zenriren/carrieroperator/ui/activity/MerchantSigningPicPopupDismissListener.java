package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Runs when a PopupWindow in MerchantSigningPicActivity is dismissed, by any means, and undims
 * that activity's window.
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
        WindowUtil.undimBackground(activity, 1.0f);
    }
}
