/*
 * Handles a tap on a row of CreateFragment1's bank-type popup. It records the chosen type's name,
 * id and value on the fragment, then closes the popup. The previously chosen public bank is
 * cleared only when the type actually changes.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.ViewHolderClickListener;
import com.yanzhenjie.nohttp.Logger;

final class PopupRecyclerItemClickBinder implements ViewHolderClickListener.OnItemClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupRecyclerItemClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static ViewHolderClickListener.OnItemClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupRecyclerItemClickBinder(fragment, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    // 银行类型变化时清空已选的公户开户行
    if (fragment.bankValue != null && !fragment.bankValue.equals(fragment.bankTypes.get(position).getValue())) {
      if (fragment.publicBanks != null) {
        fragment.publicBanks.clear();
      }
      fragment.tvOpenBankPublic.setText("");
    }
    // position indexes bankTypes directly, so the popup's adapter must list the same types in the
    // same order.
    fragment.tvBankType.setText(fragment.bankTypes.get(position).getBankName());
    fragment.bankTypeId = fragment.bankTypes.get(position).getId();
    // Written after the comparison above, so the next tap is compared against this choice.
    fragment.bankValue = fragment.bankTypes.get(position).getValue();
    Logger.e("bankValue-------------------------------" + fragment.bankValue);
    if (window.isShowing()) {
      window.dismiss();
    }
  }
}
