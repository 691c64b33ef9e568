/*
 * Holds an envelope of a String status code, a message, an error message and one nested DataEntity
 * of operator figures, each in a mutable field with a plain getter and setter. Nothing is
 * validated, converted or derived: whatever a setter receives is what the matching getter returns,
 * and unset String or object fields read as null. DataEntity is a static nested class, so it can
 * be built and attached to the envelope in either order.
 */
package com.zenriren.carrieroperator.entity;

/**
 * 基本参数
 */
public class BaseParams {

    /**
     * The status code is a String, so compare it with equals rather than ==.
     */
    private String code;
    /**
     * Null until setData is called, so callers must check it before reading any DataEntity field
     * through getData().
     */
    private DataEntity data;
    private String message;
    /**
     * Kept apart from message; no method copies one into the other, so each must be set on its
     * own.
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every int and double field here starts at 0 and stays 0 unless its setter runs, so a getter
     * cannot tell an unset value from a real zero.
     */
    public static class DataEntity {
        private int operatorMonth;
        /**
         * 运营商ID
         */
        private String cOperatorId;
        private int status;
        /**
         * 是否显示
         */
        private int isDisplay;
        /**
         * 介绍人比例
         */
        private double jieShaoRenBiLi;
        /**
         * Two separate fee values; nothing in this class relates payFees to payFees2.
         */
        private double payFees;
        private double payFees2;
        /**
         * 代理比例
         */
        private double daiLiBiLi;
        /**
         * 服务中心比例
         */
        private double serCenBiLi;
        /**
         * 供应商个数
         */
        private int supplierNumber;
        /**
         * 会员个数
         */
        private int memberNumber;
        private int reduceMonth;
        /**
         * Like the other double fields, kept without any range check, so a negative or
         * out-of-range value passes through unchanged.
         */
        private double zuiJinGaoBiLi;
        /**
         * 运营模式
         */
        private int operatorType;

        public void setZuiJinGaoBiLi(double zuiJinGaoBiLi) {
            this.zuiJinGaoBiLi = zuiJinGaoBiLi;
        }

        public int getOperatorMonth() {
            return operatorMonth;
        }

        /**
         * Bean introspection derives the property name COperatorId from this accessor pair,
         * because its first two letters are upper case; that differs from the field name
         * cOperatorId.
         */
        public void setCOperatorId(String cOperatorId) {
            this.cOperatorId = cOperatorId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public void setJieShaoRenBiLi(double jieShaoRenBiLi) {
            this.jieShaoRenBiLi = jieShaoRenBiLi;
        }

        public void setPayFees(double payFees) {
            this.payFees = payFees;
        }

        public void setPayFees2(double payFees2) {
            this.payFees2 = payFees2;
        }

        public void setDaiLiBiLi(double daiLiBiLi) {
            this.daiLiBiLi = daiLiBiLi;
        }

        public void setSerCenBiLi(double serCenBiLi) {
            this.serCenBiLi = serCenBiLi;
        }

        public void setSupplierNumber(int supplierNumber) {
            this.supplierNumber = supplierNumber;
        }

        public void setMemberNumber(int memberNumber) {
            this.memberNumber = memberNumber;
        }

        public void setReduceMonth(int reduceMonth) {
            this.reduceMonth = reduceMonth;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }

        public void setOperatorMonth(int operatorMonth) {
            this.operatorMonth = operatorMonth;
        }

        public String getCOperatorId() {
            return cOperatorId;
        }

        public int getStatus() {
            return status;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public double getJieShaoRenBiLi() {
            return jieShaoRenBiLi;
        }

        public double getPayFees() {
            return payFees;
        }

        public double getPayFees2() {
            return payFees2;
        }

        public double getDaiLiBiLi() {
            return daiLiBiLi;
        }

        public double getSerCenBiLi() {
            return serCenBiLi;
        }

        public int getSupplierNumber() {
            return supplierNumber;
        }

        public int getMemberNumber() {
            return memberNumber;
        }

        public int getReduceMonth() {
            return reduceMonth;
        }

        public double getZuiJinGaoBiLi() {
            return zuiJinGaoBiLi;
        }

        public int getOperatorType() {
            return operatorType;
        }

    }
}
