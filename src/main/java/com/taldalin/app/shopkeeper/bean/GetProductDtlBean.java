/*
 * Holds a product-detail response: an IsError, Message and Data envelope whose Data is a list of
 * DataBean records. Almost every accessor stores and returns its field unchanged. The one
 * exception is getStockNumber, which turns a missing stock value into an empty string. Compared
 * with GetProductByCodeBean, the record keeps StockNumber as a String and SingleStoreSales as a
 * double rather than an Object, and it adds StoreMonthSales and isoperate.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetProductDtlBean {

    /**
     * Defaults to false until set, so an unset flag reads as no error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs; the getter returns the same list reference, not a copy.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * With no declared constructor every field starts at its Java default, and StockNumber starts
     * null, which its getter reports as "".
     */
    public static class DataBean {

        private int GID;
        private String ProductCode;
        private String ProductClassID;
        private String ProductName;
        private String Barcode;
        private String ProductSpecifications;
        private int PickingUnits;
        private String MUnit;
        private String BrandCode;
        private String SalesSpecification;
        /**
         * NowGrantPrice and SalesPrice are doubles, so summed decimal prices can show rounding,
         * e.g. 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double NowGrantPrice;
        private int ValidPeriod;
        private String ThumbnailAddress;
        private String FailureRemarks;
        /**
         * SingleStoreSales and StoreMonthSales default to 0.0, so an unset value cannot be told
         * apart from a real zero.
         */
        private double SingleStoreSales;
        private double StoreMonthSales;
        /**
         * The remaining Object-typed sales fields hold whatever runtime type was set; check it
         * before casting to avoid ClassCastException.
         */
        private Object MonthlySales;
        private Object SurroundSalePrice;
        private Object SurroundDailSales;
        private Object SurroundMonthSales;
        private int NowCeiling;
        private int NowLimit;
        private double SalesPrice;
        /**
         * Kept as a String so an absent value can be null; the getter below hides that case from
         * callers.
         */
        private String StockNumber;
        private String COLDCHAINTYPE;
        /**
         * Lowercase unlike the other fields, so its accessors are getIsoperate and setIsoperate;
         * renaming the field renames them too.
         */
        private int isoperate;
        private String Context;
        private int VipProduct;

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

        public String getProductClassID() {
            return ProductClassID;
        }

        public void setProductClassID(String ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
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

        public String getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(String BrandCode) {
            this.BrandCode = BrandCode;
        }

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public int getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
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

        public Object getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(Object MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public Object getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(Object SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public Object getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(Object SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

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

        public int getNowLimit() {
            return NowLimit;
        }

        public void setNowLimit(int NowLimit) {
            this.NowLimit = NowLimit;
        }

        public double getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(double SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        /**
         * For example, after setStockNumber(null) this returns "", so callers can call length() or
         * equals() without a null check; a stored "" and a stored null read the same.
         */
        public String getStockNumber() {
            //有可能返回null
            return StockNumber==null?"":StockNumber;
        }

        /**
         * Stores the argument as given, null included; the null-to-empty mapping happens only on
         * read.
         */
        public void setStockNumber(String StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

        /**
         * Plain int defaulting to 0 when never set, with no range check on what the setter
         * accepts.
         */
        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        /**
         * An int rather than a boolean, so callers decide which values count; unset reads as 0.
         */
        public int getVipProduct() {
            return VipProduct;
        }

        public void setVipProduct(int VipProduct) {
            this.VipProduct = VipProduct;
        }
    }
}
