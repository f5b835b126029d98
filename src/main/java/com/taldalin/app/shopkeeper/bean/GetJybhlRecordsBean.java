package com.taldalin.app.shopkeeper.bean;

public class GetJybhlRecordsBean {
    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        public static class RowsBean {
        }
    }
}
