/*
 * Pairs a type string with an int count, set together in the constructor and later changed one at
 * a time through the setters.
 */
package com.taldalin.app.shopkeeper.bean;

public class TypeCountBean {

    private String type;
    private int count;

    public TypeCountBean(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
