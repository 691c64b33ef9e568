package com.zenriren.carrieroperator.entity;

/**
 * 提成消息详情
 */
public class MsgDetailEntity extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String orderNo;
        private String orderStateTime;
        private String business;
        private String orderStateName;
        private String memberMobile;
        private String supplierName;
        private double totalMoney;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStateTime() {
            return orderStateTime;
        }

        public void setOrderStateTime(String orderStateTime) {
            this.orderStateTime = orderStateTime;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
