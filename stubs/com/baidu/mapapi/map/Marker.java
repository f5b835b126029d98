// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
