/*
 * Turns an OptionsPickerView selection into a call to the fragment's onPickerSelected. It adds the
 * TextView and address callback that were captured when the listener was created to the option
 * indexes and view that come from the picker.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;

final class PickerSelectListener implements OptionsPickerView.OnOptionsSelectListener {
  /**
   * Fixed at creation and sent with every selection, unlike the picker's own arguments, which
   * change on each call.
   */
  private final CreateFragment1.AddressSelectListener callback;

  private final AccountFragment1 fragment;

  private final TextView textView;

  private PickerSelectListener(AccountFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    this.fragment = fragment;
    this.textView = textView;
    this.callback = callback;
  }

  public static OptionsPickerView.OnOptionsSelectListener create(AccountFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    return new PickerSelectListener(fragment, textView, callback);
  }

  @Override
  public void onOptionsSelect(int option1, int option2, int option3, View view) {
    // The argument order differs from the picker's: textView and callback come first, then option1
    // to option3, then the view.
    fragment.onPickerSelected(textView, callback, option1, option2, option3, view);
  }
}
