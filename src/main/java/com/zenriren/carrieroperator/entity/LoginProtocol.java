/*
 * Extends BaseEntity with one DataEntity carrying an operator's account fields: ids and names,
 * service-center and type codes, device IMEI, password, token, salt, mobile and contact. Values
 * are stored exactly as set and returned unchanged; nothing here encodes, checks or clears them.
 * int fields start at 0 and String fields at null until set.
 */
package com.zenriren.carrieroperator.entity;

/**
 * 缓存信息实体类
 */
public class LoginProtocol extends BaseEntity {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String cOperatorId;
        private String cOperatorName;
        private int cOperatorServiceCenter;
        private int cOperatorType;
        private String memberImei;
        /**
         * memberPassword, memberToken and salt are plain Strings that are set and read as given,
         * with no hashing or masking in this class.
         */
        private String memberPassword;
        private String memberToken;
        private String mobile;
        private String operatorContact;
        private String salt;
        private String showOperatorId;
        /**
         * 运营商介绍人ID
         */
        private String cOperatorIntroduceId;

        /**
         * This accessor pair uses a lowercase c after get and set, unlike the setCOperatorId style
         * of the other fields. Code matching by property name therefore sees a different spelling
         * for this one.
         */
        public String getcOperatorIntroduceId() {
            return cOperatorIntroduceId;
        }

        public void setcOperatorIntroduceId(String cOperatorIntroduceId) {
            this.cOperatorIntroduceId = cOperatorIntroduceId;
        }

        /**
         * optSrcType is declared below its accessors and stays 0 until set, a value outside the
         * two listed codes.
         */
        public int getOptSrcType() {
            return optSrcType;
        }

        public void setOptSrcType(int optSrcType) {
            this.optSrcType = optSrcType;
        }

        //运营商代理商类型：1：社区服务 2：业务代理（服务中心）
        private int optSrcType;

        public void setCOperatorId(String cOperatorId) {
            this.cOperatorId = cOperatorId;
        }

        public void setCOperatorName(String cOperatorName) {
            this.cOperatorName = cOperatorName;
        }

        public void setCOperatorServiceCenter(int cOperatorServiceCenter) {
            this.cOperatorServiceCenter = cOperatorServiceCenter;
        }

        public void setCOperatorType(int cOperatorType) {
            this.cOperatorType = cOperatorType;
        }

        public void setMemberImei(String memberImei) {
            this.memberImei = memberImei;
        }

        public void setMemberPassword(String memberPassword) {
            this.memberPassword = memberPassword;
        }

        public void setMemberToken(String memberToken) {
            this.memberToken = memberToken;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOperatorContact(String operatorContact) {
            this.operatorContact = operatorContact;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setShowOperatorId(String showOperatorId) {
            this.showOperatorId = showOperatorId;
        }

        public String getCOperatorId() {
            return cOperatorId;
        }

        public String getCOperatorName() {
            return cOperatorName;
        }

        public int getCOperatorServiceCenter() {
            return cOperatorServiceCenter;
        }

        public int getCOperatorType() {
            return cOperatorType;
        }

        public String getMemberImei() {
            return memberImei;
        }

        public String getMemberPassword() {
            return memberPassword;
        }

        public String getMemberToken() {
            return memberToken;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOperatorContact() {
            return operatorContact;
        }

        public String getSalt() {
            return salt;
        }

        public String getShowOperatorId() {
            return showOperatorId;
        }
    }
}
