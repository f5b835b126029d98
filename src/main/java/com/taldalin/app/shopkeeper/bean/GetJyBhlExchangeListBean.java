/*
 * Carries an error flag and a single int Data, which defaults to 0.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetJyBhlExchangeListBean {
    private boolean IsError;
    private int Data;

    public boolean isIsError() {
        return IsError;
    }

    public int getData() {
        return Data;
    }
}
