/*
 * Holds a three-field result: an int Code, a success flag and an error message, which the sample
 * leaves empty when IsSuccess is true. Nothing here computes or validates them.
 */
package com.taldalin.app.shopkeeper.bean;

public class DeliverGoods {
    /**
     * Code : 1
     * IsSuccess : true
     * ErrorMsg :
     */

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
