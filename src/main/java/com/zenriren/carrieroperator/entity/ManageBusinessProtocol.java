/*
 * Response holder for a list of supplier rows. The wrapper keeps code, message, errorMessage and
 * the data list. Each row keeps the supplier's id, address, contact and phone, an introducer
 * number and name, money totals, a registration time, String type codes and an int review status.
 * Page and record totals are repeated on every row. Accessors store and return values unchanged,
 * with no parsing of the String codes or totals.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 管理业务
 */
public class ManageBusinessProtocol {

    private String code;
    /**
     * Public and also reachable through getData and setData; both share one reference, which is
     * null until assigned.
     */
    public List<DataEntity> data;
    private String message;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public static class DataEntity {
        /**
         * totalPage and totalRecord live on each row, so with an empty list neither can be read.
         */
        private int   totalPage;

        /**
         * 供应商地址
         */
        private String address;
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        private String totalMoney;
        /**
         * 介绍人编号
         */

        private String supplierIntroduceNo;
        /**
         * 介绍人姓名
         */
        private String supplierIntroduceName;

        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }

        /**
         * totalMoneyZj is a double while totalMoney is a String. They are set separately and
         * nothing keeps them in step.
         */
        private double totalMoneyZj;
        /**
         * 供货商服务费
         */

        private double operatorServiceCenter;

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }


        private int totalRecord;
        /**
         * 供应商ID（UUID）
         */

        private String supplierId;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * operatorServiceCenter is a double here, whereas the field of the same name in
         * DistrictCarrierProtocol is an int, so code moving values between the two must convert.
         */
        public double getOperatorServiceCenter() {
            return operatorServiceCenter;
        }

        public void setOperatorServiceCenter(double operatorServiceCenter) {
            this.operatorServiceCenter = operatorServiceCenter;
        }

        private String contact;
        /**
         * operatorType and operatorAgencyType are Strings in this class, unlike the int fields of
         * the same names in DistrictCarrierProtocol.
         */
        private String operatorType;
        private String phone;
        private String RegistrationTime;
        private String operatorId;
        private String operatorAgencyType;
        /**
         * 状态（0-->待审核；1-->审核成功；2-->审核失败）
         */
        private int status;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getRegistrationTime() {
            return RegistrationTime;
        }

        /**
         * Assigns without this. because the parameter's lowercase r differs from the field's
         * uppercase R; matching the names would make this a self-assignment.
         */
        public void setRegistrationTime(String registrationTime) {
            RegistrationTime = registrationTime;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorAgencyType() {
            return operatorAgencyType;
        }

        public void setOperatorAgencyType(String operatorAgencyType) {
            this.operatorAgencyType = operatorAgencyType;
        }

        /**
         * status is an int, so a row that never had it set reads 0, the same as the first listed
         * state.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSupplierIntroduceNo() {
            return supplierIntroduceNo;
        }

        public void setSupplierIntroduceNo(String supplierIntroduceNo) {
            this.supplierIntroduceNo = supplierIntroduceNo;
        }

        public String getSupplierIntroduceName() {
            return supplierIntroduceName;
        }

        public void setSupplierIntroduceName(String supplierIntroduceName) {
            this.supplierIntroduceName = supplierIntroduceName;
        }
    }
}
