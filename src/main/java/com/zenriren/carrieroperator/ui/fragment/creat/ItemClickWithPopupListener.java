/*
 * Creates an OnItemClickListener that holds a CreateFragment and the PopupWindow hosting its list.
 * Each click is dispatched to CreateFragment.handleItemClickInPopup with both objects. Binding
 * them at construction lets the static handler tell which popup the clicked list belongs to.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class ItemClickWithPopupListener implements OnItemClickListener {
    private final CreateFragment fragment;
    private final PopupWindow popupWindow;

    private ItemClickWithPopupListener(CreateFragment createFragment, PopupWindow popupWindow) {
        this.fragment = createFragment;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CreateFragment createFragment, PopupWindow popupWindow) {
        return new ItemClickWithPopupListener(createFragment, popupWindow);
    }

    @Override // com.zenriren.carrieroperator.callback2.OnItemClickListener
    public void onItemClick(int i, View view, RecyclerView.ViewHolder viewHolder) {
        // Arguments are forwarded unchanged, and no position range check is made here.
        CreateFragment.handleItemClickInPopup(this.fragment, this.popupWindow, i, view, viewHolder);
    }
}
