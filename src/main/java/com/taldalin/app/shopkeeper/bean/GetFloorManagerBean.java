/*
 * Carries only a message and an error flag, with no payload field.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetFloorManagerBean {
    private String Message;
    private boolean IsError;

    public String getMessage() {
        return Message;
    }

    public boolean isIsError() {
        return IsError;
    }
}
