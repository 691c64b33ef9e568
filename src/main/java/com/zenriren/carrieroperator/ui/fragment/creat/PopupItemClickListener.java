/*
 * Builds an OnItemClickListener that carries a CreateFragment, a list of items and the PopupWindow
 * showing them. Each click is handed to CreateFragment.onPopupListItemClick with all three
 * objects, so the handler can look up the clicked entry by position and act on the popup.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class PopupItemClickListener implements OnItemClickListener {
    private final CreateFragment fragment;
    /**
     * A raw ArrayList held by reference, not copied. Any change the fragment makes to the list
     * after create is visible when a click arrives.
     */
    private final ArrayList items;
    private final PopupWindow popupWindow;

    private PopupItemClickListener(CreateFragment createFragment, ArrayList arrayList, PopupWindow popupWindow) {
        this.fragment = createFragment;
        this.items = arrayList;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CreateFragment createFragment, ArrayList arrayList, PopupWindow popupWindow) {
        return new PopupItemClickListener(createFragment, arrayList, popupWindow);
    }

    @Override // com.zenriren.carrieroperator.callback2.OnItemClickListener
    public void onItemClick(int i, View view, RecyclerView.ViewHolder viewHolder) {
        // The position is not checked against the list size here. If the list shrinks after the
        // popup is shown, the handler receives a position that may be past its end.
        CreateFragment.onPopupListItemClick(this.fragment, this.items, this.popupWindow, i, view, viewHolder);
    }
}
