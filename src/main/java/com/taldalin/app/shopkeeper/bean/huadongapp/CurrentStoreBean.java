package com.taldalin.app.shopkeeper.bean.huadongapp;

public class CurrentStoreBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        public static class RowsBean {
        }
    }
}
