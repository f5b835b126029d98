/*
 * Holds one receive status string with a plain getter and setter.
 */
package com.taldalin.app.shopkeeper.bean;

public class OrderQueryReceiveStatusBean {

    /**
     * Null until setReceive assigns it.
     */
    private String receive;

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }
}
