package com.zenriren.carrieroperator.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 区县（地区选择的第三级）
 */
public class TownProtocol implements IPickerViewData {

    public String text;
    public String value;

    @Override
    public String getPickerViewText() {
        return text;
    }
}
