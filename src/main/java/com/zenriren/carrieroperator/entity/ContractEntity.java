package com.zenriren.carrieroperator.entity;

/**
 * 商户合约提交结果及身份证照查询结果
 */
public class ContractEntity extends BaseEntity {

    /**
     * One shape serves both results; fields absent from a given response stay null.
     */
    public Entity data;

    public static class Entity {
        /**
         * 合同文件名
         */
        public String fileName;
        /**
         * 法人身份证照
         */
        public String Identification;
        /**
         * 结算人身份证照
         */
        public String Jsidentification;
    }
}
