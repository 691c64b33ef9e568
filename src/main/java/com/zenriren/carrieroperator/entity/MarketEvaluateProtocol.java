/*
 * Response holder with two nesting levels. The wrapper keeps code, message, errorMessage and one
 * DataEntity. That DataEntity keeps a zj total, page and record counts and the list of
 * DataListEntity rows. Unlike the list responses beside it, page totals sit once on DataEntity
 * rather than on each row. Each row pairs a faka supplier and a shouli supplier, each with a name,
 * id and number, with member details, a jiaoyi amount and time, a bind time and ids. Accessors
 * store and return values unchanged.
 */
package com.zenriren.carrieroperator.entity;

import java.util.List;

public class MarketEvaluateProtocol {

    private String code;
    /**
     * A single object that stays null until setData runs, so callers must check it before calling
     * getDataList.
     */
    private DataEntity data;
    private String message;
    private String errorMessage;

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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The doubles and ints default to 0, so a response without zj or counts reads as zero
         * rather than as missing.
         */
        private double zj;
        private int totalPage;
        private int totalRecord;
        /**
         * Null until set, which is distinct from an empty list. totalRecord is stored separately,
         * and nothing ties it to dataList.size().
         */
        private List<DataListEntity> dataList;

        public void setZj(double zj) {
            this.zj = zj;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setDataList(List<DataListEntity> dataList) {
            this.dataList = dataList;
        }

        public double getZj() {
            return zj;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DataListEntity> getDataList() {
            return dataList;
        }

        /**
         * Static nested, so rows can be built without a DataEntity instance.
         */
        public static class DataListEntity {
            private double jiaoyiMoney;
            private String fakaSupplierName;
            private String shouliSupplierId;
            /**
             * The faka and shouli groups each spread one supplier over three independent fields,
             * and setting one field does not update the other two.
             */
            private String fakaSupplierId;
            private String jiaoyiTime;
            /**
             * An int with a numbered name that reads 0 when never set; no code here gives its
             * values a meaning.
             */
            private int remark6;
            private String shouliSupplierName;
            private String shouliSupplierNo;
            private String memberPhone;
            private String memberName;

            public String getBindTime() {
                return bindTime;
            }

            public void setBindTime(String bindTime) {
                this.bindTime = bindTime;
            }

            /**
             * Declared after its accessors, which Java permits. Like jiaoyiTime it is a String,
             * with no date parsing here.
             */
            private String bindTime;
            /**
             * The int id defaults to 0, while operatorId and memberId are Strings that default to
             * null.
             */
            private int id;
            private String fakaSupplierNo;
            private String operatorId;
            private String memberId;

            public int getRemark6() {
                return remark6;
            }

            public void setRemark6(int remark6) {
                this.remark6 = remark6;
            }

            public void setJiaoyiMoney(double jiaoyiMoney) {
                this.jiaoyiMoney = jiaoyiMoney;
            }

            public void setFakaSupplierName(String fakaSupplierName) {
                this.fakaSupplierName = fakaSupplierName;
            }

            public void setShouliSupplierId(String shouliSupplierId) {
                this.shouliSupplierId = shouliSupplierId;
            }

            public void setFakaSupplierId(String fakaSupplierId) {
                this.fakaSupplierId = fakaSupplierId;
            }

            public void setJiaoyiTime(String jiaoyiTime) {
                this.jiaoyiTime = jiaoyiTime;
            }


            public void setShouliSupplierName(String shouliSupplierName) {
                this.shouliSupplierName = shouliSupplierName;
            }

            public void setShouliSupplierNo(String shouliSupplierNo) {
                this.shouliSupplierNo = shouliSupplierNo;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setFakaSupplierNo(String fakaSupplierNo) {
                this.fakaSupplierNo = fakaSupplierNo;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public double getJiaoyiMoney() {
                return jiaoyiMoney;
            }

            public String getFakaSupplierName() {
                return fakaSupplierName;
            }

            public String getShouliSupplierId() {
                return shouliSupplierId;
            }

            public String getFakaSupplierId() {
                return fakaSupplierId;
            }

            public String getJiaoyiTime() {
                return jiaoyiTime;
            }


            public String getShouliSupplierName() {
                return shouliSupplierName;
            }

            public String getShouliSupplierNo() {
                return shouliSupplierNo;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getMemberName() {
                return memberName;
            }

            public int getId() {
                return id;
            }

            public String getFakaSupplierNo() {
                return fakaSupplierNo;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getMemberId() {
                return memberId;
            }
        }
    }
}
