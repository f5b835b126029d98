/*
 * Holds an error flag, a message and a single string payload; with no setters or constructors, a
 * fresh instance reads false and null throughout.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetUserStoreRoleIDBean {
    private boolean IsError;
    private String Message;
    private String Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }
}
