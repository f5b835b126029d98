/*
 * Holds a result made of an integer code, an error message and a success flag, each with a plain
 * getter and setter; an unset code reads 0 and an unset flag reads false.
 */
package com.taldalin.app.shopkeeper.bean;

public class StartExchangeGoodsBean {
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
