package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Holds the TextView to fill and the address callback, and passes both on together with the three
 * picker indices. This way a single fragment method can serve several pickers.
 */
final class PickerSelectBinder implements OptionsPickerView.OnOptionsSelectListener {
  private final CreateFragment1 fragment;

  private final TextView textView;

  private final CreateFragment1.AddressSelectListener callback;

  private PickerSelectBinder(CreateFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    this.fragment = fragment;
    this.textView = textView;
    this.callback = callback;
  }

  public static OptionsPickerView.OnOptionsSelectListener create(CreateFragment1 fragment, TextView textView,
      CreateFragment1.AddressSelectListener callback) {
    return new PickerSelectBinder(fragment, textView, callback);
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // The indices are passed through as the picker gives them, with no range check.
    CreateFragment1.access$4700(fragment, textView, callback, options1, options2, options3, v);
  }
}
