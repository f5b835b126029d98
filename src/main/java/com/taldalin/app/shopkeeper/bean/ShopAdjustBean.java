/*
 * Models a response with a code string, a message and a single result record describing one
 * product: identifiers, naming, packaging, prices, sales figures, ordering bounds and stock.
 * Values are stored and read through plain setters and getters with no defaults or conversion.
 * Both classes override toString to print every field. The outer toString embeds the result
 * record's own string, so a single call on ShopAdjustBean prints the whole nested object.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * Outer holder whose Result carries one product record, not a list.
 */
public class ShopAdjustBean {

    /**
     * Null until setResult runs, and getResult returns it without any default, so callers must
     * check it before reading product fields.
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
     * Concatenation calls Result.toString() when Result is set and writes the text null when it is
     * not. Code and Msg are wrapped in single quotes, so a null Code prints as Code='null' and
     * cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "ShopAdjustBean{" +
                "Result=" + Result +
                ", Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                '}';
    }

    /**
     * Every numeric field is a primitive, so a product with no value set for, say, StockNumber
     * reads 0 rather than signalling absence; String fields and MonthlySales read null.
     */
    public static class ResultBean {

        /**
         * GID is a primitive int, so 0 is both its unset value and a possible real value.
         */
        private int GID;
        private String ProductCode;
        private String ProductClassID;
        private String ProductName;
        private String Barcode;
        private String ProductSpecifications;
        /**
         * PickingUnits is an int while MUnit holds its text separately; no code here joins the
         * two.
         */
        private int PickingUnits;
        private String MUnit;
        private String BrandCode;
        private String SalesSpecification;
        /**
         * NowGrantPrice and SalesPrice are doubles, so arithmetic on them carries binary rounding:
         * 0.1 + 0.2 gives 0.30000000000000004, and totals built from them need rounding before
         * display.
         */
        private double NowGrantPrice;
        private int ValidPeriod;
        /**
         * ThumbnailAddress is kept as the text that was set; nothing here checks its form.
         */
        private String ThumbnailAddress;
        private String FailureRemarks;
        private double SingleStoreSales;
        private double StoreMonthSales;
        /**
         * MonthlySales is typed Object, unlike the double sales fields around it, so
         * getMonthlySales returns whatever was set and toString prints it through that object's
         * own toString.
         */
        private Object MonthlySales;
        private double SurroundSalePrice;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        /**
         * NowCeiling and NowLimit are independent ints; nothing here checks that one is above the
         * other or that either bounds a quantity.
         */
        private int NowCeiling;
        private int NowLimit;
        private double SalesPrice;
        private int StockNumber;
        /**
         * COLDCHAINTYPE is a plain String; no code here limits which values it may hold.
         */
        private String COLDCHAINTYPE;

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

        /**
         * Lists the fields in declaration order, quoting String fields and leaving numbers and
         * MonthlySales unquoted. Doubles go through Double.toString, so 12.5 prints as 12.5 and
         * 12345678.0 prints as 1.2345678E7. A field added to the class is not printed until it is
         * also added here.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "GID=" + GID +
                    ", ProductCode='" + ProductCode + '\'' +
                    ", ProductClassID='" + ProductClassID + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", Barcode='" + Barcode + '\'' +
                    ", ProductSpecifications='" + ProductSpecifications + '\'' +
                    ", PickingUnits=" + PickingUnits +
                    ", MUnit='" + MUnit + '\'' +
                    ", BrandCode='" + BrandCode + '\'' +
                    ", SalesSpecification='" + SalesSpecification + '\'' +
                    ", NowGrantPrice=" + NowGrantPrice +
                    ", ValidPeriod=" + ValidPeriod +
                    ", ThumbnailAddress='" + ThumbnailAddress + '\'' +
                    ", FailureRemarks='" + FailureRemarks + '\'' +
                    ", SingleStoreSales=" + SingleStoreSales +
                    ", StoreMonthSales=" + StoreMonthSales +
                    ", MonthlySales=" + MonthlySales +
                    ", SurroundSalePrice=" + SurroundSalePrice +
                    ", SurroundDailSales=" + SurroundDailSales +
                    ", SurroundMonthSales=" + SurroundMonthSales +
                    ", NowCeiling=" + NowCeiling +
                    ", NowLimit=" + NowLimit +
                    ", SalesPrice=" + SalesPrice +
                    ", StockNumber=" + StockNumber +
                    ", COLDCHAINTYPE='" + COLDCHAINTYPE + '\'' +
                    '}';
        }
    }
}
