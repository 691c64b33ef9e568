package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import java.util.List;

final class ForgetPwdAccountDeleteListener implements View.OnClickListener {
  private final ForgetPwdActivity$4 owner;

  private final List accounts;

  private final int position;

  private ForgetPwdAccountDeleteListener(ForgetPwdActivity$4 owner, List accounts, int position) {
    this.owner = owner;
    this.accounts = accounts;
    this.position = position;
  }

  public static View.OnClickListener create(ForgetPwdActivity$4 owner, List accounts, int position) {
    return new ForgetPwdAccountDeleteListener(owner, accounts, position);
  }

  @Override
  public void onClick(View view) {
    owner.deleteAccount(accounts, position, view);
  }
}
