package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 提成消息列表
 */
public class MsgListEntity extends BaseEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * totalPage is a per-record field, so the page count comes from the first element.
         */
        private int totalPage;
        private String msgTime;
        private String msgContent;
        /**
         * 消息对应的详情 id
         */
        private String msgRemark3;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgRemark3() {
            return msgRemark3;
        }

        public void setMsgRemark3(String msgRemark3) {
            this.msgRemark3 = msgRemark3;
        }
    }
}
