// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): options a MapView starts with.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {

    boolean overlookingGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean zoomControlsEnabled = true;

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }
}
