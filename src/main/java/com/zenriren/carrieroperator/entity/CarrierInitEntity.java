/*
 * Response holder for one record: top-level code, message and errorMessage strings plus a single
 * DataEntity, each filled through setters and read back through getters with no checks or
 * conversion. Nothing here interprets code or chooses between message and errorMessage, so callers
 * decide what a given code means. Every value in DataEntity is kept as a String, fees and amounts
 * included, except id. Any arithmetic therefore needs parsing by the caller.
 */
package com.zenriren.carrieroperator.entity;

public class CarrierInitEntity {

    private String code;
    /**
     * A single object rather than a list, and null until setData is called, so callers must check
     * it before reading any field.
     */
    private DataEntity data;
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

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so creating one in Java code needs an enclosing instance,
     * as in outer.new DataEntity(). Its String fields start null and id starts at 0.
     */
    public class DataEntity {

        private String allPayFees;
        private String giveMoney;
        private String fees;
        private String operatorMonth;
        private String supplierNumber;
        private String redPool;
        private String payFees;
        private String cMenuId;
        private String jieShaoRenBiLi;
        private String reduceMonth;
        private String memberNumber;

        public void setAllPayFees(String allPayFees) {
            this.allPayFees = allPayFees;
        }

        /**
         * This compiles even though zuiJinGaoBiLi is declared further down, because Java resolves
         * field names across the whole class body, not in declaration order.
         */
        public void setZuiJinGaoBiLi(String zuiJinGaoBiLi) {
            this.zuiJinGaoBiLi = zuiJinGaoBiLi;
        }

        private String zuiJinGaoBiLi;
        /**
         * The only int field in the class. It reads 0 when never set, which getId cannot tell
         * apart from a real 0.
         */
        private int id;
        private String operatorType;

        public void setGiveMoney(String giveMoney) {
            this.giveMoney = giveMoney;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        public void setOperatorMonth(String operatorMonth) {
            this.operatorMonth = operatorMonth;
        }

        public void setSupplierNumber(String supplierNumber) {
            this.supplierNumber = supplierNumber;
        }

        public void setRedPool(String redPool) {
            this.redPool = redPool;
        }

        /**
         * The accessors use an uppercase C (setCMenuId, getCMenuId) while the field is cMenuId.
         * Code that binds by JavaBeans property name therefore sees CMenuId, not cMenuId.
         */
        public void setCMenuId(String cMenuId) {
            this.cMenuId = cMenuId;
        }

        public void setJieShaoRenBiLi(String jieShaoRenBiLi) {
            this.jieShaoRenBiLi = jieShaoRenBiLi;
        }

        public void setReduceMonth(String reduceMonth) {
            this.reduceMonth = reduceMonth;
        }

        public void setMemberNumber(String memberNumber) {
            this.memberNumber = memberNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }


        public void setPayFees(String payFees) {
            this.payFees = payFees;
        }


        public String getAllPayFees() {
            return allPayFees;
        }

        public String getZuiJinGaoBiLi() {
            return zuiJinGaoBiLi;
        }

        public String getGiveMoney() {
            return giveMoney;
        }

        public String getFees() {
            return fees;
        }

        public String getOperatorMonth() {
            return operatorMonth;
        }

        public String getSupplierNumber() {
            return supplierNumber;
        }

        public String getRedPool() {
            return redPool;
        }

        public String getCMenuId() {
            return cMenuId;
        }

        public String getJieShaoRenBiLi() {
            return jieShaoRenBiLi;
        }

        public String getReduceMonth() {
            return reduceMonth;
        }

        public String getMemberNumber() {
            return memberNumber;
        }

        public int getId() {
            return id;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getPayFees() {
            return payFees;
        }
    }
}
