/*
 * Holds one product record together with a status code and a message, in a two-level structure
 * with no logic. The outer object carries the Code and Msg strings and a single nested
 * ResultBaohuoBean. The nested class stores the product's codes, prices, sales figures, limits and
 * text. Every getter returns its stored field unchanged and every setter overwrites it, so nothing
 * here is checked, converted or derived. A field that was never set reads as 0 or 0.0f if numeric
 * and as null if it is a String or an Object, and callers must tell these apart from real values
 * themselves.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * Result is one object rather than a list, so a caller reads the single product through
 * getResult() and must handle null when Result was never set.
 */
public class MoonProductDetail {
    private ResultBaohuoBean Result;
    /**
     * Code is a String here, so comparisons need equals rather than ==; OrderDetails in this
     * package keeps its Code as an int instead.
     */
    private String Code;
    private String Msg;

    /**
     * Returns the held reference rather than a copy, so changes a caller makes to the returned
     * bean also show up through this holder.
     */
    public ResultBaohuoBean getResult() {
        return Result;
    }

    /**
     * Stores the reference as given, null included; no copy or validation happens.
     */
    public void setResult(ResultBaohuoBean Result) {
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
     * This nested class is static, so it can be created without an outer MoonProductDetail. It
     * shares its simple name with MooncartProduct.ResultBaohuoBean, but the two are separate types
     * with different field sets and cannot be assigned to each other.
     */
    public static class ResultBaohuoBean {
        private int GID;
        private String ProductCode;
        private String ProductName;
        private String SevenCode;
        private String EightCode;
        private String Barcode;
        private String ProductSpecifications;
        private int PickingUnits;
        private String MUnit;
        private String SalesSpecification;
        /**
         * The prices and sales figures are float, so a value such as 0.1f is stored only
         * approximately, and a sum of many of them can drift by small amounts.
         */
        private float RecommendPrice;
        private float NowGrantPrice;
        /**
         * OriginalGrantPrice is typed Object, unlike the float prices around it, so it can hold
         * null or a value of any type, and a caller must check its runtime type before treating it
         * as a number.
         */
        private Object OriginalGrantPrice;
        private float PromotionalPrice;
        private int ValidPeriod;
        /**
         * Inventory, the limits and the counts are plain ints with no range check, so negative
         * values are stored as given.
         */
        private int Inventory;
        private String ThumbnailAddress;
        private String FailureRemarks;
        private int RecommendCeiling;
        private int RecommendLimit;
        private float SingleStoreSales;
        private float StoreMonthSales;
        private float MonthlySales;
        private float SurroundSalePrice;
        private float SurroundDailSales;
        /**
         * SurroundMonthSales is also Object, while the neighbouring surround figures are float;
         * MooncartProduct's bean keeps the same-named field as a float, so copying between the two
         * needs a type check and a conversion.
         */
        private Object SurroundMonthSales;
        private int NowCeiling;
        /**
         * Nowlimit is capitalised differently from NowCeiling, and its accessors are getNowlimit
         * and setNowlimit, so a call to getNowLimit does not compile.
         */
        private int Nowlimit;
        private float SalesPrice;
        private int BaoHuoNum;
        /**
         * isoperate is the one field that starts in lower case; it is an int with accessors
         * getIsoperate and setIsoperate, so any integer, not just 0 or 1, is kept exactly as set.
         */
        private int isoperate;
        private String Context;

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

        public float getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(float RecommendPrice) {
            this.RecommendPrice = RecommendPrice;
        }

        public float getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(float NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        /**
         * Returns the Object as stored with no cast, so a ClassCastException can only come from a
         * cast the caller makes.
         */
        public Object getOriginalGrantPrice() {
            return OriginalGrantPrice;
        }

        public void setOriginalGrantPrice(Object OriginalGrantPrice) {
            this.OriginalGrantPrice = OriginalGrantPrice;
        }

        public float getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(float PromotionalPrice) {
            this.PromotionalPrice = PromotionalPrice;
        }

        public int getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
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

        public float getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(float SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public float getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(float StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public float getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(float MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public float getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(float SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public float getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(float SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        /**
         * Like getOriginalGrantPrice, this returns an Object that may be null or of any type, and
         * callers must check it before using it as a number.
         */
        public Object getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(Object SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

        public int getNowCeiling() {
            return NowCeiling;
        }

        public void setNowCeiling(int NowCeiling) {
            this.NowCeiling = NowCeiling;
        }

        public int getNowlimit() {
            return Nowlimit;
        }

        public void setNowlimit(int Nowlimit) {
            this.Nowlimit = Nowlimit;
        }

        public float getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(float SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        /**
         * Returns null when Context was never set; no empty-string substitution happens here.
         */
        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }
    }
}
