package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 合伙人网签列表
 */
public class CarrierSignListStateEntity extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * totalPage is repeated on every row, so an empty list gives no page count. Read it from
         * any row, e.g. the first.
         */
        private int totalPage;
        private String cOperatorId;
        private String cOperatorName;
        private String phone;
        private int operatorType;
        private int status;
        private String batchNo;
        private int optSrcType;
        /**
         * Money fields are doubles and read 0 when absent.
         */
        private double payCoupon;
        private double payDeBaoMoney;
        private String couponNo;
        private String registerTime;

        public int getTotalPage() {
            return totalPage;
        }

        public String getCOperatorId() {
            return cOperatorId;
        }

        public String getCOperatorName() {
            return cOperatorName;
        }

        public String getPhone() {
            return phone;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public int getStatus() {
            return status;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public int getOptSrcType() {
            return optSrcType;
        }

        public double getPayCoupon() {
            return payCoupon;
        }

        public double getPayDeBaoMoney() {
            return payDeBaoMoney;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
