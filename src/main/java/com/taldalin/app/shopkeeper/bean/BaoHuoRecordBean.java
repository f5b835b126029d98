/*
 * Carries a result envelope of RecordCount, Code, Msg and a list of ResultBaohuoBean records, each
 * holding product, quantity, price, operator and time fields for one entry. Both classes only
 * store and return what they are given, with no checks, defaults or conversions, and neither
 * overrides toString or implements Serializable.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BaoHuoRecordBean {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Returned by reference and null until set; RecordCount is held apart from it and is never
     * checked against its size.
     */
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

    public static class ResultBaohuoBean {

        private String BaoHuoModule;
        /**
         * CarateTime and OperateDate are kept as raw strings with no parsing, so sorting or
         * comparing by time means parsing them first, in whatever format was stored.
         */
        private String CarateTime;//保货时间
        private String ID;
        private float NowGrantPrice;//限价
        /**
         * Number is an int here but a String in BaoHuoDetailBean.ResultBean, and an unset value
         * reads as 0, the same as a real zero.
         */
        private int Number;//保货数量
        private String OperateDate;
        private int OperateId;
        private String OperateStatus;
        private int PickingUnits;//箱数
        private String ProductCode;//商品代码
        private String ProductNameS;//商品名称
        /**
         * The getter for this boolean is isSourceSystem, following the JavaBeans is-prefix for
         * booleans, so renaming it changes the property name that bean-style tools derive; an
         * unset value reads as false.
         */
        private boolean SourceSystem;
        private String UserID;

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

        public String getBaoHuoModule() {
            return BaoHuoModule;
        }

        public void setBaoHuoModule(String BaoHuoModule) {
            this.BaoHuoModule = BaoHuoModule;
        }

        public boolean isSourceSystem() {
            return SourceSystem;
        }

        public void setSourceSystem(boolean SourceSystem) {
            this.SourceSystem = SourceSystem;
        }

    }
}
