package com.zenriren.carrieroperator.entity;

/**
 * 商户审核未通过原因
 */
public class ExamineFailureProtocol extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
