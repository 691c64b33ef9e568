/*
 * Fills the login username field with the name of the tapped history row, puts the cursor after
 * its last character and closes the popup, which also runs the popup's dismiss listener.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import java.util.List;

final class AccountSelectListener implements View.OnClickListener {
  private final LoginActivity owner;

  private final List accounts;

  private final int position;

  private AccountSelectListener(LoginActivity owner, List accounts, int position) {
    this.owner = owner;
    this.accounts = accounts;
    this.position = position;
  }

  public static View.OnClickListener create(LoginActivity owner, List accounts, int position) {
    return new AccountSelectListener(owner, accounts, position);
  }

  @Override
  public void onClick(View view) {
    owner.etUsername.setText(((LoginActivity.Account) accounts.get(position)).accountName);
    owner.etUsername.setSelection(((LoginActivity.Account) accounts.get(position)).accountName.length());
    owner.accountPopup.dismiss();
  }
}
