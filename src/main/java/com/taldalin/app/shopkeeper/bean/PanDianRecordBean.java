/*
 * Holds a reply with a record count, a Code and Msg pair, and a list of ResultBean rows, each a
 * flat set of identifiers, int quantity and double price pairs, and date text. Nothing here ties
 * RecordCount to the size of the Result list, parses the date strings or derives one pair from
 * another; every getter returns what its setter last stored. It has the same outer shape as
 * PandianContent in this package, but its rows keep numbers as int and double where PandianContent
 * keeps them as String.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 盘点记录
 */

public class PanDianRecordBean {

    /**
     * A plain int that defaults to 0 and is set separately from Result, so it can differ from
     * getResult().size(); code that loops over rows should pick one of the two and not assume they
     * match.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Null until setResult is called; the list is stored by reference, so adding to the returned
     * list changes this object's contents.
     */
    private List<ResultBean> Result;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Each quantity field (OldInv, Inv, BepInv, PosInv, NegInv) sits beside a double with the same
     * prefix ending in Price; they are separate fields, so updating a quantity never changes its
     * paired price.
     */
    public static class ResultBean {

        private String ID;
        private String OrderNo;
        /**
         * StoreId is a String and StoreGID an int; they are separate fields and neither is derived
         * from the other.
         */
        private String StoreId;
        private int StoreGID;
        private int OperateId;
        /**
         * Operator and OperateDate are typed Object, so whatever value is stored comes back
         * uncast; a caller must check its runtime type before using it as a string or number.
         */
        private Object Operator;
        private Object OperateDate;
        private int OldInv;
        private double OldPrice;
        private int Inv;
        private double Price;
        private int BepInv;
        private double BepPrice;
        private int PosInv;
        private double PosPrice;
        private int NegInv;
        private double NegPrice;
        private String Cls;
        /**
         * The date fields are kept as raw strings with no parsing or format check, so comparing
         * them as dates needs parsing outside this class.
         */
        private String BeginDate;
        private String EndDate;
        private String Creator;
        private String CreateDate;
        private String SourceModel;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public int getStoreGID() {
            return StoreGID;
        }

        public void setStoreGID(int StoreGID) {
            this.StoreGID = StoreGID;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public Object getOperator() {
            return Operator;
        }

        public void setOperator(Object Operator) {
            this.Operator = Operator;
        }

        public Object getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(Object OperateDate) {
            this.OperateDate = OperateDate;
        }

        public int getOldInv() {
            return OldInv;
        }

        public void setOldInv(int OldInv) {
            this.OldInv = OldInv;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public int getInv() {
            return Inv;
        }

        public void setInv(int Inv) {
            this.Inv = Inv;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getBepInv() {
            return BepInv;
        }

        public void setBepInv(int BepInv) {
            this.BepInv = BepInv;
        }

        public double getBepPrice() {
            return BepPrice;
        }

        public void setBepPrice(double BepPrice) {
            this.BepPrice = BepPrice;
        }

        public int getPosInv() {
            return PosInv;
        }

        public void setPosInv(int PosInv) {
            this.PosInv = PosInv;
        }

        public double getPosPrice() {
            return PosPrice;
        }

        public void setPosPrice(double PosPrice) {
            this.PosPrice = PosPrice;
        }

        public int getNegInv() {
            return NegInv;
        }

        public void setNegInv(int NegInv) {
            this.NegInv = NegInv;
        }

        public double getNegPrice() {
            return NegPrice;
        }

        public void setNegPrice(double NegPrice) {
            this.NegPrice = NegPrice;
        }

        public String getCls() {
            return Cls;
        }

        public void setCls(String Cls) {
            this.Cls = Cls;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getSourceModel() {
            return SourceModel;
        }

        public void setSourceModel(String SourceModel) {
            this.SourceModel = SourceModel;
        }
    }
}
