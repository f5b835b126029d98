/*
 * Error flag, message and an int Data value. Unlike the Data of AddHolidayBHOrderBean, Data here
 * is a plain number that reads 0 when unset.
 */
package com.taldalin.app.shopkeeper.bean;

public class DelHolidayBHOrderBean {
    private boolean IsError;
    private String Message;
    private int Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public int getData() {
        return Data;
    }
}
