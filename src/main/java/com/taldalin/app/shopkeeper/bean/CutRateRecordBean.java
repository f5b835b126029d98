/*
 * Holds a Code, a Msg, a record count and a list of ResultBaohuoBean rows, each with product
 * identifiers, names, a quantity, three float amounts and operation details. Every accessor stores
 * or returns its field unchanged with no defaults, so unset strings read null and unset numbers
 * read 0. The rows are independent of one another, and nothing in the outer object is derived from
 * them.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CutRateRecordBean {

    private String Code;
    private String Msg;
    /**
     * Separate from Result; nothing here checks it against the list size, and it reads 0 when
     * unset.
     */
    private int RecordCount;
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
     * Another class with the simple name ResultBaohuoBean; its fields differ from those in
     * CutRateProductBean, so the two are not interchangeable.
     */
    public static class ResultBaohuoBean {

        private int ID;
        private String ProductCode;
        private String Name;
        private String ProductNameS;
        private int PickingUnits;
        private String SPEC;
        /**
         * Price, NowGrantPrice and xiaoji are floats, unlike the String prices in
         * CutRateProductBean, so they default to 0 and carry float rounding: 0.1f is stored as the
         * nearest binary float, not exactly 0.1.
         */
        private float Price;
        private float NowGrantPrice;
        /**
         * Number and xiaoji are set independently; nothing here keeps xiaoji in step with Number
         * or the prices, so a row can hold Number 3, Price 2.5 and xiaoji 0 if only the first two
         * were set.
         */
        private int Number;
        private float xiaoji;
        private String Expr1;
        private String UserID;
        /**
         * Stored and returned as given; unlike the date getters in BorrowReturnBoxOrdersBean, it
         * gets no T replacement or placeholder.
         */
        private String CarateTime;
        /**
         * An int, so an unset id reads 0 and cannot be told apart from an explicit 0, while
         * OperateStatus and OperateDate beside it read null.
         */
        private int OperateId;
        private String OperateStatus;
        private String OperateDate;
        private String Remark;
        private String WRH;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        public String getSPEC() {
            return SPEC;
        }

        public void setSPEC(String SPEC) {
            this.SPEC = SPEC;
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

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public float getXiaoji() {
            return xiaoji;
        }

        public void setXiaoji(float xiaoji) {
            this.xiaoji = xiaoji;
        }

        public String getExpr1() {
            return Expr1;
        }

        public void setExpr1(String Expr1) {
            this.Expr1 = Expr1;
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

        public String getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(String OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getWRH() {
            return WRH;
        }

        public void setWRH(String WRH) {
            this.WRH = WRH;
        }
    }
}
