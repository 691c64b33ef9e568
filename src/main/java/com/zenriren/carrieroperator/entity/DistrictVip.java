package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 辖区会员（按商户统计）
 */
public class DistrictVip extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int totalPage;
        private String supplierNo;
        private String supplierName;
        /**
         * 会员数
         */
        private int counts;

        public int getTotalPage() {
            return totalPage;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public int getCounts() {
            return counts;
        }
    }
}
