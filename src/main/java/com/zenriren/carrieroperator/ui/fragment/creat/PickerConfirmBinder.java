/*
 * Turns a two-level choice from an options picker into a bank region choice on CreateFragment1. It
 * joins the province and city names for display, stores a dash-joined code in openBankCode, shows
 * the text, and passes the code, a city name and the text to the AddressSelectListener. The third
 * picker index is never read.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Has the same shape as PickerSelectBinder but fills the bank branch region instead of the
 * district, so the two must not be swapped.
 */
final class PickerConfirmBinder implements OptionsPickerView.OnOptionsSelectListener {
  private final CreateFragment1 fragment;

  private final TextView textView;

  private final CreateFragment1.AddressSelectListener callback;

  private PickerConfirmBinder(CreateFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    this.fragment = fragment;
    this.textView = textView;
    this.callback = callback;
  }

  public static OptionsPickerView.OnOptionsSelectListener create(CreateFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    return new PickerConfirmBinder(fragment, textView, callback);
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // options1 and options2 index openBankList, openBankNameLists and openBankCodeLists in
    // parallel, so those static lists must keep the same shape and order.
    String text = CreateFragment1.openBankList.get(options1).getPickerViewText() + CreateFragment1.openBankNameLists.get(options1).get(options2);
    // Example: a province whose sxf id is "11" with city code "1101" gives "11-1101", which
    // CreateFragment1ResultBinder splits on the dash.
    fragment.openBankCode = CreateFragment1.openBankList.get(options1).getSxfBankid() + "-" + CreateFragment1.openBankCodeLists.get(options1).get(options2);
    textView.setText(text);
    String city = CreateFragment1.openBankNameLists.get(options1).get(options2);
    // 市辖区以省级名称代替
    String name = "市辖区".equals(city) ? CreateFragment1.openBankList.get(options1).getPickerViewText() : city;
    // The listener receives the field just written, so openBankCode must be set before this call.
    callback.onAddressSelected(fragment.openBankCode, name, text);
  }
}
