package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Has the same shape as PickerSelectBinder but calls a different accessor, so the two must not be
 * swapped.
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
    // Goes to access$4800, not the select path at access$4700.
    CreateFragment1.access$4800(fragment, textView, callback, options1, options2, options3, v);
  }
}
