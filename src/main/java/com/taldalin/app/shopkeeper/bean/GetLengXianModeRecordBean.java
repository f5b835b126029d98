package com.taldalin.app.shopkeeper.bean;

public class GetLengXianModeRecordBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {

        public static class RowsBean {
        }
    }
}
