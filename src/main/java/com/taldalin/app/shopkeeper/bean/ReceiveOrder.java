/*
 * Carries the outcome of a call as a numeric code, an error message and a success flag. There is
 * no logic beyond getters and setters, and unset fields read as 0, null and false.
 */
package com.taldalin.app.shopkeeper.bean;

public class ReceiveOrder {//订单接受
    
    private int Code;
    private String ErrorMsg;
    private boolean IsSuccess;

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
}
