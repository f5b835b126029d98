/*
 * Holds an order-status count result: an int Code, an error message and a success flag around a
 * Result with four counters. Every accessor returns exactly the stored value. An unset counter
 * reads as 0 and IsSuccess reads as false, so the counts cannot show whether a Result arrived;
 * check getResult() for null first.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetStoreOrderStatusNumBean {

    private int Code;
    private ResultBean Result;
    private String ErrorMsg;
    private boolean IsSuccess;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * The four counters are independent ints, and nothing here sums or cross-checks them.
     */
    public static class ResultBean {

        private int PickUpingCnt;
        private int PendingCnt;
        private int DeliveringCnt;
        private int ShippingCnt;

        public int getPickUpingCnt() {
            return PickUpingCnt;
        }

        public void setPickUpingCnt(int PickUpingCnt) {
            this.PickUpingCnt = PickUpingCnt;
        }

        public int getPendingCnt() {
            return PendingCnt;
        }

        public void setPendingCnt(int PendingCnt) {
            this.PendingCnt = PendingCnt;
        }

        public int getDeliveringCnt() {
            return DeliveringCnt;
        }

        public void setDeliveringCnt(int DeliveringCnt) {
            this.DeliveringCnt = DeliveringCnt;
        }

        public int getShippingCnt() {
            return ShippingCnt;
        }

        public void setShippingCnt(int ShippingCnt) {
            this.ShippingCnt = ShippingCnt;
        }
    }
}
