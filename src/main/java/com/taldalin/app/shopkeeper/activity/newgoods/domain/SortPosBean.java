/*
 * Wraps one int position, set by the constructor and changeable through setPos; no range is
 * checked, so negative values are kept as given.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

public class SortPosBean {

    private int pos;

    public SortPosBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
