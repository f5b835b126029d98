/*
 * Holds a Code and a Result, both strings, so any score needs parsing first.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetStoreCurrScore {
    private String Code;
    private String Result;

    public String getCode() {
        return Code;
    }

    public String getResult() {
        return Result;
    }
}
