/*
 * Response body for a shop-info request: the fields from CommonResponse plus one Entry. The Entry
 * holds the shop's id, name, address, latitude and longitude, and its list of ShopRangeInfo
 * ranges. Both classes are plain fields with getters and setters, and no value is checked or
 * computed here.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 店铺信息的返回。
 */
public class ApiResponse extends CommonResponse {

    /**
     * Changing this value stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setEntry is called. The getter returns it exactly as it was stored.
     */
    private Entry entry;

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    /**
     * 店铺信息：店铺 id、地址、经纬度与配送范围。
     */
    public static class Entry implements Serializable {

        private static final long serialVersionUID = 1L;

        private long shopId;
        private String shopName;
        private String address;
        /**
         * Latitude pairs with the field below to give the shop's position. Both are doubles, and
         * there is no range check.
         */
        private double latitude;
        private double logitude;
        /**
         * May be null or empty. The setter stores the given list reference as it is and does not
         * copy it.
         */
        private List<ShopRangeInfo> areaList;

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

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLogitude() {
            return logitude;
        }

        public void setLogitude(double logitude) {
            this.logitude = logitude;
        }

        public List<ShopRangeInfo> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<ShopRangeInfo> areaList) {
            this.areaList = areaList;
        }
    }

}
