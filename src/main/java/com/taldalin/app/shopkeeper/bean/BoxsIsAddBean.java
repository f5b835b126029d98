/*
 * Int code and message, with getters only.
 */
package com.taldalin.app.shopkeeper.bean;

public class BoxsIsAddBean {
    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
