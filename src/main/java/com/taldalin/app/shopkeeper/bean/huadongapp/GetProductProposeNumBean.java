package com.taldalin.app.shopkeeper.bean.huadongapp;

public class GetProductProposeNumBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
    }
}
