/*
 * Holds a three-field outcome, an int Code, an ErrorMsg string and an IsSuccess flag, with plain
 * accessors; unlike the String Code in other beans here, this Code is an int and defaults to 0.
 */
package com.taldalin.app.shopkeeper.bean;

public class PickUpOrderByPickUpNoBean {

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
