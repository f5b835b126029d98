/*
 * Holds a String code and a message with no error flag or payload, and callers interpret the code.
 */
package com.taldalin.app.shopkeeper.bean;

public class SelCheapGift_BySave_APP {

    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
