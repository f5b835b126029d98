/*
 * Holds a paged reply with a status code, message and record count, plus a list of package rows.
 * Each row carries dates, daily and money limits, item counts, amounts and an image URL. All
 * members are plain fields with getters and setters, with no check that limits are ordered or that
 * counts agree. Several totals are Strings, so callers must parse them before doing arithmetic.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PackageBaohuoReleaseBean {

    /**
     * Set independently of Result and not checked against its size. It defaults to 0.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Null until setResult runs. setResult keeps the given list reference rather than a copy.
     */
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String QiHao;
        private String PackageNo;
        private String PackageName;
        /**
         * Dates are stored as raw Strings and never parsed here, so nothing ensures BeginDate
         * precedes EndDate.
         */
        private String BeginDate;
        private String EndDate;
        /**
         * MinDaily and MaxDaily are ints set separately, with no check that MinDaily is at most
         * MaxDaily.
         */
        private int MinDaily;
        private int MaxDaily;
        /**
         * MinMoney is a double while MaxMoney is an Object, so MaxMoney may be a number, a string
         * or null. Check its type before comparing it with MinMoney.
         */
        private double MinMoney;
        private Object MaxMoney;
        private int PickingUnits;
        private double PackageAmount;
        private int PackageNumber;
        private String PackageRemark;
        /**
         * ProdCount, RequiredCount, CartNumber and SelectedCount are independent ints defaulting
         * to 0. None is computed from another.
         */
        private int ProdCount;
        private int RequiredCount;
        private int CartNumber;
        private int SelectedCount;
        private String ArrivalDate;
        /**
         * Both sums are Strings, unlike PackageNumber (int) and PackageAmount (double). Parsing
         * them with Integer.parseInt or Double.parseDouble throws on null or non-numeric text, so
         * guard the call.
         */
        private String PackageNumberSum;
        private String PackageAmountSum;
        /**
         * An int here, so a fractional value cannot be held. PackageBaoHuoRecordBean keeps the
         * field of the same name as a double.
         */
        private int OfferAmount;
        private int SurplusStock;
        private String ImageUrl;

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getMinDaily() {
            return MinDaily;
        }

        public void setMinDaily(int MinDaily) {
            this.MinDaily = MinDaily;
        }

        public int getMaxDaily() {
            return MaxDaily;
        }

        public void setMaxDaily(int MaxDaily) {
            this.MaxDaily = MaxDaily;
        }

        public double getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(double MinMoney) {
            this.MinMoney = MinMoney;
        }

        /**
         * Returns the stored Object unchanged. Casting it without checking the type throws
         * ClassCastException if it holds something else.
         */
        public Object getMaxMoney() {
            return MaxMoney;
        }

        public void setMaxMoney(Object MaxMoney) {
            this.MaxMoney = MaxMoney;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public double getPackageAmount() {
            return PackageAmount;
        }

        public void setPackageAmount(double PackageAmount) {
            this.PackageAmount = PackageAmount;
        }

        public int getPackageNumber() {
            return PackageNumber;
        }

        public void setPackageNumber(int PackageNumber) {
            this.PackageNumber = PackageNumber;
        }

        public String getPackageRemark() {
            return PackageRemark;
        }

        public void setPackageRemark(String PackageRemark) {
            this.PackageRemark = PackageRemark;
        }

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

        public int getCartNumber() {
            return CartNumber;
        }

        public void setCartNumber(int CartNumber) {
            this.CartNumber = CartNumber;
        }

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int SelectedCount) {
            this.SelectedCount = SelectedCount;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String ArrivalDate) {
            this.ArrivalDate = ArrivalDate;
        }

        /**
         * Returns the text exactly as set, or null, with no numeric conversion.
         */
        public String getPackageNumberSum() {
            return PackageNumberSum;
        }

        public void setPackageNumberSum(String PackageNumberSum) {
            this.PackageNumberSum = PackageNumberSum;
        }

        public String getPackageAmountSum() {
            return PackageAmountSum;
        }

        public void setPackageAmountSum(String PackageAmountSum) {
            this.PackageAmountSum = PackageAmountSum;
        }

        public int getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(int OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public int getSurplusStock() {
            return SurplusStock;
        }

        public void setSurplusStock(int SurplusStock) {
            this.SurplusStock = SurplusStock;
        }

        /**
         * Returns the URL text as stored, or null if never set. No format check is made.
         */
        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
