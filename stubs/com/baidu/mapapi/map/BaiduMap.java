// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): the map controller. It holds the overlays, status and settings it is given and tells its listeners about
// status changes; it draws no map.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the overlays, status and settings given to one MapView, and links each added overlay back
 * to itself so that remove() and clear() can detach it.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    OnMapTouchListener onMapTouchListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Unlike the SDK, which animates the move over time, this applies the new status at once and
     * fires start, change and finish in one synchronous run.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        mapStatus = update.status;
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public float getMaxZoomLevel() {
        return 21f;
    }

    public float getMinZoomLevel() {
        return 4f;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * Only stored: unlike the SDK, no location layer appears and the data from setMyLocationData
     * is never drawn.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The callback runs once the map view has been laid out (there are no tiles to wait for). */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }
}
