/*
 * Holds a reply listing return lines: a String Code, a Msg and a list of ResultBean rows. The
 * counts in each row are kept as text, while PRICE and TotalPrice are doubles, and no field is
 * derived from another. Only ResultBean overrides toString, so the outer object prints in Object's
 * default form.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 警告：请始终以线下文档为准
 */

public class TuiHuoDetailBean {

    /**
     * Result : [{"RebateNo":"20040","Munit":"包","RefundType":"现金","GoodsCode":"180700058","RefundGoodsNumber":"1","ActualRefundGoods":"1","VerifyState":"同意退货","PRICE":13.5,"TotalPrice":13.5}]
     * Code : 200
     * Msg : Success
     */

    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    /**
     * Code is text here, unlike the int in StoreOrders, so a check against the sample 200 must
     * compare strings, as in "200".equals(getCode()).
     */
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
         * RebateNo : 20040
         * Munit : 包
         * RefundType : 现金
         * GoodsCode : 180700058
         * RefundGoodsNumber : 1
         * ActualRefundGoods : 1
         * VerifyState : 同意退货
         * PRICE : 13.5
         * TotalPrice : 13.5
         */

        private String RebateNo;
        private String Munit;
        private String RefundType;
        private String GoodsCode;
        /**
         * RefundGoodsNumber and ActualRefundGoods are strings, so arithmetic needs
         * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric text.
         */
        private String RefundGoodsNumber;
        private String ActualRefundGoods;
        private String VerifyState;//退货不准关键字;
        private double PRICE;
        /**
         * TotalPrice is stored as sent, not computed here. In the sample, 13.5 equals PRICE 13.5
         * times an actual count of 1, but nothing enforces that product.
         */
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
            // Builds a one-line dump: null fields print as null, strings are wrapped in single
            // quotes and doubles use Double.toString, so the sample row ends with PRICE=13.5,
            // TotalPrice=13.5}.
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
