/*
 * Holds one response made of a status code, a message and a single product detail record in
 * ResultBean. It only stores values. Each getter returns its field as stored, and each setter
 * overwrites it with no check, conversion or copy, so any validation belongs to the code that
 * reads it. Numeric fields that are never set keep Java's defaults of 0 or 0.0, and String and
 * Object fields stay null. A reader therefore cannot tell an unset number from a real zero.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * The three envelope fields are independent. Nothing ties Code or Msg to whether Result is
 * present, so callers must null-check Result before reading any product field.
 */
public class YearGoodsDetailBean {

    /**
     * Null until setResult is called. getResult then returns that same instance, so changes made
     * through it are seen by every holder of this bean.
     */
    private ResultBean Result;
    /**
     * Kept as a String, so any comparison against a status must be a textual equals, not a numeric
     * one. It is null when never set.
     */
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
     * Flat record of one product's catalog data, prices, limits and sales figures. Because it is
     * static and nested, it can be created without an outer YearGoodsDetailBean instance.
     */
    public static class ResultBean {

        /**
         * A primitive int, so a missing value reads as 0, the same as an explicit 0.
         */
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
         * Prices and sales figures use double. Adding 0.1 and 0.2 gives 0.30000000000000004, so
         * round before display or equality comparison.
         */
        private double NowGrantPrice;
        private int ValidPeriod;
        private String ThumbnailAddress;
        private String FailureRemarks;
        private double SingleStoreSales;
        private double StoreMonthSales;
        /**
         * This field, the three Surround fields and StockNumber are typed Object and can hold any
         * value, such as a String, a number or a collection. Readers must check the runtime type
         * with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object MonthlySales;
        private Object SurroundSalePrice;
        private Object SurroundDailSales;
        private Object SurroundMonthSales;
        /**
         * NowCeiling and NowLimit are plain ints with no relation enforced between them. The
         * setters accept a limit above the ceiling, or negative values.
         */
        private int NowCeiling;
        private int NowLimit;
        private double SalesPrice;
        private Object StockNumber;
        /**
         * Held as a String with no set of allowed values checked here, and null when unset.
         */
        private String COLDCHAINTYPE;
        /**
         * An int rather than a boolean. Its getter is getIsoperate, so callers read a number, and
         * 0 is also the unset default.
         */
        private int isoperate;
        private String Context;
        /**
         * VipProduct, BaoHuoNum and IsPreOrder are ints that accept any value. If the calling code
         * treats VipProduct or IsPreOrder as flags, it must decide which numbers count as true.
         */
        private int VipProduct;
        private int BaoHuoNum;
        private int IsPreOrder;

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

        public Object getStockNumber() {
            return StockNumber;
        }

        /**
         * Stores whatever object is passed, including null, with no type restriction.
         */
        public void setStockNumber(Object StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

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

        public int getVipProduct() {
            return VipProduct;
        }

        public void setVipProduct(int VipProduct) {
            this.VipProduct = VipProduct;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public int getIsPreOrder() {
            return IsPreOrder;
        }

        public void setIsPreOrder(int IsPreOrder) {
            this.IsPreOrder = IsPreOrder;
        }
    }
}
