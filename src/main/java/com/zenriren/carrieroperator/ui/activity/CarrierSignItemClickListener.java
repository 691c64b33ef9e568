/*
 * Applies a row picked from the bank type list to a CarrierSignActivity, then closes the popup
 * that shows the list. The popup is fixed at creation, while the list, the label and the chosen
 * bank live in the activity's shared fields bankTypes, tvBankType, bankName and bankValue.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.yanzhenjie.nohttp.Logger;
import com.zenriren.carrieroperator.callback2.OnItemClickListener;

/**
 * Item-click listener that pairs the sign activity with the popup holding the bank type list.
 */
final class CarrierSignItemClickListener implements OnItemClickListener {
    private final CarrierSignActivity activity;
    private final PopupWindow popupWindow;

    private CarrierSignItemClickListener(CarrierSignActivity carrierSignActivity, PopupWindow popupWindow) {
        this.activity = carrierSignActivity;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CarrierSignActivity carrierSignActivity, PopupWindow popupWindow) {
        return new CarrierSignItemClickListener(carrierSignActivity, popupWindow);
    }

    @Override
    public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
        // The chosen row's bank is shown and kept, then the stored popup is closed.
        if (this.activity.bankValue != null && !this.activity.bankValue.equals(this.activity.bankTypes.get(position).getValue())) {
        }
        // position indexes activity.bankTypes, so the adapter must be built on that same list; a
        // position beyond its end throws IndexOutOfBoundsException.
        this.activity.tvBankType.setText(this.activity.bankTypes.get(position).getBankName());
        // bankName and bankValue are both overwritten on every pick, so the last pick wins.
        this.activity.bankName = this.activity.bankTypes.get(position).getBankName();
        this.activity.bankValue = this.activity.bankTypes.get(position).getValue();
        Logger.e("bankValue-------------------------------" + this.activity.bankValue);
        // dismiss is called only while the popup is still showing.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
