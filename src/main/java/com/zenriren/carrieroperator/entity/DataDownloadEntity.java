package com.zenriren.carrieroperator.entity;

import java.util.List;

/**
 * 资料下载列表（分页）
 */
public class DataDownloadEntity extends BaseEntity {

    /**
     * data is null when the response carries none.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * 总页数
         */
        private int total;
        /**
         * rows may be null as well as empty; total counts pages, not rows.
         */
        private List<RowsEntity> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String fileTitle;
            private String fileTime;
            /**
             * 下载地址
             */
            private String url;
            /**
             * 保存到下载目录的文件名
             */
            private String fileUrl;

            public String getFileTitle() {
                return fileTitle;
            }

            public String getFileTime() {
                return fileTime;
            }

            public String getUrl() {
                return url;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
