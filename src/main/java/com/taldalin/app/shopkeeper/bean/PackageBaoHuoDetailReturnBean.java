/*
 * Stores a Code and Msg pair with a list of product lines. Each ResultBean pairs identifiers and a
 * unit with a count, three price figures, a required marker, and sales and stock figures. The
 * outer getter and setter hand the Result list over by reference, so a caller that edits the list
 * edits this object's data. No method checks or converts any value, and each field keeps exactly
 * what was set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PackageBaoHuoDetailReturnBean {

    private String Code;
    private String Msg;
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

    public static class ResultBean {

        /**
         * ID and ProductCode are separate strings, and nothing ties one to the other.
         */
        private String ID;
        private String ProductCode;
        private String ProductName;
        private String MUnit;
        /**
         * Quantity is a whole number, while StockNumber and both sales fields are doubles and may
         * carry fractions.
         */
        private int Quantity;
        /**
         * WHSPRC, NowGrantPrice and RTLPRC are three separate doubles, each 0.0 until set. Nothing
         * here relates one to another.
         */
        private double WHSPRC;
        private double NowGrantPrice;
        private double RTLPRC;
        /**
         * IsRequired is an int, not a boolean, so callers compare it with a number. Until it is
         * set it holds 0.
         */
        private int IsRequired;
        private double MonthlySales;
        private double SigleStoreSales;
        private double StockNumber;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getSigleStoreSales() {
            return SigleStoreSales;
        }

        public void setSigleStoreSales(double SigleStoreSales) {
            this.SigleStoreSales = SigleStoreSales;
        }

        public double getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(double StockNumber) {
            this.StockNumber = StockNumber;
        }
    }
}
