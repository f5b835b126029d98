/*
 * One shop listed under the user: its id as a long, its name and its address.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 用户名下的一家店铺。
 */
public class Shop implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A long here, while UserInfo.shopId is an int. Copying an id above 2147483647 from here into
     * UserInfo would lose the value.
     */
    private long shopId;
    private String shopName;
    private String address;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
