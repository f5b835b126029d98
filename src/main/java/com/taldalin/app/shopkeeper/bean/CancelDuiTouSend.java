/*
 * String code and message, both read-only through getters.
 */
package com.taldalin.app.shopkeeper.bean;

public class CancelDuiTouSend {
    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
