// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): makes map status changes.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
