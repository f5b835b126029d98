// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): an image for a marker.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
