/*
 * The signed-in user: shop id, mobile number and name, held as plain fields with getters and
 * setters.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 当前用户。
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int, unlike the long shopId in Shop and ApiResponse.Entry. Ids beyond the int range
     * cannot be held here.
     */
    private int shopId;
    private String mobile;
    private String name;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
