/*
 * Holds the filter criteria for the combination page: a goods text plus a report time range and an
 * arrival time range, all kept as plain strings. The activity builds one from the filter dialog's
 * trimmed field texts and posts it on the EventBus. Readers get the values through the getters.
 * toString prints all five fields for logging.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

public class CombinateShaixuanBean {

    private String goodsName;//货号
    private String bhStartTime;//报货开始时间
    private String bhEndTime;//报货结束时间
    private String dhStartTime;//到货开始时间
    private String dhEndTime;//到货结束时间

    /**
     * Stores each argument exactly as passed, with no parsing or range check, so an untouched
     * dialog field arrives as whatever text its view held.
     */
    public CombinateShaixuanBean(String goodsName, String bhStartTime, String bhEndTime, String dhStartTime, String dhEndTime) {
        this.goodsName = goodsName;
        this.bhStartTime = bhStartTime;
        this.bhEndTime = bhEndTime;
        this.dhStartTime = dhStartTime;
        this.dhEndTime = dhEndTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBhStartTime() {
        return bhStartTime;
    }

    public void setBhStartTime(String bhStartTime) {
        this.bhStartTime = bhStartTime;
    }

    public String getBhEndTime() {
        return bhEndTime;
    }

    public void setBhEndTime(String bhEndTime) {
        this.bhEndTime = bhEndTime;
    }

    public String getDhStartTime() {
        return dhStartTime;
    }

    public void setDhStartTime(String dhStartTime) {
        this.dhStartTime = dhStartTime;
    }

    public String getDhEndTime() {
        return dhEndTime;
    }

    public void setDhEndTime(String dhEndTime) {
        this.dhEndTime = dhEndTime;
    }

    @Override
    public String toString() {
        return "CombinateShaixuanBean{" +
                "goodsName='" + goodsName + '\'' +
                ", bhStartTime='" + bhStartTime + '\'' +
                ", bhEndTime='" + bhEndTime + '\'' +
                ", dhStartTime='" + dhStartTime + '\'' +
                ", dhEndTime='" + dhEndTime + '\'' +
                '}';
    }
}
