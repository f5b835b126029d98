/*
 * Holds an order count result: a status wrapper with an int Code, error text and a success flag
 * around a Result of three counts. Each getter returns exactly what was stored. Counts read 0 and
 * IsSuccess reads false until set, so a null Result is the only sign that no counts arrived.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetStorePlatformOrderSummary {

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
     * The three quantities are independent, and no total is kept or checked against them.
     */
    public static class ResultBean {

        private int ReceivedQty;
        private int UnreceivedQty;
        private int CanceledQty;

        public int getReceivedQty() {
            return ReceivedQty;
        }

        public void setReceivedQty(int ReceivedQty) {
            this.ReceivedQty = ReceivedQty;
        }

        public int getUnreceivedQty() {
            return UnreceivedQty;
        }

        public void setUnreceivedQty(int UnreceivedQty) {
            this.UnreceivedQty = UnreceivedQty;
        }

        public int getCanceledQty() {
            return CanceledQty;
        }

        public void setCanceledQty(int CanceledQty) {
            this.CanceledQty = CanceledQty;
        }
    }
}
