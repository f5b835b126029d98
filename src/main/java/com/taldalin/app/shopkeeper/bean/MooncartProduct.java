/*
 * Holds a list of product records along with a String Code, a String Msg and an int RecordCount,
 * as plain fields with pass-through getters and setters and no logic. RecordCount is stored
 * separately from the list, so nothing here keeps it equal to the size of Result, and code that
 * counts or pages items has to choose which source to trust. The nested ResultBaohuoBean resembles
 * the one in MoonProductDetail. It carries uplimit, downlimit and shopSalePrice instead of
 * NowCeiling, Nowlimit and SalesPrice, lacks several other fields, and keeps SurroundMonthSales as
 * a float.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class MooncartProduct {

    private String Code;
    private String Msg;
    /**
     * For example, with RecordCount set to 50 and a Result of 10 entries, getRecordCount() still
     * returns 50, because the class never compares the two values.
     */
    private int RecordCount;
    /**
     * Result is null until it is set, and an empty list and a null list are distinct states that
     * callers must handle separately.
     */
    private List<ResultBaohuoBean> Result;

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

    /**
     * Returns the live list reference, so adding or removing entries through it changes this
     * holder's contents.
     */
    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * This is a separate static type from MoonProductDetail.ResultBaohuoBean despite the identical
     * simple name, so imports must refer to the intended outer class.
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
        private float RecommendPrice;
        private float NowGrantPrice;
        private float PromotionalPrice;
        private int Inventory;
        private String ThumbnailAddress;
        private String FailureRemarks;
        private int RecommendCeiling;
        private int RecommendLimit;
        /**
         * Float fields default to 0.0f, so a figure that was never set reads the same as a real
         * zero.
         */
        private float SingleStoreSales;
        private float StoreMonthSales;
        private float MonthlySales;
        private float SurroundSalePrice;
        private float SurroundDailSales;
        /**
         * This field is a float here, whereas MoonProductDetail's bean uses Object for the same
         * name, so an unset value reads as 0.0f rather than null.
         */
        private float SurroundMonthSales;
        /**
         * uplimit and downlimit are independent ints with no check that one exceeds the other;
         * setting uplimit to 5 and downlimit to 10 is stored exactly as given.
         */
        private int uplimit;
        private int downlimit;
        /**
         * shopSalePrice starts in lower case, unlike most fields, and its accessors are
         * getShopSalePrice and setShopSalePrice.
         */
        private float shopSalePrice;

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

        public float getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(float shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        /**
         * These two fields are declared after some methods but are ordinary instance fields; their
         * position in the class body changes neither their defaults nor their access.
         */
        private int BaoHuoNum;
        private int isoperate;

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

        public float getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(float PromotionalPrice) {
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

        /**
         * The parameter name differs from the field only in case, so the bare assignment targets
         * the field; if the parameter were renamed to match the field exactly, this line would
         * assign the parameter to itself and the field would stay unchanged.
         */
        public void setSurroundSalePrice(float surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        public float getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(float surroundDailSales) {
            SurroundDailSales = surroundDailSales;
        }

        public float getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(float surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        /**
         * This uses the same case-only difference as setSurroundSalePrice, and the field receives
         * the value because the names do not collide.
         */
        public void setBaoHuoNum(int baoHuoNum) {
            BaoHuoNum = baoHuoNum;
        }

        public int getIsoperate() {
            return isoperate;
        }

        /**
         * Here the parameter shares the field's exact name, so the this qualifier is what makes
         * the assignment reach the field.
         */
        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }
    }
}
