package com.zenriren.carrieroperator.entity;

import java.util.ArrayList;

/**
 * 官方公告
 */
public class WNoticeBean extends BaseEntity {

    private ArrayList<NoticeBean> data;

    public ArrayList<NoticeBean> getData() {
        return data;
    }

    public void setData(ArrayList<NoticeBean> data) {
        this.data = data;
    }

    public static class NoticeBean {

        /**
         * totalPage is a per-record field, so the page count comes from the first element.
         */
        private int totalPage;
        private String id;
        private String noticeTitle;
        /**
         * 公告图片地址
         */
        private String noticeImgs;
        /**
         * 发布时间，如 2020-01-01 10:30:00
         */
        private String noticeTime;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeImgs() {
            return noticeImgs;
        }

        public void setNoticeImgs(String noticeImgs) {
            this.noticeImgs = noticeImgs;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }
    }
}
