/*
 * Holds one mutable evaluate string, null until setEvaluate is called.
 */
package com.taldalin.app.shopkeeper.bean;

public class OrderQueryEvaluateStatusBean {

    private String evaluate;

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
