package com.taldalin.app.shopkeeper.bean.huadongapp;

/**
 * Read-only error flag and message; there are no setters, so unset values stay false and null.
 */
public class DeleteReportGoodsBean {
    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
