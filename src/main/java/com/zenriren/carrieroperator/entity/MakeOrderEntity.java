package com.zenriren.carrieroperator.entity;

/**
 * 商户签约订单（创建 type 0 / 查询 type 1 / 核验 type 2）
 */
public class MakeOrderEntity extends BaseEntity {

    public DataEntity data;

    public static class DataEntity {
        /**
         * 订单号
         */
        public String orderNo;
        /**
         * 订单状态：0、2 支付失败，1 已支付，3 核验中，4 已完成
         */
        public String OrderStateCode;
    }
}
