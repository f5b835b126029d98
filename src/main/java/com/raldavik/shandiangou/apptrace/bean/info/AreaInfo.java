package com.raldavik.shandiangou.apptrace.bean.info;

import java.io.Serializable;

/**
 * 位置信息：经纬度、城市、地标与店铺。
 */
public class AreaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private double lat;
    private double lng;
    private String city;
    private String landmarkId;
    private String shopIds;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLandmarkId() {
        return landmarkId;
    }

    public void setLandmarkId(String landmarkId) {
        this.landmarkId = landmarkId;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

}
