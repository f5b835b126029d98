// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): a change of the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
