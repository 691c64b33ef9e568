/*
 * Click listener for a delete control in the password-reset account list. It holds the adapter,
 * the list and the row position fixed at creation, and hands all three with the tapped view to the
 * adapter's deleteAccount.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import java.util.List;

final class ForgetPwdAccountDeleteListener implements View.OnClickListener {
  private final ForgetPwdAccountAdapter owner;

  private final List accounts;

  private final int position;

  private ForgetPwdAccountDeleteListener(ForgetPwdAccountAdapter owner, List accounts, int position) {
    this.owner = owner;
    this.accounts = accounts;
    this.position = position;
  }

  public static View.OnClickListener create(ForgetPwdAccountAdapter owner, List accounts, int position) {
    return new ForgetPwdAccountDeleteListener(owner, accounts, position);
  }

  @Override
  public void onClick(View view) {
    owner.deleteAccount(accounts, position, view);
  }
}
