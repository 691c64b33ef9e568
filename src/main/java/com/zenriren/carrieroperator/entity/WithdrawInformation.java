package com.zenriren.carrieroperator.entity;

/**
 * 提现信息
 */
public class WithdrawInformation extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * 可提现金额
         */
        private double canApply;
        /**
         * 开户行
         */
        private String branchName;
        /**
         * 开户名
         */
        private String realName;
        /**
         * 账号
         */
        private String toemail;
        /**
         * 银行类型
         */
        private String belongBank;

        public double getCanApply() {
            return canApply;
        }

        public void setCanApply(double canApply) {
            this.canApply = canApply;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getToemail() {
            return toemail;
        }

        public void setToemail(String toemail) {
            this.toemail = toemail;
        }

        public String getBelongBank() {
            return belongBank;
        }

        public void setBelongBank(String belongBank) {
            this.belongBank = belongBank;
        }
    }
}
