/*
 * Forwards a tap on a HomeServiceAdapter row to that adapter's listener, if set, with the row's
 * position, the tapped view and its holder.
 */
package com.zenriren.carrieroperator.adapter;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    private final HomeServiceAdapter adapter;
    private final HomeServiceAdapter.HomeViewHolder holder;

    private HomeClickListener(HomeServiceAdapter adapter, HomeServiceAdapter.HomeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(HomeServiceAdapter adapter, HomeServiceAdapter.HomeViewHolder holder) {
        return new HomeClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The position is taken at tap time, so it stays correct after items are added.
            adapter.listener.onItemClick(holder.getAdapterPosition(), view, holder);
        }
    }
}
