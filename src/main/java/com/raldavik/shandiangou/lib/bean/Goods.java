/*
 * One line item of an order, as a Serializable bean. It holds identifiers (SKU and barcode),
 * display fields (name, picture URL, property, unit, tag), a type code, a quantity, a flag, and
 * two money amounts. Every field is stored and returned as given. Nothing here derives totalPrice
 * from itemPrice and buyAmount, so the two can disagree unless the sender keeps them consistent.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 订单中的一件商品。itemPrice 与 totalPrice 以分计；type 为 2 时是赠品；bingPin 标记冰品。
 */
public class Goods implements Serializable {

    private static final long serialVersionUID = 1L;

    private String skuCode;
    private String itemName;
    private String itemPicUrl;
    private String property;
    private String unit;
    /**
     * A type code as received. Only the class doc gives it a meaning (2 for a gift), and nothing
     * here checks the value.
     */
    private int type;
    /**
     * Unit price in fen, held as a long. For example, 1250 means 12.50 yuan.
     */
    private long itemPrice;
    private String itemBarcode;
    private String itemTag;
    /**
     * Quantity. No lower bound is enforced, so zero or negative values pass through.
     */
    private int buyAmount;
    /**
     * The getter is isBingPin, following the boolean accessor convention.
     */
    private boolean bingPin;
    /**
     * Line total in fen, set on its own. For example, itemPrice 1250 with buyAmount 2 gives 2500
     * only if the sender filled it in that way.
     */
    private long totalPrice;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(long itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isBingPin() {
        return bingPin;
    }

    public void setBingPin(boolean bingPin) {
        this.bingPin = bingPin;
    }

}
