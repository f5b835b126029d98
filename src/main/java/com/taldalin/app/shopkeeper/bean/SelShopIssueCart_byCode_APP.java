/*
 * Models a list response with a code string, a message, a record count and a list of result rows.
 * Each row carries cart, shop, operator, pricing and quantity fields for one entry, with old and
 * current price and quantity kept side by side. Data goes in through the setters and comes back
 * through the getters. Only getProductNameS and getBillNo rewrite what they return, turning null
 * into an empty string, and getProductNameS also trims. RecordCount is set on its own, and nothing
 * here ties it to the size of Result.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SelShopIssueCart_byCode_APP {

    private String Code;
    private String Msg;
    /**
     * A primitive int that reads 0 when unset; setRecordCount assigns it without this. because the
     * parameter name differs from the field in case.
     */
    private int RecordCount;
    /**
     * Null until setResult is called; getResult returns the same list reference, so callers
     * iterating it must check for null, and changes they make reach the bean.
     */
    private List<ResultBaohuoBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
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

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * Row record whose primitive fields read 0 or 0.0 when unset and whose String and Object
     * fields read null, except where the two getters substitute "".
     */
    public static class ResultBaohuoBean {

        private String ID;
        private String ShipTime;
        private String CartID;
        private double Price;
        private int Number;
        /**
         * PickingUnits and Number are separate ints; nothing here multiplies them or checks one
         * against the other.
         */
        private int PickingUnits;
        private String MUNIT;
        private String ProductCode;
        private String UserID;
        private String ShopCode;
        private String StoreName;
        private int OperateId;
        private String Operator;
        private String OperateName;
        /**
         * OperateDate is a String here, while OperateResult and UpdateResult are Object, so those
         * two getters hand back whatever value was set without conversion.
         */
        private String OperateDate;
        private Object OperateResult;
        private String EnlargeAddress;
        /**
         * CarateTime is returned exactly as stored, fractional seconds included, since
         * getCarateTime in this class does no trimming.
         */
        private String CarateTime;
        private double xiaoji;
        private String ProductSpecifications;
        private String ProductName;
        /**
         * OldGrantPrice and NowGrantPrice, like OldNumber and Number, are stored independently; no
         * code here compares them or keeps one in step with the other.
         */
        private double OldGrantPrice;
        private double NowGrantPrice;
        private String ProductNameS;
        private String CompanyCode;
        private String IP;
        private String WRH;
        private int OldNumber;
        private Object UpdateResult;
        private String SourceModel;
        private int IsMaxDaily;
        private String BillNo;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getShipTime() {
            return ShipTime;
        }

        public void setShipTime(String ShipTime) {
            this.ShipTime = ShipTime;
        }

        public String getCartID() {
            return CartID;
        }

        public void setCartID(String CartID) {
            this.CartID = CartID;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getMUNIT() {
            return MUNIT;
        }

        public void setMUNIT(String MUNIT) {
            this.MUNIT = MUNIT;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getOperateName() {
            return OperateName;
        }

        public void setOperateName(String OperateName) {
            this.OperateName = OperateName;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public Object getOperateResult() {
            return OperateResult;
        }

        public void setOperateResult(Object OperateResult) {
            this.OperateResult = OperateResult;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
            this.EnlargeAddress = EnlargeAddress;
        }

        public String getCarateTime() {
            return CarateTime;
        }

        public void setCarateTime(String CarateTime) {
            this.CarateTime = CarateTime;
        }

        public double getXiaoji() {
            return xiaoji;
        }

        public void setXiaoji(double xiaoji) {
            this.xiaoji = xiaoji;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getOldGrantPrice() {
            return OldGrantPrice;
        }

        public void setOldGrantPrice(double OldGrantPrice) {
            this.OldGrantPrice = OldGrantPrice;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        /**
         * Returns "" for null and otherwise a trimmed copy, so "  Milk 1L " comes back as "Milk
         * 1L". The stored field keeps its spaces, and a value made only of whitespace comes back
         * as "".
         */
        public String getProductNameS() {
            if (ProductNameS == null) {
                return "";
            }
            return ProductNameS.trim();
        }

        /**
         * Stores the text untrimmed; trimming happens on every read rather than here.
         */
        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getWRH() {
            return WRH;
        }

        public void setWRH(String WRH) {
            this.WRH = WRH;
        }

        public int getOldNumber() {
            return OldNumber;
        }

        public void setOldNumber(int OldNumber) {
            this.OldNumber = OldNumber;
        }

        public Object getUpdateResult() {
            return UpdateResult;
        }

        public void setUpdateResult(Object UpdateResult) {
            this.UpdateResult = UpdateResult;
        }

        public String getSourceModel() {
            return SourceModel;
        }

        public void setSourceModel(String SourceModel) {
            this.SourceModel = SourceModel;
        }

        /**
         * IsMaxDaily is an int, not a boolean, so it reads 0 when unset and any integer that is
         * set is returned as is.
         */
        public int getIsMaxDaily() {
            return IsMaxDaily;
        }

        public void setIsMaxDaily(int IsMaxDaily) {
            this.IsMaxDaily = IsMaxDaily;
        }

        /**
         * Maps null to "" without trimming, so callers can call string methods on the result; an
         * explicit empty or blank BillNo is returned unchanged.
         */
        public String getBillNo() {
            if (BillNo == null) {
                return "";
            }
            return BillNo;
        }

        /**
         * Null is stored as given; only the getter hides it.
         */
        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }
    }
}
