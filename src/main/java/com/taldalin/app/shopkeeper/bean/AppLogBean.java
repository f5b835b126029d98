/*
 * Holds only an int Code, which reads 0 when unset.
 */
package com.taldalin.app.shopkeeper.bean;

public class AppLogBean {
    private int Code;

    public int getCode() {
        return Code;
    }
}
