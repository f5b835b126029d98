/*
 * Holds only a status envelope of Code, ErrorMsg and IsSuccess, with no result body. Absent keys
 * leave Code at 0, IsSuccess false and ErrorMsg null.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * 外卖上架或者下架
 */
public class TakeoutSetGoods {


    /**
     * Code : 200
     * ErrorMsg : html type job dispatch.
     * IsSuccess : true
     */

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
