/*
 * Carries an error flag, a message and an int Data that reads 0 when unset.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetLengXianShopCurModeBean {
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
