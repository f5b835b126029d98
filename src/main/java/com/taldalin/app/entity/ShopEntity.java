/*
 * Describes a shop's profile and delivery settings. It holds identity and contact fields, a notice
 * and an icon URL, the enabled third-party services, business hours and status, the minimum order
 * and delivery fee, a coverage area as a list of points, and three separately stored locations. It
 * is a plain holder with accessors only, and no field is validated or derived from another.
 */
package com.taldalin.app.entity;

import java.util.List;

/**
 *  商家实体类
 */

public class ShopEntity {
    /**
     * As a primitive, shop_id reads 0 until it is set.
     */
    private int shop_id;//商家ID
    private String shop_name;//商家名称
    private String shop_address;//商家地址
    private String shop_mobile;//商家电话
    private String shop_notice;//商家公告
    private String shop_icon_url;//商家Logo的URL
    /**
     * The getter and setter pass this array by reference, so changing the returned array also
     * changes this entity's contents.
     */
    private String[] services_opened;//开通的第三方服务
    /**
     * Business hours are kept as strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String business_start;
    private String business_end;
    private int business_status;
    /**
     * These money values are doubles, unlike the string amounts in the order entities, so binary
     * rounding applies when they are summed.
     */
    private double lowest_price_deliver;//起送费
    private double deliver_fee;//配送费
    private int deliver_fee_status;
    /**
     * This list stays null until set and is stored by reference, with no copy made.
     */
    private List<LatLngEntity> coverage_area;//覆盖面
    /**
     * The three location fields are independent; none is derived from another, so each must be set
     * separately.
     */
    private LatLngEntity baidu_location;
    private LatLngEntity tencent_location;
    private LatLngEntity amap_location;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getShop_notice() {
        return shop_notice;
    }

    public void setShop_notice(String shop_notice) {
        this.shop_notice = shop_notice;
    }

    public String getShop_icon_url() {
        return shop_icon_url;
    }

    public void setShop_icon_url(String shop_icon_url) {
        this.shop_icon_url = shop_icon_url;
    }

    public String[] getServices_opened() {
        return services_opened;
    }

    public void setServices_opened(String[] services_opened) {
        this.services_opened = services_opened;
    }

    public String getBusiness_start() {
        return business_start;
    }

    public void setBusiness_start(String business_start) {
        this.business_start = business_start;
    }

    public String getBusiness_end() {
        return business_end;
    }

    public void setBusiness_end(String business_end) {
        this.business_end = business_end;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public double getLowest_price_deliver() {
        return lowest_price_deliver;
    }

    public void setLowest_price_deliver(double lowest_price_deliver) {
        this.lowest_price_deliver = lowest_price_deliver;
    }

    public double getDeliver_fee() {
        return deliver_fee;
    }

    public void setDeliver_fee(double deliver_fee) {
        this.deliver_fee = deliver_fee;
    }

    public int getDeliver_fee_status() {
        return deliver_fee_status;
    }

    public void setDeliver_fee_status(int deliver_fee_status) {
        this.deliver_fee_status = deliver_fee_status;
    }

    public List<LatLngEntity> getCoverage_area() {
        return coverage_area;
    }

    public void setCoverage_area(List<LatLngEntity> coverage_area) {
        this.coverage_area = coverage_area;
    }

    public LatLngEntity getBaidu_location() {
        return baidu_location;
    }

    public void setBaidu_location(LatLngEntity baidu_location) {
        this.baidu_location = baidu_location;
    }

    public LatLngEntity getTencent_location() {
        return tencent_location;
    }

    public void setTencent_location(LatLngEntity tencent_location) {
        this.tencent_location = tencent_location;
    }

    public LatLngEntity getAmap_location() {
        return amap_location;
    }

    public void setAmap_location(LatLngEntity amap_location) {
        this.amap_location = amap_location;
    }
}
