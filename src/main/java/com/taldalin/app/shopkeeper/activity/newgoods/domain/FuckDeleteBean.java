/*
 * Holds two strings that are set only through the constructor and read through getters, with no
 * setters; the no-argument constructor leaves both null.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

public class FuckDeleteBean {
    private String delete;
    private String pCode;

    public FuckDeleteBean() {
    }

    public FuckDeleteBean(String delete, String pCode) {
        this.delete = delete;
        this.pCode = pCode;
    }

    public String getDelete() {
        return delete;
    }

    public String getpCode() {
        return pCode;
    }
}
