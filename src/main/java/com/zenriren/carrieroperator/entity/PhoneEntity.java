package com.zenriren.carrieroperator.entity;

/**
 * 合伙人账号对应的手机号
 */
public class PhoneEntity extends BaseEntity {

    public DataEntity data;

    public static class DataEntity {
        public String mobile;
    }
}
