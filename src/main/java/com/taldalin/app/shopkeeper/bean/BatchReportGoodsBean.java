/*
 * Error flag, message and a Data object holding a BaohuoMessage string, the same shape as
 * AddHolidayBHOrderBean.
 */
package com.taldalin.app.shopkeeper.bean;

public class BatchReportGoodsBean {
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String BaohuoMessage;

        public String getBaohuoMessage() {
            return BaohuoMessage;
        }
    }
}
