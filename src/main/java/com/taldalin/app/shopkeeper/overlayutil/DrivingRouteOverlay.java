package com.taldalin.app.shopkeeper.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: a marker at its start and one at its end.
 */
public class DrivingRouteOverlay {

    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    /**
     * Adds the route's markers. zoomToSpan moves the map to the middle of the route; removeOld
     * first takes away the markers this overlay added before.
     */
    public void addToMap(boolean zoomToSpan, boolean removeOld) {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        if (removeOld) {
            removeFromMap();
        }
        LatLng start = mRouteLine.getStarting() == null ? null : mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal() == null ? null : mRouteLine.getTerminal().getLocation();
        if (start != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(start)));
        }
        if (end != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(end)));
        }
        if (zoomToSpan && start != null && end != null) {
            LatLng middle = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(middle).build()));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            if (overlay != null) {
                overlay.remove();
            }
        }
        mOverlays.clear();
    }
}
