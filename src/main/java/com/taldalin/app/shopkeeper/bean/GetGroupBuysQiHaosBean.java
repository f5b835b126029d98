/*
 * Holds an error flag, a message and Data as a plain list of strings, with no nested records.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetGroupBuysQiHaosBean {
    private boolean IsError;
    private String Message;
    private List<String> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<String> getData() {
        return Data;
    }
}
