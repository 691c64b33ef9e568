/*
 * Switches which bank-account rows of CreateFragment1's form are visible when a compound button
 * changes. When checked, the private-bank, certificate and account-name rows are shown and the
 * public-bank and bank-address rows are hidden. When unchecked, the opposite happens. Each ll row
 * is switched together with its matching view field, and the fragment is held from create until
 * the listener is dropped.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.CompoundButton;

final class CheckedChangeBinder implements CompoundButton.OnCheckedChangeListener {
  private final CreateFragment1 fragment;

  private CheckedChangeBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(CreateFragment1 fragment) {
    return new CheckedChangeBinder(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // GONE rather than INVISIBLE, so hidden rows take no layout space. Both branches set opposite
    // states for the same ten views, so a new row must be added to both branches or it stays in
    // its last state.
    if (isChecked) {
      fragment.llOpenBankAdd.setVisibility(View.GONE);
      fragment.llOpenBankPublic.setVisibility(View.GONE);
      fragment.llOpenBankPrivate.setVisibility(View.VISIBLE);
      fragment.viewOpenAddressPublic.setVisibility(View.GONE);
      fragment.viewOpenBankPublic.setVisibility(View.GONE);
      fragment.viewOpenBankPrivate.setVisibility(View.VISIBLE);
      fragment.llOpenCert.setVisibility(View.VISIBLE);
      fragment.viewOpenCert.setVisibility(View.VISIBLE);
      fragment.llOpenName.setVisibility(View.VISIBLE);
      fragment.viewOpenName.setVisibility(View.VISIBLE);
    } else {
      fragment.llOpenBankAdd.setVisibility(View.VISIBLE);
      fragment.llOpenBankPublic.setVisibility(View.VISIBLE);
      fragment.llOpenBankPrivate.setVisibility(View.GONE);
      fragment.viewOpenAddressPublic.setVisibility(View.VISIBLE);
      fragment.viewOpenBankPublic.setVisibility(View.VISIBLE);
      fragment.viewOpenBankPrivate.setVisibility(View.GONE);
      fragment.llOpenCert.setVisibility(View.GONE);
      fragment.viewOpenCert.setVisibility(View.GONE);
      fragment.llOpenName.setVisibility(View.GONE);
      fragment.viewOpenName.setVisibility(View.GONE);
    }
  }
}
