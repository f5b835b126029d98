/*
 * Holds a reply made of a Code string, a Msg string and one nested ResultBean of counts and
 * amounts, all reached through plain getters and setters with no checks or derived values. The
 * outer object keeps a reference to the ResultBean it was given, so changes made through that
 * reference show up in both places.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * 套餐结算显示结果
 */

public class PackageCountBaseBean {

    /**
     * Null until setResult runs, so it must be null-checked before any count or amount is read;
     * inside ResultBean an unset int count reads 0 and an unset amount reads 0.0.
     */
    private ResultBean Result;
    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * The four int counts and four double amounts are stored exactly as set. Nothing here checks
     * that SelectedCount stays within ProdCount or that PackageAmountSum matches any mix of the
     * other amounts, so such relations depend on whoever fills the object.
     */
    public static class ResultBean {

        private int ProdCount;
        private int RequiredCount;
        private int SelectedCount;
        private int PackageNumberSum;
        private double PackageAmount;
        private double OfferAmount;
        private double PackageAmountSum;
        private double PeiHuoJinE;

        public int getProdCount() {
            return ProdCount;
        }

        public void setProdCount(int ProdCount) {
            this.ProdCount = ProdCount;
        }

        public int getRequiredCount() {
            return RequiredCount;
        }

        public void setRequiredCount(int RequiredCount) {
            this.RequiredCount = RequiredCount;
        }

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int SelectedCount) {
            this.SelectedCount = SelectedCount;
        }

        public int getPackageNumberSum() {
            return PackageNumberSum;
        }

        public void setPackageNumberSum(int PackageNumberSum) {
            this.PackageNumberSum = PackageNumberSum;
        }

        public double getPackageAmount() {
            return PackageAmount;
        }

        public void setPackageAmount(double PackageAmount) {
            this.PackageAmount = PackageAmount;
        }

        public double getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(double OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public double getPackageAmountSum() {
            return PackageAmountSum;
        }

        public void setPackageAmountSum(double PackageAmountSum) {
            this.PackageAmountSum = PackageAmountSum;
        }

        public double getPeiHuoJinE() {
            return PeiHuoJinE;
        }

        public void setPeiHuoJinE(double PeiHuoJinE) {
            this.PeiHuoJinE = PeiHuoJinE;
        }
    }
}
