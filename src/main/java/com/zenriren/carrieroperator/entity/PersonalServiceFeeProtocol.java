package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 服务费列表（旧版，按条分页）
 */
public class PersonalServiceFeeProtocol extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * totalPage and totalMoneyZj are per-record fields, so paging and the total come from the first element.
         */
        private int totalPage;
        /**
         * 服务费金额总计
         */
        private double totalMoneyZj;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public double getTotalMoneyZj() {
            return totalMoneyZj;
        }

        public void setTotalMoneyZj(double totalMoneyZj) {
            this.totalMoneyZj = totalMoneyZj;
        }
    }
}
