package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 交易明细、个人提成、提现流水
 */
public class TradingDetailProtocol extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * totalPage and totalMoneyZj are per-record fields, so paging and the total come from the first element.
         */
        private int totalPage;
        /**
         * 金额总计
         */
        private double totalMoneyZj;
        /**
         * 交易编号（提现流水中为银行卡号）
         */
        private String orderNo;
        /**
         * 交易时间
         */
        private String orderStateTime;
        /**
         * 商户名称
         */
        private String supplierName;
        /**
         * 业务名称
         */
        private String business;
        /**
         * 交易金额
         */
        private double totalMoney;
        /**
         * 会员手机号
         */
        private String memberMobile;
        /**
         * 状态
         */
        private String orderStateName;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }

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

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }
    }
}
