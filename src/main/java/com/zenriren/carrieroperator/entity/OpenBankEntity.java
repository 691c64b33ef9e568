package com.zenriren.carrieroperator.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 开户行地区（sxf.json：省份及其城市）
 */
public class OpenBankEntity implements IPickerViewData {

    private String text;
    private int sxfBankid;
    private List<ChildrenEntity> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSxfBankid() {
        return sxfBankid;
    }

    public void setSxfBankid(int sxfBankid) {
        this.sxfBankid = sxfBankid;
    }

    public List<ChildrenEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenEntity> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

    public static class ChildrenEntity {

        private String text;
        private int sxfBankid;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getSxfBankid() {
            return sxfBankid;
        }

        public void setSxfBankid(int sxfBankid) {
            this.sxfBankid = sxfBankid;
        }
    }
}
