/*
 * Response holder for a list of operator rows. The wrapper keeps code, message, errorMessage and
 * the data list. Each DataEntity row keeps contact details, int type codes, money totals and the
 * introducing operator's id and name. Page and record totals sit on each row, not on the wrapper.
 * Getters return the stored values directly and setters overwrite them without validation.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 查询下级运营商
 */
public class DistrictCarrierProtocol {

    private String errorMessage;
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String code;
    /**
     * Public as well as exposed through getData and setData, so code may bypass the accessors;
     * both routes share the same reference.
     */
    public List<DataEntity> data;
    private String message;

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


    /**
     * Static nested, so rows can be built without a wrapper instance.
     */
    public static class DataEntity {
        private int totalPage;

        /**
         * 运营商地址
         */
        private String address;
        /**
         * 介绍人运营商姓名
         */

        private String contactIntroduce;

        /**
         * totalMoneyZj is a double defaulting to 0.0, while totalMoney below is a String that
         * stays null when unset. The two are set independently and nothing here keeps them
         * consistent.
         */
        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }

        private double totalMoneyZj;
        /**
         * 介绍人运营商ID
         */
        private String operatorIdIntroduce;
        /**
         * operatorServiceCenter, operatorType and operatorAgencyType are ints in this class, so
         * any that are never set read as 0.
         */
        private int operatorServiceCenter;

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        private String totalMoney;

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        private int totalRecord;


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getOperatorServiceCenter() {
            return operatorServiceCenter;
        }

        public void setOperatorServiceCenter(int operatorServiceCenter) {
            this.operatorServiceCenter = operatorServiceCenter;
        }

        private String contact;
        private int operatorType;
        private String phone;
        /**
         * The field starts with an uppercase R. Its setter can assign without this. because the
         * parameter name differs in case; renaming the parameter to match the field would turn
         * that line into a self-assignment.
         */
        private String RegistrationTime;
        private String operatorId;
        private int operatorAgencyType;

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

        public int getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }

        public String getRegistrationTime() {
            return RegistrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            RegistrationTime = registrationTime;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public int getOperatorAgencyType() {
            return operatorAgencyType;
        }

        public void setOperatorAgencyType(int operatorAgencyType) {
            this.operatorAgencyType = operatorAgencyType;
        }

        /**
         * The accessor names differ from the fields: setIntroduceOperatorId writes
         * operatorIdIntroduce, and setIntroduceOperatorName writes contactIntroduce. Anything
         * matching by accessor name therefore sees introduceOperatorId and introduceOperatorName.
         */
        public void setIntroduceOperatorId(String operatorIdIntroduce) {
        this.operatorIdIntroduce=operatorIdIntroduce;
        }

        public void setIntroduceOperatorName(String contactIntroduce) {
            this.contactIntroduce=contactIntroduce;
        }

        public String getIntroduceOperatorName(){
            return contactIntroduce;
        }
        public String getIntroduceOperatorId(){
            return operatorIdIntroduce;
        }
    }
}
