/*
 * Holds a response envelope: a record count, a code string, a message string and a list of nested
 * item records, each a mutable bean of product, price, stock, limit and sales fields. Both classes
 * only store and return values, with one exception: the product-name getter turns null into an
 * empty string and trims what it returns. Nothing ties RecordCount to the list's size or keeps the
 * item sums in step with the per-item values, so whoever fills these objects must set every field
 * consistently.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * Fields start at Java defaults until set: 0 for RecordCount, and null for Code, Msg and Result,
 * so callers should check Result for null before iterating.
 */
public class GetCheapPromotionalByShop_APP {

    /**
     * Kept separately from Result, so it may differ from the list's size and no setter here keeps
     * the two in step.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getResult, and the reverse.
     */
    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * Static nested class, so items can be created without an outer envelope instance.
     */
    public static class ResultBaohuoBean {

        private String ID;
        private int BaoHuoNumSum;//购买数量之和
        private double jinmoenySum;//进价 之和
        /**
         * Stored as given rather than computed here, so changing the quantity or price fields
         * leaves this total unchanged.
         */
        private double BHmoenySum;//进价*购买数量 之和
        private double NewMoeny;//最终进价合计(新)

        /**
         * No setter validates any field of the item, so every getter except the product-name one
         * returns exactly what was last set, or the Java default.
         */
        private String Issue;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getBaoHuoNumSum() {
            return BaoHuoNumSum;
        }

        public void setBaoHuoNumSum(int baoHuoNumSum) {
            BaoHuoNumSum = baoHuoNumSum;
        }

        public double getJinmoenySum() {
            return jinmoenySum;
        }

        public void setJinmoenySum(double jinmoenySum) {
            this.jinmoenySum = jinmoenySum;
        }

        public double getBHmoenySum() {
            return BHmoenySum;
        }

        public void setBHmoenySum(double BHmoenySum) {
            this.BHmoenySum = BHmoenySum;
        }

        public double getNewMoeny() {
            return NewMoeny;
        }

        public void setNewMoeny(double newMoeny) {
            NewMoeny = newMoeny;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String issue) {
            Issue = issue;
        }

        /**
         * GID is an int kept apart from the String ID above, and neither setter checks or updates
         * the other.
         */
        private int GID;
        private String ProductCode;
        private String Barcode;
        private String ProductNameS;
        private String MUnit;
        private String CompanyCode;
        private double WHSPRC;
        private double NowGrantPrice;
        private int MaxNum;
        private int MinNum;
        private int Stock;
        /**
         * Held apart from Stock, and setCurrentStock writes only this field even though its
         * parameter is named stock.
         */
        private int CurrentStock;//当前该商品的可用数量
        /**
         * Typed Object, like LableName, SortOrder, SurroundMonthSales and SurroundSalePrice, so
         * callers must check the runtime type before casting.
         */
        private Object SurplusStock;
        private double Discount;
        //折扣
        private double OfferAmount;
        //进价折让金额
        private String ThumbnailAddress;
        private int PickingUnits;
        private Object LableName;
        private String FailureRemarks;

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        /**
         * Never returns null: a null name yields "", and any other value is trimmed, for example "
         * Milk " gives "Milk".
         */
        public String getProductNameS() {
            if(ProductNameS == null){
                return "";
            }else{
                return ProductNameS.trim();
            }
        }

        /**
         * Stores the raw value, so the untrimmed text is kept and the trim is repeated on each
         * get.
         */
        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public double getWHSPRC() {
            return WHSPRC;
        }

        public void setWHSPRC(double WHSPRC) {
            this.WHSPRC = WHSPRC;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double nowGrantPrice) {
            NowGrantPrice = nowGrantPrice;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }

        public int getMinNum() {
            return MinNum;
        }

        public void setMinNum(int MinNum) {
            this.MinNum = MinNum;
        }

        public int getStock() {
            return Stock;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public int getCurrentStock() {
            return CurrentStock;
        }

        /**
         * Despite the parameter name, this sets CurrentStock and leaves Stock unchanged.
         */
        public void setCurrentStock(int stock) {
            this.CurrentStock = stock;
        }

        public Object getSurplusStock() {
            return SurplusStock;
        }

        public void setSurplusStock(Object surplusStock) {
            SurplusStock = surplusStock;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public double getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(double offerAmount) {
            OfferAmount = offerAmount;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String thumbnailAddress) {
            this.ThumbnailAddress = thumbnailAddress;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int pickingUnits) {
            PickingUnits = pickingUnits;
        }

        public Object getLableName() {
            return LableName;
        }

        public void setLableName(Object lableName) {
            LableName = lableName;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String failureRemarks) {
            FailureRemarks = failureRemarks;
        }

        /**
         * Returns SortOrder, which is declared after these accessors, and Java allows that.
         */
        public Object getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(Object sortOrder) {
            SortOrder = sortOrder;
        }

        private Object SortOrder;

        private String Remark;
        private double MonthlySales;
        private Object SurroundMonthSales;
        private Object SurroundSalePrice;
        private double shopSalePrice;
        /**
         * No check keeps downlimit at or below uplimit, and both take any int, including
         * negatives.
         */
        private int downlimit;
        private int uplimit;
        /**
         * An int rather than a boolean, so any int value can be stored and callers must decide
         * which values they treat as set.
         */
        private int isoperate;
        private double StoreMonthSales;
        /**
         * A String, so numeric comparisons or arithmetic need parsing first.
         */
        private String Number;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double monthlySales) {
            MonthlySales = monthlySales;
        }

        public Object getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(Object surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }

        public Object getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(Object surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        public double getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(double shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public int getDownlimit() {
            return downlimit;
        }

        public void setDownlimit(int downlimit) {
            this.downlimit = downlimit;
        }

        public int getUplimit() {
            return uplimit;
        }

        public void setUplimit(int uplimit) {
            this.uplimit = uplimit;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        /**
         * May return null if never set, since nothing here gives this field a default.
         */
        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        /**
         * Unlike getProductNameS, this and the other getters do no null or range handling and
         * return the stored value as-is.
         */
        public double getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(double storeMonthSales) {
            this.StoreMonthSales = storeMonthSales;
        }

    }
}
