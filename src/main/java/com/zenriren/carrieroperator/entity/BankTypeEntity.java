package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 银行类型列表
 */
public class BankTypeEntity {

    /**
     * This is not a BaseEntity, so the response has no code or errorMessage to check, only the
     * list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String bankName;
        private String value;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getValue() {
            return value;
        }
    }
}
