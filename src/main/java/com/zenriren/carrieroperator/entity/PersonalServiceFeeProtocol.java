package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 服务费列表（旧版，按条分页）
 */
public class PersonalServiceFeeProtocol extends BaseEntity {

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
         * 服务费金额总计
         */
        private double totalMoneyZj;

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

        /**
         * 交易编号、交易时间、商户名称、服务费名称、合伙人编号、合伙人名称、支付金额、服务费金额、状态
         */
        private String orderNo;
        private String actualOrderTime;
        private String supplierName;
        private String feeName;
        private String memberNo;
        private String operatorName;
        private double payMoney;
        private double feeMoney;
        private String statusName;

        public String getOrderNo() {
            return orderNo;
        }

        public String getActualOrderTime() {
            return actualOrderTime;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getFeeMoney() {
            return feeMoney;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
