/*
 * Wraps a single int, which reads 0 until setI is called.
 */
package com.taldalin.app.shopkeeper.bean;

public class SelectIntBean {

    private int i;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
