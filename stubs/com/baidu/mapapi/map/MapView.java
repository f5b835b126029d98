// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): the map view, an empty FrameLayout holding a BaiduMap; touches go to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        init();
        if (options != null) {
            map.getUiSettings().setOverlookingGesturesEnabled(options.overlookingGesturesEnabled);
        }
    }

    private void init() {
        setBackgroundColor(0xffe8e4dc);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The stand-in draws no zoom buttons, scale bar or logo, so these controls have nothing to change. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void setScaleControlPosition(Point point) {
    }

    public void setLogoPosition(LogoPosition position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (map.onMapTouchListener != null) {
            map.onMapTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
