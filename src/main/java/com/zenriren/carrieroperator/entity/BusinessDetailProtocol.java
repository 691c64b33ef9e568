/*
 * Holds the same envelope shape as BaseParams, with a String code, a message, an error message and
 * one nested DataEntity. Here the DataEntity carries a single detail record: area ids and names,
 * contact and bank text, ratings, flags and a list of image strings. Every member is a plain field
 * with a getter and setter, except the three area-name fields: they start as empty strings, and
 * their setters turn null into an empty string. No field is derived from another, so each must be
 * set on its own, and the image list is held by reference rather than copied.
 */
package com.zenriren.carrieroperator.entity;

import java.util.ArrayList;

/**
 * 商家详情协议类
 */
public class BusinessDetailProtocol {

    /**
     * A String code, so compare it with equals; it reads as null until setCode runs.
     */
    private String code;
    /**
     * Null until setData is called, so calling getData().getX() on a fresh instance throws
     * NullPointerException.
     */
    private DataEntity data;
    private String message;
    /**
     * Independent of message: nothing here fills one from the other.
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
     * Static nested, so it can be created without an outer instance and attached later with
     * setData. Unset int and double fields read as 0 and unset Strings as null, apart from the
     * three area names.
     */
    public static class DataEntity {
        private int status;
        private String barCode;
        /**
         * memberTel and memberMobile are two separate Strings; nothing here keeps them in step.
         */
        private String memberTel;
        private int optimization;
        private String contact;
        /**
         * The three area ids are ints that default to 0, unlike their names, which default to an
         * empty string; a 0 id cannot be told apart from an unset one.
         */
        private int countyId;
        private String address;
        private String memberMobile;
        private String businessNum;
        private int municipalId;
        private String business;
        private int provinceId;
        private int specially;
        /**
         * Starts as an empty string rather than null, and setMunicipalName keeps it that way, so
         * the getter returns a non-null value even on a new instance.
         */
        private String municipalName = "";
        private String legalPerson;
        private String supplierName;
        /**
         * Held as raw text; nothing here parses or checks its format.
         */
        private String updateDateTime;
        private int category;
        private String backgroundimage;
        private String identificationfront;
        /**
         * The accessors are getIsDelete and setIsDelete, so bean introspection names this property
         * isDelete.
         */
        private int isDelete;
        /**
         * Same empty-string default as municipalName, backed by the null check in setProvinceName.
         */
        private String provinceName = "";
        /**
         * Accessors named getCOperatorId and setCOperatorId make bean introspection report the
         * property as COperatorId, because its first two letters are upper case; cOperatorName and
         * cOperatorPhone follow the same rule.
         */
        private String cOperatorId;
        private String supplierLog;
        private String phone;
        private String showOperatorId;
        private String supplierNo;
        private int id;
        private String identificationreverse;
        private int recommend;
        private String toemail;
        private int selfSupport;
        /**
         * score and discount are doubles, so arithmetic on them, such as summing several scores,
         * can carry binary rounding error.
         */
        private double score;
        private String realName;
        /**
         * A String, while discount is a double; the two are separate fields, and setting one
         * leaves the other unchanged.
         */
        private String consumptionDiscount;
        private int sales;
        private double discount;
        /**
         * Third empty-string default; together with provinceName and municipalName, it lets
         * callers join the area names without null checks.
         */
        private String countyName = "";
        private String supplierIntroduce;
        private String businessName;
        private String profile;
        /**
         * Latitude and longitude default to 0.0, so an unset position reads as the point 0,0
         * rather than as missing.
         */
        private double latitude;
        private double longitude;
        private String belongBank;
        private String bankNameName;
        private int bankNatur;
        private String cOperatorPhone;
        private String cOperatorName;
        private String branchName;
        private String classaName;
        /**
         * Its accessors give the bean property classBName, while classaName keeps a lower-case a;
         * a lookup by property name must match each spelling exactly.
         */
        private String classBName;
        private String identificationNum;
        /**
         * Null until setProfileimg runs; the list object itself is stored and handed out, never
         * copied.
         */
        private ArrayList<String> profileimg;

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * object's state; it may be null.
         */
        public ArrayList<String> getProfileimg() {
            return profileimg;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getConsumptionDiscount() {
            return consumptionDiscount;
        }

        public void setConsumptionDiscount(String consumptionDiscount) {
            this.consumptionDiscount = consumptionDiscount;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show through getProfileimg.
         */
        public void setProfileimg(ArrayList<String> profileimg) {
            this.profileimg = profileimg;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setSupplierLog(String supplierLog) {
            this.supplierLog = supplierLog;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSelfSupport(int selfSupport) {
            this.selfSupport = selfSupport;
        }

        public void setOptimization(int optimization) {
            this.optimization = optimization;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setMunicipalName(String municipalName) {
            // Turns null into an empty string, so joining area names such as provinceName +
            // municipalName never embeds the text null; e.g. setMunicipalName(null) followed by
            // getMunicipalName() gives an empty string.
            this.municipalName = municipalName == null ? "" : municipalName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMemberTel(String memberTel) {
            this.memberTel = memberTel;
        }

        public void setBusinessNum(String businessNum) {
            this.businessNum = businessNum;
        }

        public void setBackgroundimage(String backgroundimage) {
            this.backgroundimage = backgroundimage;
        }

        public void setBankNatur(int bankNatur) {
            this.bankNatur = bankNatur;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setCOperatorId(String cOperatorId) {
            this.cOperatorId = cOperatorId;
        }

        public void setClassaName(String classaName) {
            this.classaName = classaName;
        }

        public void setCOperatorName(String cOperatorName) {
            this.cOperatorName = cOperatorName;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setIdentificationNum(String identificationNum) {
            this.identificationNum = identificationNum;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceName(String provinceName) {
            // Same null-to-empty rule as setMunicipalName; an empty string passed in is stored
            // unchanged.
            this.provinceName = provinceName == null ? "" : provinceName;
        }

        public void setUpdateDateTime(String updateDateTime) {
            this.updateDateTime = updateDateTime;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCOperatorPhone(String cOperatorPhone) {
            this.cOperatorPhone = cOperatorPhone;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setBankNameName(String bankNameName) {
            this.bankNameName = bankNameName;
        }

        public void setSupplierIntroduce(String supplierIntroduce) {
            this.supplierIntroduce = supplierIntroduce;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setCountyName(String countyName) {
            // Third of the null-to-empty setters; with the other two, it keeps every area-name
            // getter from returning null after a setter call.
            this.countyName = countyName == null ? "" : countyName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setMunicipalId(int municipalId) {
            this.municipalId = municipalId;
        }

        public void setIdentificationreverse(String identificationreverse) {
            this.identificationreverse = identificationreverse;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setBelongBank(String belongBank) {
            this.belongBank = belongBank;
        }

        public void setIdentificationfront(String identificationfront) {
            this.identificationfront = identificationfront;
        }

        public void setSpecially(int specially) {
            this.specially = specially;
        }

        public void setShowOperatorId(String showOperatorId) {
            this.showOperatorId = showOperatorId;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setClassBName(String classBName) {
            this.classBName = classBName;
        }

        public void setToemail(String toemail) {
            this.toemail = toemail;
        }

        /**
         * Returns the numeric discount only; consumptionDiscount is read through its own getter,
         * and the two can hold unrelated values.
         */
        public double getDiscount() {
            return discount;
        }

        public String getSupplierLog() {
            return supplierLog;
        }

        public int getSales() {
            return sales;
        }

        public double getScore() {
            return score;
        }

        public int getSelfSupport() {
            return selfSupport;
        }

        public int getOptimization() {
            return optimization;
        }

        public String getContact() {
            return contact;
        }

        /**
         * Never null when the field was written only by its initializer and setMunicipalName.
         */
        public String getMunicipalName() {
            return municipalName;
        }

        public int getId() {
            return id;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMemberTel() {
            return memberTel;
        }

        public String getBusinessNum() {
            return businessNum;
        }

        public String getBackgroundimage() {
            return backgroundimage;
        }

        public int getBankNatur() {
            return bankNatur;
        }

        public String getProfile() {
            return profile;
        }

        public String getCOperatorId() {
            return cOperatorId;
        }

        public String getClassaName() {
            return classaName;
        }

        public String getCOperatorName() {
            return cOperatorName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getIdentificationNum() {
            return identificationNum;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getUpdateDateTime() {
            return updateDateTime;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public int getStatus() {
            return status;
        }

        public String getCOperatorPhone() {
            return cOperatorPhone;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getBankNameName() {
            return bankNameName;
        }

        public String getSupplierIntroduce() {
            return supplierIntroduce;
        }

        public int getCountyId() {
            return countyId;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public String getBranchName() {
            return branchName;
        }

        public int getMunicipalId() {
            return municipalId;
        }

        public String getIdentificationreverse() {
            return identificationreverse;
        }

        public String getRealName() {
            return realName;
        }

        public String getBelongBank() {
            return belongBank;
        }

        public String getIdentificationfront() {
            return identificationfront;
        }

        public int getSpecially() {
            return specially;
        }

        public String getShowOperatorId() {
            return showOperatorId;
        }

        public int getCategory() {
            return category;
        }

        public String getClassBName() {
            return classBName;
        }

        public String getToemail() {
            return toemail;
        }

    }
}
