/*
 * Holds the outcome of a lookup as plain mutable data: a record count, a code and a message at the
 * top level, plus a list of ResultBean entries, each carrying identifiers, names, prices, stock,
 * limits and sales figures for one item. Every member is a private field with a getter and setter
 * pair that store and return the value unchanged, with no validation, copying or cross-field
 * checks. Nothing ties RecordCount to the size of Result, so code that needs both to agree has to
 * compare them itself.
 */
package com.quavitia.frame.dept.scan;

import java.util.List;

/**
 * 扫描  条码返回的结果
 */
public class ProductBean {

    /**
     * Kept apart from the Result list and defaults to 0 when never set, so a 0 here cannot tell an
     * empty result from an object that was never filled in.
     */
    private int RecordCount;
    /**
     * Code and Msg are plain strings that stay null until set; nothing in this class reads or
     * interprets them.
     */
    private String Code;
    private String Msg;
    /**
     * Stays null until setResult is called, so callers must null-check before iterating or taking
     * its size.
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

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getResult, and changes made through getResult reach the caller's list.
     */
    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Static nested type, so entries can be built without an enclosing ProductBean; each one is an
     * element of the Result list.
     */
    public static class ResultBean {

        /**
         * Unset fields take Java defaults: 0 for the int fields, 0.0 for the doubles and null for
         * the strings, so a missing value and a real zero look the same.
         */
        private int GID;
        private String ProductCode;
        private String ProductName;
        private String SevenCode;
        private String EightCode;
        /**
         * Barcode, SevenCode and EightCode are separate strings with no check that they match each
         * other or hold only digits.
         */
        private String Barcode;
        private String ProductSpecifications;
        private int PickingUnits;
        private String MUnit;
        private String SalesSpecification;
        /**
         * Prices are doubles, so sums or comparisons across entries can carry binary rounding
         * error; for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
         */
        private double RecommendPrice;
        private double NowGrantPrice;
        private double PromotionalPrice;
        /**
         * An int, so fractional quantities cannot be held, and negative values are accepted as
         * given.
         */
        private int Inventory;
        private String ThumbnailAddress;
        private String FailureRemarks;
        /**
         * RecommendCeiling and RecommendLimit are independent ints; nothing enforces that one is
         * greater than or equal to the other.
         */
        private int RecommendCeiling;
        private int RecommendLimit;
        /**
         * The sales figures are doubles, unlike the int Inventory and limit fields, so they can
         * hold fractional amounts.
         */
        private double SingleStoreSales;
        private double StoreMonthSales;
        private double MonthlySales;
        private double SurroundSalePrice;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        /**
         * Unlike the other fields these names start lowercase, while their accessors still read
         * getUplimit and getDownlimit; no order between the two limits is enforced here.
         */
        private int uplimit;
        private int downlimit;
        /**
         * Another lowercase-named price, held as a double like RecommendPrice and PromotionalPrice
         * and subject to the same rounding behaviour.
         */
        private double shopSalePrice;
        /**
         * Plain int defaulting to 0, stored and returned without checks like the other counts.
         */
        private int BaoHuoNum;

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSevenCode() {
            return SevenCode;
        }

        public void setSevenCode(String SevenCode) {
            this.SevenCode = SevenCode;
        }

        public String getEightCode() {
            return EightCode;
        }

        public void setEightCode(String EightCode) {
            this.EightCode = EightCode;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        /**
         * Accepts any int, including zero or negative values; no range check is made here.
         */
        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public double getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(double RecommendPrice) {
            this.RecommendPrice = RecommendPrice;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public double getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(double PromotionalPrice) {
            this.PromotionalPrice = PromotionalPrice;
        }

        public int getInventory() {
            return Inventory;
        }

        public void setInventory(int Inventory) {
            this.Inventory = Inventory;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String FailureRemarks) {
            this.FailureRemarks = FailureRemarks;
        }

        public int getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(int RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public int getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(int RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public double getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(double StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(double SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public double getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(double SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        public double getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(double SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

        public int getUplimit() {
            return uplimit;
        }

        public void setUplimit(int uplimit) {
            this.uplimit = uplimit;
        }

        public int getDownlimit() {
            return downlimit;
        }

        public void setDownlimit(int downlimit) {
            this.downlimit = downlimit;
        }

        public double getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(double shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        /**
         * Last setter of the entry; like the rest, it overwrites the field without validation.
         */
        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }
    }
}
