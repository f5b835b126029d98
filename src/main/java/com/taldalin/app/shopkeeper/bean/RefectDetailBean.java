package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class RefectDetailBean {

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

        private String RebateNo;
        private String Munit;
        private String RefundType;
        private String GoodsCode;
        private String RefundGoodsNumber;
        private String ActualRefundGoods;
        private String VerifyState;
        private double PRICE;
        private double TotalPrice;

        public String getRebateNo() {
            return RebateNo;
        }

        public void setRebateNo(String RebateNo) {
            this.RebateNo = RebateNo;
        }

        public String getMunit() {
            return Munit;
        }

        public void setMunit(String Munit) {
            this.Munit = Munit;
        }

        public String getRefundType() {
            return RefundType;
        }

        public void setRefundType(String RefundType) {
            this.RefundType = RefundType;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getRefundGoodsNumber() {
            return RefundGoodsNumber;
        }

        public void setRefundGoodsNumber(String RefundGoodsNumber) {
            this.RefundGoodsNumber = RefundGoodsNumber;
        }

        public String getActualRefundGoods() {
            return ActualRefundGoods;
        }

        public void setActualRefundGoods(String ActualRefundGoods) {
            this.ActualRefundGoods = ActualRefundGoods;
        }

        public String getVerifyState() {
            return VerifyState;
        }

        public void setVerifyState(String VerifyState) {
            this.VerifyState = VerifyState;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "RebateNo='" + RebateNo + '\'' +
                    ", Munit='" + Munit + '\'' +
                    ", RefundType='" + RefundType + '\'' +
                    ", GoodsCode='" + GoodsCode + '\'' +
                    ", RefundGoodsNumber='" + RefundGoodsNumber + '\'' +
                    ", ActualRefundGoods='" + ActualRefundGoods + '\'' +
                    ", VerifyState='" + VerifyState + '\'' +
                    ", PRICE=" + PRICE +
                    ", TotalPrice=" + TotalPrice +
                    '}';
        }
    }
}
