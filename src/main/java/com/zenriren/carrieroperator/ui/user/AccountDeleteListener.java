/*
 * Handles a tap on a saved account row's delete icon in the login popup. It drops that row from
 * the list the adapter reads, writes the remaining names back to the stored comma-separated
 * history, and asks the adapter to redraw. When the last name goes, it also closes the popup and
 * clears the username field.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

import java.util.List;

final class AccountDeleteListener implements View.OnClickListener {
  private final LoginActivity owner;

  private final List accounts;

  private final int position;

  private AccountDeleteListener(LoginActivity owner, List accounts, int position) {
    this.owner = owner;
    this.accounts = accounts;
    this.position = position;
  }

  public static View.OnClickListener create(LoginActivity owner, List accounts, int position) {
    return new AccountDeleteListener(owner, accounts, position);
  }

  @Override
  public void onClick(View view) {
    // The list is the same one the adapter counts, so this removal is what the redraw shows; the
    // position was captured when the row was bound.
    accounts.remove(position);

    String names = "";

    // 拼装账号名
    if (accounts.size() > 0) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < accounts.size(); i++) {
        if (0 != i) {
          buffer.append("," + ((LoginActivity.Account)accounts.get(i)).accountName);
        } else {
          buffer.append(((LoginActivity.Account)accounts.get(i)).accountName);
        }
      }
      names = buffer.toString();
    } else {
      owner.accountPopup.dismiss();
      owner.etUsername.setText("");
    }

    // 重新保存登录账号名
    PrefsUtil.putValue(owner, "all_login_account", names);

    // Rebinding gives every row a fresh listener carrying its position after the shift.
    owner.accountAdapter.notifyDataSetChanged();
  }
}
