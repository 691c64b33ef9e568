package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 首页功能权限，按固定顺序每项一条
 */
public class HomeProtocol extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int cChildrenId;
        /**
         * 是否有权限使用该功能
         */
        private boolean isClick;

        public int getCChildrenId() {
            return cChildrenId;
        }

        public boolean isIsClick() {
            return isClick;
        }
    }
}
