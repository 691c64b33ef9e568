/*
 * Applies a row picked from the street list to a CarrierSignActivity, then closes the popup passed
 * at creation. It reads activity.streetList, which the address listeners set to null when the
 * region changes, so the list has to be loaded again before this popup can be used.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

/**
 * Item-click listener paired with a popup like the first one, but of the street list: it keeps the
 * chosen street.
 */
final class CarrierSignItemClickListener2 implements OnItemClickListener {
    private final CarrierSignActivity activity;
    private final PopupWindow popupWindow;

    private CarrierSignItemClickListener2(CarrierSignActivity carrierSignActivity, PopupWindow popupWindow) {
        this.activity = carrierSignActivity;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CarrierSignActivity carrierSignActivity, PopupWindow popupWindow) {
        return new CarrierSignItemClickListener2(carrierSignActivity, popupWindow);
    }

    @Override
    public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
        // The street name goes to tvSelectStreet and its id to streetId; the address listeners
        // clear both when a new region is picked.
        this.activity.tvSelectStreet.setText(this.activity.streetList.get(position).getStreetName());
        this.activity.streetId = this.activity.streetList.get(position).getId();
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
