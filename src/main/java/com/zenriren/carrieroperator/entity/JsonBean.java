/*
 * Region tree node for a picker. A top-level entry holds text, an int value and a list of CityBean
 * children, and each CityBean holds its own text, value and TownProtocol children.
 */
package com.zenriren.carrieroperator.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

//地区
public class JsonBean implements IPickerViewData {

    private String text;
    private int value;
    private List<CityBean> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the int as a String by concatenation. For example, value 42 gives "42", and an unset
     * value gives "0".
     */
    public String getValue() {
        return "" + value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Named for cities but backed by the children field, so the accessor name and the field name
     * differ.
     */
    public List<CityBean> getCityList() {
        return children;
    }

    public void setCityList(List<CityBean> children) {
        this.children = children;
    }

    // 实现 a 接口，并返回 省份
    @Override
    public String getPickerViewText() {
        // Returns text as is, so a null text yields a null label.
        return this.text;
    }

    public static class CityBean {

        private String text;
        private int value;
        private List<TownProtocol> children;

        public String getText() {
            return text;
        }

        public String getValue() {
            return "" + value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<TownProtocol> getChildren() {
            return children;
        }

        public void setChildren(List<TownProtocol> children) {
            this.children = children;
        }
    }
}
