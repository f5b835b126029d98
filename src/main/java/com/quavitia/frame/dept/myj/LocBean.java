/*
 * Plain holder for a start point and an end point, each a latitude and longitude pair, filled
 * through its setters.
 */
package com.quavitia.frame.dept.myj;

/**
 * 选点结果：起点（当前位置）与终点（选中的位置）的经纬度，以 JSON 回传给页面（locJson）。
 */
public class LocBean {

    /**
     * Unset fields stay 0.0, so a point that was never set reads as latitude 0, longitude 0 rather
     * than as missing.
     */
    private double src_latitude;
    private double src_longitude;
    private double dest_latitude;
    private double dest_longitude;

    public double getSrc_latitude() {
        return src_latitude;
    }

    public void setSrc_latitude(double src_latitude) {
        this.src_latitude = src_latitude;
    }

    public double getSrc_longitude() {
        return src_longitude;
    }

    public void setSrc_longitude(double src_longitude) {
        this.src_longitude = src_longitude;
    }

    public double getDest_latitude() {
        return dest_latitude;
    }

    public void setDest_latitude(double dest_latitude) {
        this.dest_latitude = dest_latitude;
    }

    public double getDest_longitude() {
        return dest_longitude;
    }

    public void setDest_longitude(double dest_longitude) {
        this.dest_longitude = dest_longitude;
    }
}
