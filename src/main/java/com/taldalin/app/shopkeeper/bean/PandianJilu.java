/*
 * Carries a paged reply: a RecordCount, a Code and Msg pair, and a list of ResultBean records.
 * Each record holds quantities and prices under several labels, together with an operator id and
 * dates. Quantities are ints and every price is a double, so each Inv field has a matching Price
 * field of the other type. The class only stores values, and nothing keeps RecordCount equal to
 * the size of Result.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PandianJilu {

    /**
     * RecordCount is stored apart from Result, so it may differ from Result.size(). An unset count
     * reads 0.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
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

    public static class ResultBean {

        private String ID;
        /**
         * Named OrderNo with a capital N, unlike Orderno in PandianListBean.ResultBean, so the
         * getter is getOrderNo here and getOrderno there.
         */
        private String OrderNo;
        private int OperateId;
        /**
         * OperateDate and CreateDate are kept as raw strings, with no date parsing or format check
         * here.
         */
        private String OperateDate;
        /**
         * OldInv and OldPrice sit beside Inv and Price. Each pair is an int count with a double
         * price, for example Inv 3 with Price 2.5, and the class computes no difference between
         * the pairs.
         */
        private int OldInv;
        private double OldPrice;
        private int Inv;
        private double Price;
        /**
         * BepInv, PosInv and NegInv follow the same int-plus-double pattern with BepPrice,
         * PosPrice and NegPrice. None is derived from the others.
         */
        private int BepInv;
        private double BepPrice;
        private int PosInv;
        private double PosPrice;
        private int NegInv;
        private double NegPrice;
        /**
         * Cls is a plain string, and no set of allowed values is checked here.
         */
        private String Cls;
        private String CreateDate;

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

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
