package com.zenriren.carrieroperator.entity;

/**
 * 合伙人升级前的运营商信息
 */
public class CarrierUpgradeInitEntity {

    /**
     * This is not a BaseEntity, so no code or errorMessage comes with it, and data may be null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String operatorName;
        private String certificateNo;
        private String phone;
        private String memMobile;
        private int operatorType;
        /**
         * 2 为直属对接
         */
        private int optSrcType;

        public String getOperatorName() {
            return operatorName;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getMemMobile() {
            return memMobile;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public int getOptSrcType() {
            return optSrcType;
        }
    }
}
