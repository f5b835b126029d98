/*
 * Holds a Code and Msg pair, with Result as a plain list of strings rather than nested records.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetCheapPromotionalIssue {
    private List<String> Result;
    private String Code;
    private String Msg;

    public List<String> getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
