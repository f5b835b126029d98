package com.taldalin.app.shopkeeper.activity.newgoods.domain;

public class FuckDeleteBean {
    private String Delete;
    private String pCode;

    public String getDelete() {
        return Delete;
    }

    public String getpCode() {
        return pCode;
    }
}
