/*
 * Holds a decoded response in a Code/Msg/Result shape with a RecordCount, where Result is a list
 * of per-product records carrying prices, quantities, operator details and status text. Unlike the
 * IsError-flag responses, this one has no boolean status, only Code, held as a String. Values pass
 * through unchanged, prices and subtotals as float and timestamps as raw text, so any parsing or
 * rounding falls to the caller.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetCutRateRecordBean {


    /**
     * Code : 1
     * Msg :
     * Result : [{"ID":14,"ProductCode":"004612","Name":null,"ProductNameS":null,"PickingUnits":6,
     * "SPEC":null,"Price":11.8,"NowGrantPrice":11.22,"Number":0,"xiaoji":0,"Expr1":"13800000000",
     * "UserID":"999999","CarateTime":"/Date(1510820742853+0800)/",
     * "OperateId":6,"OperateStatus":"平台炒价提交成功！","OperateDate":"/Date(1510820764317+0800)/","Remark":"","WRH":"1"}]
     * RecordCount : 1
     */

    private String Code;
    /**
     * Code is a String even though the sample's value is 1, so compare it with equals("1") rather
     * than against the int 1.
     */
    private String Msg;
    /**
     * RecordCount comes from the response and is not derived from Result; nothing checks that the
     * two agree.
     */
    private int RecordCount;
    private List<ResultBaohuoBean> Result;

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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * One record in Result. Name, ProductNameS and SPEC are null in the sample, so their getters
     * can return null.
     */
    public static class ResultBaohuoBean {
        /**
         * ID : 14
         * ProductCode : 004612
         * Name : null
         * ProductNameS : null
         * PickingUnits : 6
         * SPEC : null
         * Price : 11.8
         * NowGrantPrice : 11.22
         * Number : 0
         * xiaoji : 0.0
         * Expr1 : 13800000000
         * UserID : 999999
         * CarateTime : /Date(1510820742853+0800)/
         * OperateId : 6
         * OperateStatus : 平台炒价提交成功！
         * OperateDate : /Date(1510820764317+0800)/
         * Remark :
         * WRH : 1
         */

        private int ID;
        /**
         * Kept as text so the leading zeros in the sample's "004612" survive; as an int it would
         * read 4612.
         */
        private String ProductCode;
        private String Name;
        private String ProductNameS;
        private int PickingUnits;
        private String SPEC;
        /**
         * Prices are float: 11.22f is stored as about 11.2200003 and 11.8f as about 11.8000002.
         * Equality tests against decimal literals or long sums can drift, so format with fixed
         * decimals for display.
         */
        private float Price;
        private float NowGrantPrice;
        private int Number;
        /**
         * Also a float, and stored as given rather than computed. The bean never recomputes it
         * when Price or Number change.
         */
        private float xiaoji;
        private String Expr1;
        private String UserID;
        /**
         * CarateTime and OperateDate arrive as raw text of the form /Date(number+offset)/ and stay
         * that way, so building a date from them means parsing that wrapper first.
         */
        private String CarateTime;
        /**
         * An int, 6 in the sample, that comes paired with OperateStatus text; nothing here keeps
         * the two consistent.
         */
        private int OperateId;
        private String OperateStatus;
        private String OperateDate;
        private String Remark;
        /**
         * A String here, matching the String WRH in EventBusGetRecord, so values pass between them
         * without conversion.
         */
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
