// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): a latitude/longitude pair.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
