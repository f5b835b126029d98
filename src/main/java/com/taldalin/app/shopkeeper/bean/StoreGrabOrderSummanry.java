/*
 * Holds a reply whose Result carries three float amounts, TodayLostAmount, MonthLostAmount and
 * TotalLostAmount, together with Code, IsSuccess and ErrorMsg. Nothing adds up or checks the
 * amounts; getters return what the setters stored.
 */
package com.taldalin.app.shopkeeper.bean;

public class StoreGrabOrderSummanry {

    private ResultBean Result;
    private int Code;
    private boolean IsSuccess;
    private String ErrorMsg;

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

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Result is null until setResult runs, so getResult().getTodayLostAmount() on a fresh instance
     * throws NullPointerException. A new ResultBean starts with all three amounts at 0.0.
     */
    public static class ResultBean {

        /**
         * A float keeps a 24-bit significand, so integers above 16,777,216 are not all exact. For
         * example, 16777217f is stored as 16777216.0, and decimal fractions such as 0.1 are only
         * approximate.
         */
        private float TodayLostAmount;
        private float MonthLostAmount;
        private float TotalLostAmount;

        public float getTodayLostAmount() {
            return TodayLostAmount;
        }

        public void setTodayLostAmount(float TodayLostAmount) {
            this.TodayLostAmount = TodayLostAmount;
        }

        public float getMonthLostAmount() {
            return MonthLostAmount;
        }

        public void setMonthLostAmount(float MonthLostAmount) {
            this.MonthLostAmount = MonthLostAmount;
        }

        public float getTotalLostAmount() {
            return TotalLostAmount;
        }

        public void setTotalLostAmount(float TotalLostAmount) {
            this.TotalLostAmount = TotalLostAmount;
        }
    }
}
