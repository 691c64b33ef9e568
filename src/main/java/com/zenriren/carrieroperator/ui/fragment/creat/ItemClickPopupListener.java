/*
 * Creates an OnItemClickListener bound to one CreateFragment and one PopupWindow. An item click
 * goes to CreateFragment.onItemClickInPopup together with both captured objects, so the handler
 * can act on that specific popup. The references are fixed at construction, so a new instance is
 * needed for each popup list.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class ItemClickPopupListener implements OnItemClickListener {
    private final CreateFragment fragment;
    private final PopupWindow popupWindow;

    private ItemClickPopupListener(CreateFragment createFragment, PopupWindow popupWindow) {
        this.fragment = createFragment;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CreateFragment createFragment, PopupWindow popupWindow) {
        return new ItemClickPopupListener(createFragment, popupWindow);
    }

    @Override // com.zenriren.carrieroperator.callback2.OnItemClickListener
    public void onItemClick(int i, View view, RecyclerView.ViewHolder viewHolder) {
        // Position, view and holder are passed on as received, without range or null checks.
        CreateFragment.onItemClickInPopup(this.fragment, this.popupWindow, i, view, viewHolder);
    }
}
