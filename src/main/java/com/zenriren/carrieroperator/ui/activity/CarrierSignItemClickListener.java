package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

/**
 * Item-click listener that pairs the sign activity with the popup holding the list.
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
        // The row position, view and holder are passed unchanged with the stored popup, so
        // access$5900 can handle the chosen row and the popup together.
        CarrierSignActivity.access$5900(this.activity, this.popupWindow, position, view, viewHolder);
    }
}
