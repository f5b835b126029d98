package com.taldalin.app.shopkeeper.bean;

public class ItemReturnIdBean {
    private Object ItemId;

    public Object getItemId() {
        return ItemId;
    }
}
