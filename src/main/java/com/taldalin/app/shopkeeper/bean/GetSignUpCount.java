/*
 * Holds a single Msg string, null when unset; there is no numeric count field.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetSignUpCount {
    private String Msg;

    public String getMsg() {
        return Msg;
    }
}
