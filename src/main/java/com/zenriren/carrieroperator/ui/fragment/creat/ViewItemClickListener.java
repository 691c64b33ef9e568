/*
 * Adapts RecyclerItemClickListener's item callback to CreateFragment.onRecyclerItemClick, adding
 * the fragment captured at creation.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

import com.zenriren.carrieroperator.RecyclerItemClickListener;

final class ViewItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    private final CreateFragment fragment;

    private ViewItemClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static RecyclerItemClickListener.OnItemClickListener create(CreateFragment createFragment) {
        return new ViewItemClickListener(createFragment);
    }

    @Override
    public void onItemClick(View view, int i) {
        // This callback receives the view before the position, unlike the popup item listeners,
        // and forwards both in that same order without checks.
        CreateFragment.onRecyclerItemClick(this.fragment, view, i);
    }
}
