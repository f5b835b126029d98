/*
 * Holds a reply of an IsError flag, false until set, and a Message string, with no other data
 * attached.
 */
package com.taldalin.app.shopkeeper.bean;

public class ReceiptGoodsEditBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
