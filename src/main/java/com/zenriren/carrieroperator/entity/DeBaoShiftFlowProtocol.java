/*
 * Response holder whose data is a list of DataEntity rows, each carrying an operator's
 * identifiers, a member mobile, a time string and two double amounts. The wrapper's code, message
 * and errorMessage are stored and returned unchanged, and no method checks them or the list.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

public class DeBaoShiftFlowProtocol {

    private String code;
    private String message;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null, not empty, until setData
     * runs, so callers iterating getData must handle null.
     */
    private List<DataEntity> data;

    /**
     * Static nested, so rows can be created without a wrapper instance.
     */
    public static class DataEntity {

        /**
         * The page count is carried on every row rather than on the wrapper, so reading it needs
         * at least one row; an empty list gives nothing to read it from.
         */
        private int totalPage;
        private String showOperatorId;
        private String opertorName;
        private String operatorNo;
        /**
         * Both amounts are doubles and default to 0.0 when absent, so a missing value reads the
         * same as zero.
         */
        private double totalMoneyZj;
        private String removTime;
        private double removMonye;
        private String memberMobile;

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setRemovMonye(double removMonye) {
            this.removMonye = removMonye;
        }

        public void setOperatorNo(String operatorNo) {
            this.operatorNo = operatorNo;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }

        public void setRemovTime(String removTime) {
            this.removTime = removTime;
        }

        public void setShowOperatorId(String showOperatorId) {
            this.showOperatorId = showOperatorId;
        }

        public void setOpertorName(String opertorName) {
            this.opertorName = opertorName;
        }

        public double getRemovMonye() {
            return removMonye;
        }

        public String getOperatorNo() {
            return operatorNo;
        }

        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public String getRemovTime() {
            return removTime;
        }

        public String getShowOperatorId() {
            return showOperatorId;
        }

        public String getOpertorName() {
            return opertorName;
        }
    }
}
