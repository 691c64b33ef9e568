package com.zenriren.carrieroperator.callback2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click on a RecyclerView item, with its adapter position, the clicked view and its holder.
 */
public interface OnItemClickListener {
    /**
     * position and holder describe the same row; view may be a child of holder.itemView.
     */
    void onItemClick(int position, View view, RecyclerView.ViewHolder holder);
}
