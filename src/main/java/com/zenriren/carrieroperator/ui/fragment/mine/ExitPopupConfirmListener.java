/*
 * Handles the confirm button of the exit popup by ending the session through SessionUtil and then
 * starting LoginActivity from the fragment. Logout runs first, so LoginActivity opens with the
 * session already cleared.
 */
package com.zenriren.carrieroperator.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.SessionUtil;

final class ExitPopupConfirmListener implements View.OnClickListener {
  private final MineFragment fragment;

  private ExitPopupConfirmListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MineFragment mineFragment) {
    return new ExitPopupConfirmListener(mineFragment);
  }

  @Override
  public void onClick(View view) {
    SessionUtil.logout(fragment.getActivity());
    fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
  }
}
