package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

/**
 * Item-click listener paired with a popup like the first one, but it dispatches to access$6100.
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
        // Arguments are passed in the same order as the first item listener, so only the target
        // differs.
        CarrierSignActivity.access$6100(this.activity, this.popupWindow, position, view, viewHolder);
    }
}
