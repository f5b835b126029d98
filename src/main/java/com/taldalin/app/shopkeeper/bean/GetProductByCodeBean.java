/*
 * Holds a response whose Data is a list of flat DataBean product records, wrapped in the same
 * IsError, Message and Data envelope shape as the order evaluation holder. Each DataBean accessor
 * stores or returns one field unchanged. Prices are doubles and counts and ids are ints. The seven
 * sales-related fields are typed Object, so their runtime type depends on whatever set them.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetProductByCodeBean {

    /**
     * Defaults to false, so a response that never sets it reads as not an error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData is called; a null list and an empty list are distinct states, and getData
     * hands back the stored reference, so changes made through it affect this object.
     */
    private List<DataBean> Data;

    /**
     * The boolean is-prefix convention applied to the field IsError gives the name isIsError.
     */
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
     * No constructor is declared, so Java's no-arg one starts every field at its default: 0 for
     * ints, 0.0 for doubles, null for Strings and Objects.
     */
    public static class DataBean {

        private int GID;
        private String ProductCode;
        private String ProductName;
        private String ProductSpecifications;
        private String ProductClassID;
        /**
         * NowGrantPrice and SalesPrice are doubles, so decimal amounts are binary approximations;
         * for example 0.1 + 0.2 evaluates to 0.30000000000000004, which matters when summing or
         * comparing prices.
         */
        private double NowGrantPrice;
        private String MUnit;
        private String SalesSpecification;
        private int ValidPeriod;
        private String Barcode;
        private int PickingUnits;
        private String BrandCode;
        private String FailureRemarks;
        /**
         * StockNumber is an int here, while GetProductDtlBean keeps a field of the same name as a
         * String, so moving values between the two needs a conversion.
         */
        private int StockNumber;
        private String COLDCHAINTYPE;
        private double SalesPrice;
        private int NowLimit;
        private int NowCeiling;
        private String Context;
        private String ThumbnailAddress;
        /**
         * VipProduct is an int rather than a boolean, so any integer is stored as given and
         * callers decide which values count.
         */
        private int VipProduct;
        /**
         * These seven fields are typed Object, so the getters return whatever was set, possibly
         * null; callers must test the runtime type before casting, since a wrong cast throws
         * ClassCastException.
         */
        private Object SurroundSalePrice;
        private Object SurroundDailSales;
        private Object SurroundMonthSales;
        private Object SingleStoreSales;
        private Object MonthlySales;
        private Object CircleSale;
        private Object CircleAdd;

        /**
         * Each accessor pair from here on reads or writes a single field with no check or
         * conversion, and a later set replaces an earlier value.
         */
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

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getProductClassID() {
            return ProductClassID;
        }

        public void setProductClassID(String ProductClassID) {
            this.ProductClassID = ProductClassID;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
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

        public int getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getBrandCode() {
            return BrandCode;
        }

        public void setBrandCode(String BrandCode) {
            this.BrandCode = BrandCode;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String FailureRemarks) {
            this.FailureRemarks = FailureRemarks;
        }

        public int getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(int StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

        public double getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(double SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public int getNowLimit() {
            return NowLimit;
        }

        public void setNowLimit(int NowLimit) {
            this.NowLimit = NowLimit;
        }

        public int getNowCeiling() {
            return NowCeiling;
        }

        public void setNowCeiling(int NowCeiling) {
            this.NowCeiling = NowCeiling;
        }

        public String getContext() {
            return Context;
        }

        public void setContext(String Context) {
            this.Context = Context;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public int getVipProduct() {
            return VipProduct;
        }

        public void setVipProduct(int VipProduct) {
            this.VipProduct = VipProduct;
        }

        /**
         * Returns the stored Object as is; a caller expecting a number should check instanceof
         * first.
         */
        public Object getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(Object SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        /**
         * The spelling SurroundDailSales is part of the accessor names, so renaming the field also
         * changes what callers call.
         */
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

        public Object getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(Object SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public Object getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(Object MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public Object getCircleSale() {
            return CircleSale;
        }

        public void setCircleSale(Object CircleSale) {
            this.CircleSale = CircleSale;
        }

        public Object getCircleAdd() {
            return CircleAdd;
        }

        public void setCircleAdd(Object CircleAdd) {
            this.CircleAdd = CircleAdd;
        }
    }
}
