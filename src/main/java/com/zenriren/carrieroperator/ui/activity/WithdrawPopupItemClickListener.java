package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

/**
 * Item-click listener that carries both the activity and the popup holding the list.
 */
final class WithdrawPopupItemClickListener implements OnItemClickListener {
    private final WithdrawActivity activity;
    private final PopupWindow popupWindow;

    private WithdrawPopupItemClickListener(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        this.activity = withdrawActivity;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        return new WithdrawPopupItemClickListener(withdrawActivity, popupWindow);
    }

    @Override
    public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
        // Position, view and holder come straight from the adapter callback: the chosen row's bank
        // goes into the bank type field, and the stored popup is dismissed.
        this.activity.etBankcardType.setText(this.activity.bankTypes.get(position).getBankName());
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
