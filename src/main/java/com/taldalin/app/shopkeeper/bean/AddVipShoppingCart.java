/*
 * Code and message strings; the code is held as text, not as a number.
 */
package com.taldalin.app.shopkeeper.bean;

public class AddVipShoppingCart {
    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
