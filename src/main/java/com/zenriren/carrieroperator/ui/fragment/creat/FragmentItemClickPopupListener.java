/*
 * Wraps a CreateFragment1 and a PopupWindow in an OnItemClickListener. Each click on an item goes
 * to CreateFragment1.onPopItemClick together with both captured objects. This way the static
 * handler knows which popup the click came from, and can act on that popup without keeping its own
 * reference to it.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class FragmentItemClickPopupListener implements OnItemClickListener {
    private final CreateFragment1 fragment;
    private final PopupWindow popupWindow;

    private FragmentItemClickPopupListener(CreateFragment1 createFragment1, PopupWindow popupWindow) {
        this.fragment = createFragment1;
        this.popupWindow = popupWindow;
    }

    public static OnItemClickListener create(CreateFragment1 createFragment1, PopupWindow popupWindow) {
        return new FragmentItemClickPopupListener(createFragment1, popupWindow);
    }

    @Override // com.zenriren.carrieroperator.callback2.OnItemClickListener
    public void onItemClick(int i, View view, RecyclerView.ViewHolder viewHolder) {
        // Arguments pass through untouched, and no position range check happens here.
        CreateFragment1.onPopItemClick(this.fragment, this.popupWindow, i, view, viewHolder);
    }
}
