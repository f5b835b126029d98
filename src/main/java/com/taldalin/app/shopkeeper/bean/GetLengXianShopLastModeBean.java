/*
 * Has the same three fields as the current-mode bean beside it: an error flag, a message and an
 * int Data.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetLengXianShopLastModeBean {
    private boolean IsError;
    private int Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public int getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
