/*
 * Holds a status code, a message and a list of product-detail rows, each a ResultBean with
 * identifiers, quantities, prices and sales figures. All members are plain fields with getters and
 * setters, with no validation or derived values. Getters return what was last set or the Java
 * default. Unlike PackageBaoHuoRecordBean it has no record count, so the only size available is
 * that of the Result list.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PackageBaoHuoWeiProDetailBean {

    private String Code;
    private String Msg;
    /**
     * Null until setResult runs. setResult keeps the caller's list reference rather than a copy.
     */
    private List<ResultBean> Result;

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

    /**
     * One product row. It is a static nested class, so it needs no outer instance.
     */
    public static class ResultBean {

        private String ID;
        /**
         * CartID and ID are separate Strings. Nothing here ties one to the other.
         */
        private String CartID;
        private String ProductCode;
        private String ProductName;
        private String MUnit;
        /**
         * Quantity and QuantitySum are separate ints. No method computes the sum from the
         * quantity, so both must be set explicitly, and both read 0 when unset.
         */
        private int Quantity;
        private int QuantitySum;
        /**
         * The three prices are doubles stored independently. Nothing here relates NowGrantPrice to
         * WHSPRC or RTLPRC.
         */
        private double WHSPRC;
        private double NowGrantPrice;
        private double RTLPRC;
        /**
         * An int rather than a boolean, so it holds any integer the setter receives. The caller
         * decides which values count as required.
         */
        private int IsRequired;
        private String CompanyCode;
        private String GoodsCode;
        private String GoodsTime;
        /**
         * Sales and stock figures are doubles, so round or compare with a tolerance rather than
         * testing for exact equality.
         */
        private double MonthlySales;
        private double SingleStoreSales;
        private double StockNumber;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCartID() {
            return CartID;
        }

        public void setCartID(String CartID) {
            this.CartID = CartID;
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

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getQuantitySum() {
            return QuantitySum;
        }

        public void setQuantitySum(int QuantitySum) {
            this.QuantitySum = QuantitySum;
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

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public double getRTLPRC() {
            return RTLPRC;
        }

        public void setRTLPRC(double RTLPRC) {
            this.RTLPRC = RTLPRC;
        }

        public int getIsRequired() {
            return IsRequired;
        }

        public void setIsRequired(int IsRequired) {
            this.IsRequired = IsRequired;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getGoodsTime() {
            return GoodsTime;
        }

        public void setGoodsTime(String GoodsTime) {
            this.GoodsTime = GoodsTime;
        }

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public double getStockNumber() {
            return StockNumber;
        }

        /**
         * Stores the value as given, including negatives. No range check is made.
         */
        public void setStockNumber(double StockNumber) {
            this.StockNumber = StockNumber;
        }
    }
}
