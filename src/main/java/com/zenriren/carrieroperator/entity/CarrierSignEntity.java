package com.zenriren.carrieroperator.entity;

/**
 * 合伙人签约详情（缴费金额、收款码文件名、合同文件名、审核状态）
 */
public class CarrierSignEntity extends BaseEntity {

    /**
     * Fields are public. Primitives read 0 when the response omits them, so status 0 matches none
     * of the listed states.
     */
    public DataEntity data;

    public static class DataEntity {
        /**
         * 已缴纳金额
         */
        public double xianJinMoney;
        /**
         * 剩余缴纳金额
         */
        public double syXianJinMoney;
        /**
         * 现金收款码文件名
         */
        public String xianjinCode;
        /**
         * 专用收款码文件名
         */
        public String zhuanYongCode;
        /**
         * 合同文件名
         */
        public String heTongDownUrl;
        /**
         * 1 未审核 2 审核通过 3 审核拒绝 4 完成 5 福宝发放完成
         */
        public int status;
    }
}
