package com.taldalin.app.shopkeeper.bean;

public class ItemReturnIdBean {
    private String ItemId;

    public String getItemId() {
        return ItemId;
    }
}
