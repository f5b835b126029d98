/*
 * Boolean error flag and a message string, read through getters only.
 */
package com.taldalin.app.shopkeeper.bean;

public class DelShopCartBean {
    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
