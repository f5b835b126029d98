/*
 * Holds a reply listing return orders: a String Code, a Msg and a list of ResultBean summaries.
 * Each summary keeps its values, the amount and the date included, as text exactly as received.
 * StoreCode is an untyped Object so that a null in the reply fits. Nothing is parsed or validated
 * here; callers split, parse and cast.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 警告：请始终以线下文档为准
 */

public class TuiHuoListBean {

    /**
     * Result : [{"CompanyCode":"A251","StoreCode":null,"RefundType":"现金","StoreOrderNo":"0403221511468","TotalPrice":"21.60","VerifyState":"同意退货","Express":"申通  |  102xxxxxxxxx","VerifyDate":"2017-09-04 15:23:27.703"}]
     * Code : 200
     * Msg : Success
     */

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
        /**
         * CompanyCode : A251
         * StoreCode : null
         * RefundType : 现金
         * StoreOrderNo : 0403221511468
         * TotalPrice : 21.60
         * VerifyState : 同意退货
         * Express : 申通  |  102xxxxxxxxx
         * VerifyDate : 2017-09-04 15:23:27.703
         */

        private String CompanyCode;//公司代码
        /**
         * Object because the sample carries null; check a non-null value with instanceof before
         * any cast.
         */
        private Object StoreCode;//门店代码
        private String RefundType;//退货类型
        private String StoreOrderNo;//售后单号
        /**
         * Kept as a String, so the sample 21.60 keeps its trailing zero; new BigDecimal or
         * Double.parseDouble is needed before any arithmetic.
         */
        private String TotalPrice;//退货金额
        private String VerifyState;//退货状态关键字
        /**
         * One string holding several parts. Splitting on the bar needs the regex escape, as in
         * split("\\|"), and each piece needs trimming, since the sample puts two spaces on each
         * side of the bar.
         */
        private String Express;//快递公司|物流单号|快递备注
        private String VerifyDate;//审核日期

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public Object getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(Object StoreCode) {
            this.StoreCode = StoreCode;
        }

        public String getRefundType() {
            return RefundType;
        }

        public void setRefundType(String RefundType) {
            this.RefundType = RefundType;
        }

        public String getStoreOrderNo() {
            return StoreOrderNo;
        }

        public void setStoreOrderNo(String StoreOrderNo) {
            this.StoreOrderNo = StoreOrderNo;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(String TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getVerifyState() {
            return VerifyState;
        }

        public void setVerifyState(String VerifyState) {
            this.VerifyState = VerifyState;
        }

        public String getExpress() {
            return Express;
        }

        public void setExpress(String Express) {
            this.Express = Express;
        }

        public String getVerifyDate() {
            return VerifyDate;
        }

        public void setVerifyDate(String VerifyDate) {
            this.VerifyDate = VerifyDate;
        }
    }
}
