/*
 * Holds one delivery option of a shop as a Serializable bean: who delivers, which area is covered
 * and three amount thresholds. Values pass through the accessors unchecked, so codes outside the
 * documented ones and negative amounts are kept as given.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 描述: 商家配送的区间商品</br>
 */
public class ShopRangeInfo implements Serializable {

    /**
     * 配送方式 0 闪电够配送 1 商家自配送
     */
    private int isp;
    /**
     * Display name kept alongside the isp code; setting one does not update the other.
     */
    private String ispName;
    /**
     * 配送范围 -1:其他 0:全部 1:按小区
     */
    private int deliveryAreaType;
    /**
     * 多个用逗号隔开
     */
    private String deliveryAreaValue;
    /**
     * 起送价：单位为分，用整数类型表示
     */
    private long leastSendAmount;
    /**
     * 免运费价：单位为分，用整数类型表示
     */
    private long freeFreightAmount;
    /**
     * 配送费：单位为分，用整数类型表示
     */
    private long deliveryAmount;


    public int getIsp() {
        return isp;
    }

    public void setIsp(int isp) {
        this.isp = isp;
    }

    public String getIspName() {
        return ispName;
    }

    public void setIspName(String ispName) {
        this.ispName = ispName;
    }

    public int getDeliveryAreaType() {
        return deliveryAreaType;
    }

    public void setDeliveryAreaType(int deliveryAreaType) {
        this.deliveryAreaType = deliveryAreaType;
    }

    public String getDeliveryAreaValue() {
        return deliveryAreaValue;
    }

    /**
     * Stored as a single string; callers have to split it on commas to get the separate values.
     */
    public void setDeliveryAreaValue(String deliveryAreaValue) {
        this.deliveryAreaValue = deliveryAreaValue;
    }

    /**
     * In fen, so 1500 stands for 15.00 yuan. The free-freight and delivery amounts use the same
     * unit.
     */
    public long getLeastSendAmount() {
        return leastSendAmount;
    }

    public void setLeastSendAmount(long leastSendAmount) {
        this.leastSendAmount = leastSendAmount;
    }

    public long getFreeFreightAmount() {
        return freeFreightAmount;
    }

    public void setFreeFreightAmount(long freeFreightAmount) {
        this.freeFreightAmount = freeFreightAmount;
    }

    public long getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(long deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }
}
