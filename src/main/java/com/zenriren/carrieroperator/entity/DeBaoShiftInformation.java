package com.zenriren.carrieroperator.entity;

/**
 * 德宝转账前的运营商金额信息
 */
public class DeBaoShiftInformation extends BaseEntity {

    /**
     * data may be null when the call fails. Amounts are doubles, so format them for display, e.g.
     * with "0.00".
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * 服务费总额
         */
        private double arebate;
        /**
         * 不可转金额
         */
        private double cannotApply;
        /**
         * 可转金额
         */
        private double zymoney;
        /**
         * 专项补贴可转金额
         */
        private double specialMoney;

        public double getArebate() {
            return arebate;
        }

        public double getCannotApply() {
            return cannotApply;
        }

        public double getZymoney() {
            return zymoney;
        }

        public double getSpecialMoney() {
            return specialMoney;
        }
    }
}
