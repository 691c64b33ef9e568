package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 服务费列表（分页信息在 data 中，记录在 rows 中）
 */
public class PersonalServiceFeeProtocolV2 extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * 总页数
         */
        private int total;
        /**
         * 服务费金额合计
         */
        private double totalMoneyZj;
        private List<RowsEntity> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }

        public List<RowsEntity> getRows() {
            return rows;
        }

        public void setRows(List<RowsEntity> rows) {
            this.rows = rows;
        }

        public static class RowsEntity {

            /**
             * 交易编号
             */
            private String orderNo;
            /**
             * 交易时间
             */
            private String actualOrderTime;
            /**
             * 商户名称
             */
            private String supplierName;
            /**
             * 服务费名称
             */
            private String feeName;
            /**
             * 合伙人编号
             */
            private String memberNo;
            /**
             * 合伙人名称
             */
            private String operatorName;
            /**
             * 支付金额
             */
            private double payMoney;
            /**
             * 服务费金额
             */
            private double feeMoney;
            /**
             * 状态
             */
            private String statusName;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getActualOrderTime() {
                return actualOrderTime;
            }

            public void setActualOrderTime(String actualOrderTime) {
                this.actualOrderTime = actualOrderTime;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getFeeName() {
                return feeName;
            }

            public void setFeeName(String feeName) {
                this.feeName = feeName;
            }

            public String getMemberNo() {
                return memberNo;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public double getFeeMoney() {
                return feeMoney;
            }

            public void setFeeMoney(double feeMoney) {
                this.feeMoney = feeMoney;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}
