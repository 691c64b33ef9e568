package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.RecyclerItemClickListener;

/**
 * Item-click listener for a RecyclerItemClickListener; a tapped cell of the carousel grid makes
 * MerchantSigningPicActivity add images to the carousel or open the tapped one.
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
        activity.pickType = 12;
        activity.profileAdapter.setMaxCount(5);
        activity.pickImage(position, activity.profilePaths, 18, 5);
    }
}
