/*
 * Turns a three-level province, city and district choice from an options picker into
 * CreateFragment1's district choice. The display text is the three names joined together, and
 * districtCode is the three codes joined by dashes. Both are passed to the AddressSelectListener
 * along with a city name.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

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
    // options1 to options3 index provinceList, cityNameLists, townLists and cityCodeLists in
    // parallel, so these static lists must share one shape.
    String text = CreateFragment1.provinceList.get(options1).getPickerViewText() + CreateFragment1.cityNameLists.get(options1).get(options2)
        + CreateFragment1.townLists.get(options1).get(options2).get(options3).text;
    // Example: values "44", "4403" and "440305" give "44-4403-440305"; a listener that splits on
    // the dash sees three parts.
    fragment.districtCode = CreateFragment1.provinceList.get(options1).getValue() + "-" + CreateFragment1.cityCodeLists.get(options1).get(options2)
        + "-" + CreateFragment1.townLists.get(options1).get(options2).get(options3).value;
    textView.setText(text);
    String city = CreateFragment1.cityNameLists.get(options1).get(options2);
    // 市辖区以省级名称代替
    String name = "市辖区".equals(city) ? CreateFragment1.provinceList.get(options1).getPickerViewText() : city;
    // The code field is written before the listener runs, so the listener may read either its
    // argument or districtCode.
    callback.onAddressSelected(fragment.districtCode, name, text);
  }
}
