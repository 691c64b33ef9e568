/*
 * Forwards a tap on a BankPropertyTypeAdapter row to that adapter's listener, if one is set, with
 * the row's position, the tapped view and its holder.
 */
package com.zenriren.carrieroperator.adapter;

import android.view.View;

final class BankPropertyClickListener implements View.OnClickListener {
    private final BankPropertyTypeAdapter adapter;
    private final BankPropertyTypeAdapter.BankPropertyViewHolder holder;

    private BankPropertyClickListener(BankPropertyTypeAdapter adapter, BankPropertyTypeAdapter.BankPropertyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(BankPropertyTypeAdapter adapter, BankPropertyTypeAdapter.BankPropertyViewHolder holder) {
        return new BankPropertyClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The position is read when the row is tapped, so it follows any later inserts and
            // removals.
            adapter.listener.onItemClick(holder.getAdapterPosition(), view, holder);
        }
    }
}
