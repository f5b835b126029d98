package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class RefectTuiHuoBean {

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

        private String CompanyCode;
        private String StoreCode;
        private String RefundType;
        private String StoreOrderNo;
        private String TotalPrice;
        private String VerifyState;
        private String Express;
        private String VerifyDate;

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(String StoreCode) {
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
