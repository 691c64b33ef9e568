package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.RecyclerItemClickListener;

/**
 * Item-click listener for a RecyclerItemClickListener; it forwards the tapped row to
 * MerchantSigningPicActivity through access$4100.
 */
final class MerchantSigningPicItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicItemClickListener(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static RecyclerItemClickListener.OnItemClickListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes straight from the recycler callback and is passed on without any
        // range check.
        MerchantSigningPicActivity.access$4100(activity, view, position);
    }
}
