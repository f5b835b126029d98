/*
 * Holds a single ItemId string, set only through the one-argument constructor; the no-argument
 * form leaves it null.
 */
package com.taldalin.app.shopkeeper.bean;

public class ItemReturnIdBean {
    private String ItemId;

    public ItemReturnIdBean() {
    }

    public ItemReturnIdBean(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getItemId() {
        return ItemId;
    }
}
