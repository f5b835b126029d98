package com.taldalin.app.shopkeeper.bean;

public class GetArticleTypeListBean {
    private String Data;

    public String getData() {
        return Data;
    }

    public static class DataBean {
    }
}
