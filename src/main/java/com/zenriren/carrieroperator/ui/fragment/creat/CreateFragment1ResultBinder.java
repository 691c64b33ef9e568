/*
 * Stores an address choice on CreateFragment1. The dash-separated code gives the province and city
 * ids, the second argument is the region name and the third is the display text. Input with an
 * empty code is ignored entirely.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.Logger;

final class CreateFragment1ResultBinder implements CreateFragment1.AddressSelectListener {
  private final CreateFragment1 fragment;

  private CreateFragment1ResultBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static CreateFragment1.AddressSelectListener create(CreateFragment1 fragment) {
    return new CreateFragment1ResultBinder(fragment);
  }

  @Override
  public void onAddressSelected(String first, String second, String third) {
    if (!TextUtils.isEmpty(first)) {
      // Example: "11-1101" gives province "11" and city "1101". A three-part code keeps only the
      // first two parts, and a code with no dash makes parts[1] throw.
      String[] parts = first.split("-");
      fragment.publicProvinceId = parts[0];
      fragment.publicCityId = parts[1];
      // 地区变化后需重新选择开户行
      if (fragment.bankRegionName != null && !fragment.bankRegionName.equals(second)) {
        fragment.tvOpenBankPublic.setText("");
        fragment.publicBankName = "";
        if (fragment.publicBanks != null) {
          fragment.publicBanks.clear();
        }
      }
      // Written after the comparison, so the next choice is compared with this one. A null name on
      // the first choice never clears the bank.
      fragment.bankRegionName = second;
      fragment.bankRegionText = third;
      Logger.e(fragment.bankRegionName + "______" + fragment.bankRegionText + "----------------------");
    }
  }
}
