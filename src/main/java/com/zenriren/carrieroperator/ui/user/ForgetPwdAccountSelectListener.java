/*
 * Click listener for a row in the password-reset account list. It holds the adapter, the list and
 * the row position fixed at creation, and hands all three with the tapped view to the adapter's
 * selectAccount.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import java.util.List;

final class ForgetPwdAccountSelectListener implements View.OnClickListener {
  private final ForgetPwdAccountAdapter owner;

  private final List accounts;

  private final int position;

  private ForgetPwdAccountSelectListener(ForgetPwdAccountAdapter owner, List accounts, int position) {
    this.owner = owner;
    this.accounts = accounts;
    this.position = position;
  }

  public static View.OnClickListener create(ForgetPwdAccountAdapter owner, List accounts, int position) {
    return new ForgetPwdAccountSelectListener(owner, accounts, position);
  }

  @Override
  public void onClick(View view) {
    owner.selectAccount(accounts, position, view);
  }
}
