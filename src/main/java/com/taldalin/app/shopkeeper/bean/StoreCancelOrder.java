/*
 * Holds a reply outcome: an int Code, an IsSuccess flag and an ErrorMsg string. These read 0,
 * false and null until set, and there is no logic beyond getters and setters.
 */
package com.taldalin.app.shopkeeper.bean;

public class StoreCancelOrder {

    private int Code;
    private boolean IsSuccess;
    private String ErrorMsg;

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
}
