/*
 * Holds a record count, a code, a message and a list of ResultBaohuoBean rows, each combining
 * product fields, unit and price fields, a count and operator fields. Every field is a plain
 * getter/setter pair with no validation or conversion. The list field is declared after the other
 * accessors, but that order has no effect on behaviour.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetMooncartRecord {

    /**
     * Until set, RecordCount reads 0 and Code, Msg and Result read null; no code here ties
     * RecordCount to Result's size.
     */
    private int RecordCount;
    private String Code;
    private String Msg;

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
     * 数据List
     */
    private List<ResultBaohuoBean> Result;

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    /**
     * The parameter is spelled in lower case, so the bare assignment reaches the field Result. If
     * the parameter were renamed to Result, this line would assign the parameter to itself and
     * leave the field unchanged.
     */
    public void setResult(List<ResultBaohuoBean> result) {
        Result = result;
    }

    /**
     * Each row is flat, with no nested objects, and its getters return the stored values
     * untouched.
     */
    public static class ResultBaohuoBean {

        /**
         * ID and CartID are strings here, so leading zeros or non-numeric ids survive, while
         * OperateId below is an int.
         */
        private String ID;
        private String CartID;
        private String ProductCode;
        private String ProductNameS;
        /**
         * PickingUnits and Number are ints, separate from MUnit, which is kept as text; nothing
         * here multiplies them.
         */
        private int PickingUnits;
        private String MUnit;
        /**
         * Price and NowGrantPrice are floats with about seven significant digits, so a price of
         * 123456.78 is stored as 123456.78125. No rounding or formatting is done in this class.
         */
        private float Price;
        private float NowGrantPrice;
        private String EnlargeAddress;
        private int Number;
        private String UserID;
        /**
         * CarateTime and OperateDate are strings that are never parsed here, so their format is
         * whatever the setter received.
         */
        private String CarateTime;
        private int OperateId;
        private String OperateName;
        private String OperateDate;
        private String OperateResult;
        private String Brand;
        private String BrandLevel;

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

        public String getProductNameS() {
            return ProductNameS;
        }

        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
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

        public float getPrice() {
            return Price;
        }

        public void setPrice(float Price) {
            this.Price = Price;
        }

        public float getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(float NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
            this.EnlargeAddress = EnlargeAddress;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCarateTime() {
            return CarateTime;
        }

        public void setCarateTime(String CarateTime) {
            this.CarateTime = CarateTime;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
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

        public String getOperateResult() {
            return OperateResult;
        }

        public void setOperateResult(String OperateResult) {
            this.OperateResult = OperateResult;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getBrandLevel() {
            return BrandLevel;
        }

        public void setBrandLevel(String BrandLevel) {
            this.BrandLevel = BrandLevel;
        }
    }
}
