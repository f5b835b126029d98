// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): something added to a BaiduMap; remove() takes it off again.
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
