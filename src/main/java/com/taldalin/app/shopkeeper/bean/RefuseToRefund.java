/*
 * Carries a call result as an int code, an error message and a success flag, matching the other
 * result beans field for field. Unset values read as 0, null and false.
 */
package com.taldalin.app.shopkeeper.bean;

public class RefuseToRefund { //拒绝退货
    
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
