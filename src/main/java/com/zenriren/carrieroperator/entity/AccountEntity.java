package com.zenriren.carrieroperator.entity;

/**
 * 运营商银行账户信息
 */
public class AccountEntity extends BaseEntity {

    /**
     * data is null when the response carries none, so check it before reading account fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * There are no setters; these fields are only filled from the parsed response.
     */
    public static class DataEntity {
        private String belongBank;
        private String realName;
        private String branchName;
        /**
         * 银行卡号
         */
        private String toemail;

        public String getBelongBank() {
            return belongBank;
        }

        public String getRealName() {
            return realName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getToemail() {
            return toemail;
        }
    }
}
