/*
 * Wraps one String value, itemDel, set through the constructor and replaceable later by its
 * setter.
 */
package com.taldalin.app.shopkeeper.bean;


public class LabelItemDetailDelBean {


    private String itemDel;

    public LabelItemDetailDelBean(String itemDel) {
        this.itemDel = itemDel;
    }

    public String getItemDel() {
        return itemDel;
    }

    public void setItemDel(String itemDel) {
        this.itemDel = itemDel;
    }
}
