package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 对公账户开户行（联行号）列表
 */
public class OpenBankPublicEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * 开户行名称
         */
        private String lbnkNm;
        /**
         * 联行号
         */
        private String lbnkNo;

        public String getLbnkNm() {
            return lbnkNm;
        }

        public void setLbnkNm(String lbnkNm) {
            this.lbnkNm = lbnkNm;
        }

        public String getLbnkNo() {
            return lbnkNo;
        }

        public void setLbnkNo(String lbnkNo) {
            this.lbnkNo = lbnkNo;
        }
    }
}
