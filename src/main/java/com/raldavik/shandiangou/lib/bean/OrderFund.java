/*
 * A named amount that belongs to an order: an int id, a display name and the amount in fen.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 订单的一项资金，priceX100 以分计。
 */
public class OrderFund implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    /**
     * Amount in fen as an int. For example, 350 means 3.50, and the largest value an int can hold
     * is 2147483647 fen.
     */
    private int priceX100;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriceX100() {
        return priceX100;
    }

    public void setPriceX100(int priceX100) {
        this.priceX100 = priceX100;
    }

}
