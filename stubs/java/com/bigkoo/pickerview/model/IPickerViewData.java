// Stand-in for PickerView 3.x's IPickerViewData: an item that gives its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
