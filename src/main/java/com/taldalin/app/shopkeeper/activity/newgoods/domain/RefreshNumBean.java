/*
 * Holds a type string and a pCode together in one object. Both are set by the constructor and can
 * be changed later through the setters; neither null nor empty values are checked.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

public class RefreshNumBean {

    private String type;
    private String pCode;

    public RefreshNumBean(String type, String pCode) {
        this.type = type;
        this.pCode = pCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }
}
