package com.zenriren.carrieroperator.entity;

/**
 * 合伙人基本信息
 */
public class PersonalInformation extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * 合伙人名称
         */
        private String operatorName;
        /**
         * 余额
         */
        private double money;
        /**
         * 专用津贴
         */
        private double specialMoney;
        /**
         * 兑换券
         */
        private double zyjs;
        /**
         * 合伙人类型：1 董事级，2 理事级，3 企业级，4 区县级代理，5 市级代理，6 省级代理，7 总公司，11 街区代理
         */
        private int operatorType;
        /**
         * 合伙人责任人
         */
        private String contact;
        /**
         * 责任人身份证号
         */
        private String certificateNo;
        /**
         * 对应会员手机号
         */
        private String cPhone;
        /**
         * 手机号
         */
        private String phone;
        /**
         * 介绍人编号
         */
        private String contactName;
        /**
         * 所属区县代理
         */
        private String county;
        /**
         * 所属市级代理
         */
        private String city;
        /**
         * 所属省级代理
         */
        private String province;
        /**
         * 所在地区
         */
        private String address;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getSpecialMoney() {
            return specialMoney;
        }

        public void setSpecialMoney(double specialMoney) {
            this.specialMoney = specialMoney;
        }

        public double getZyjs() {
            return zyjs;
        }

        public void setZyjs(double zyjs) {
            this.zyjs = zyjs;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCPhone() {
            return cPhone;
        }

        public void setCPhone(String cPhone) {
            this.cPhone = cPhone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
