/*
 * Message and code strings, declared message first, with getters only.
 */
package com.taldalin.app.shopkeeper.bean;

public class DTUploadImg {
    private String Msg;
    private String Code;

    public String getMsg() {
        return Msg;
    }

    public String getCode() {
        return Code;
    }
}
