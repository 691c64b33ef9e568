/*
 * Implements CreateFragment1's address-selection callback. It passes the three selected strings,
 * in the same order, to the fragment's onAddressSelected.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

final class FormSubmitListener implements CreateFragment1.AddressSelectListener {
  private final AccountFragment1 fragment;

  private FormSubmitListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Returned as the callback interface, so it can be given to anything that expects an
   * AddressSelectListener.
   */
  public static CreateFragment1.AddressSelectListener create(AccountFragment1 fragment) {
    return new FormSubmitListener(fragment);
  }

  @Override
  public void onAddressSelected(String first, String second, String third) {
    fragment.onAddressSelected(first, second, third);
  }
}
