/*
 * Carries a result envelope made of a Code string, a Msg string, a RecordCount and a list of
 * ResultBean rows. Each row is a flat set of product, price, sales, limit and operator fields.
 * Neither class computes or checks anything: every getter returns its field as stored and every
 * setter overwrites it. The only logic is in the two toString methods, which nest, so printing the
 * envelope prints each row through ResultBean.toString. No call order is required. An instance
 * never filled in returns null for its strings and list and zero for its numbers.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**保货搜索搜索结果返回数据bean
 */
public class BaoHuoDetailBean {

    private String Code;
    private String Msg;
    /**
     * RecordCount is a separate number from Result, and nothing here keeps the two in step, so a
     * count of 30 can sit beside a list of 10 rows; callers cannot assume it equals
     * getResult().size().
     */
    private int RecordCount;
    /**
     * The list is stored and returned by reference, so a caller that changes the returned list
     * changes this bean's contents; it stays null until setResult is called.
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

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null Code prints as Code='null'. The list part
        // uses the list's own toString, which prints each element through ResultBean.toString, and
        // a null list prints as Result=null.
        return "BaoHuoDetailBean{" +
                "Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                ", RecordCount=" + RecordCount +
                ", Result=" + Result +
                '}';
    }

    /**
     * One row per item; primitive fields read as 0 or 0.0 when never set, so a getter cannot tell
     * an absent value from a real zero, while String fields stay null.
     */
    public static class ResultBean {

        private String Barcode;
        private String EightCode;
        private String FailureRemarks;
        private int GID;
        private int Inventory;
        private String MUnit;
        /**
         * Prices and sales here are double, while BaoHuoSeekResultBean and BaoHuoRecordBean hold
         * same-named values as float, so copying a value from this row into those needs a cast to
         * float and may round it.
         */
        private double NowGrantPrice;
        private int PickingUnits;
        private String ProductCode;
        private String ProductName;
        private String ProductSpecifications;
        private String SalesSpecification;
        private String SevenCode;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        private double SurroundSalePrice;
        private String ThumbnailAddress;
        /**
         * Nothing here checks that downlimit stays at or below uplimit; both setters accept any
         * int, including negatives.
         */
        private int downlimit;
        private double shopSalePrice;
        private int uplimit;
        /**
         * The five fields from here down have setters whose parameters start with a lower-case
         * letter, which is why they assign without this; renaming a parameter to match its field
         * exactly would make the assignment write the parameter to itself and leave the field
         * unset.
         */
        private String ShopCode;//店铺编号
        private String UserIP;//IP地址
        private String UserID;//操作工号
        /**
         * Number is a String here, whereas BaoHuoRecordBean keeps its Number as an int, so moving
         * the value between them needs parsing, which throws NumberFormatException on non-numeric
         * text.
         */
        private String Number;//建议互保货量
        private String BaoHuoModule;//进入搜索界面模块

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getEightCode() {
            return EightCode;
        }

        public void setEightCode(String EightCode) {
            this.EightCode = EightCode;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String FailureRemarks) {
            this.FailureRemarks = FailureRemarks;
        }

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public int getInventory() {
            return Inventory;
        }

        public void setInventory(int Inventory) {
            this.Inventory = Inventory;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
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

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public String getSevenCode() {
            return SevenCode;
        }

        public void setSevenCode(String SevenCode) {
            this.SevenCode = SevenCode;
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

        public double getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(double SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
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

        public int getUplimit() {
            return uplimit;
        }

        public void setUplimit(int uplimit) {
            this.uplimit = uplimit;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String shopCode) {
            ShopCode = shopCode;
        }

        public String getUserIP() {
            return UserIP;
        }

        public void setUserIP(String userIP) {
            UserIP = userIP;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public String getBaoHuoModule() {
            return BaoHuoModule;
        }

        public void setBaoHuoModule(String baoHuoModule) {
            BaoHuoModule = baoHuoModule;
        }

        @Override
        public String toString() {
            // Prints only the twenty fields from Barcode through uplimit; ShopCode, UserIP,
            // UserID, Number and BaoHuoModule do not appear, so a logged row will not show them
            // even when they are set.
            return "ResultBean{" +
                    "Barcode='" + Barcode + '\'' +
                    ", EightCode='" + EightCode + '\'' +
                    ", FailureRemarks='" + FailureRemarks + '\'' +
                    ", GID=" + GID +
                    ", Inventory=" + Inventory +
                    ", MUnit='" + MUnit + '\'' +
                    ", NowGrantPrice=" + NowGrantPrice +
                    ", PickingUnits=" + PickingUnits +
                    ", ProductCode='" + ProductCode + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductSpecifications='" + ProductSpecifications + '\'' +
                    ", SalesSpecification='" + SalesSpecification + '\'' +
                    ", SevenCode='" + SevenCode + '\'' +
                    ", SurroundDailSales=" + SurroundDailSales +
                    ", SurroundMonthSales=" + SurroundMonthSales +
                    ", SurroundSalePrice=" + SurroundSalePrice +
                    ", ThumbnailAddress='" + ThumbnailAddress + '\'' +
                    ", downlimit=" + downlimit +
                    ", shopSalePrice=" + shopSalePrice +
                    ", uplimit=" + uplimit +
                    '}';
        }
    }
}
