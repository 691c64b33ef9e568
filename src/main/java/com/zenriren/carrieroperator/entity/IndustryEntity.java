package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 行业类别：一级行业，各带二级行业列表
 */
public class IndustryEntity {

    private List<LeftViewItem> data;

    public List<LeftViewItem> getData() {
        return data;
    }
}
