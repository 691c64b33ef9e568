/*
 * Builds an OnItemClickListener that carries a CreateFragment1 and the PopupWindow its list lives
 * in. Each item click is handed to CreateFragment1.onItemClickInPopup with both objects. Both
 * references are fixed when create runs, so the handler always acts on the popup this listener was
 * attached to.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class FragmentItemClickListener implements OnItemClickListener {
    private final CreateFragment1 fragment;
    private final PopupWindow popupWindow;

    private FragmentItemClickListener(CreateFragment1 createFragment1, PopupWindow popupWindow) {
        this.fragment = createFragment1;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CreateFragment1 createFragment1, PopupWindow popupWindow) {
        return new FragmentItemClickListener(createFragment1, popupWindow);
    }

    @Override // com.zenriren.carrieroperator.callback2.OnItemClickListener
    public void onItemClick(int i, View view, RecyclerView.ViewHolder viewHolder) {
        // The position comes first, then the clicked view and its holder, with no range or null
        // checks at this point.
        CreateFragment1.onItemClickInPopup(this.fragment, this.popupWindow, i, view, viewHolder);
    }
}
