/*
 * Shows a Baidu map inside a container view and centres it once on the device's position. onCreate
 * initialises the SDK, builds the MapView in code, enables the my-location layer and asks LocUtils
 * for a position. The first fix sets the location data, centres the map at zoom 18 and stops
 * locating. The MapView is told of the activity's resume, pause and destroy.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quavitia.frame.dept.utils.LocUtils;
import com.sylanix.takeout.merchant.R;

/**
 * 测试地图: a plain Baidu map centred on the device's current position, opened from the store map
 * setting screen (TakeoutStoreMapSettingActivity_.confirmLoc) to check that the map and the
 * location work.
 */
public class TestMap extends BaseActivity {

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialised before a MapView is created.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_test_map);
        findViewById(R.id.test_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMapView = new MapView(this);
        ((FrameLayout) findViewById(R.id.test_map_container)).addView(mMapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);

        LocUtils.getLocation(getApplicationContext(), false, true, new LocUtils.OnBaiduPositonListener() {
            @Override
            public void onGetPositoinSuccess(double longitude, double latitude) {
                // onDestroy nulls mMapView, so a fix that arrives after the activity is destroyed
                // is dropped here.
                if (mMapView == null) {
                    return;
                }
                mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(latitude).longitude(longitude).build());
                MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(18).build();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                // Stopping after the first fix makes this a single centring, so later moves of the
                // device are not followed.
                LocUtils.stop();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopped here as well for the case where no fix ever arrived, and before the map that the
        // callback would update is destroyed.
        LocUtils.stop();
        mMapView.onDestroy();
        // This null is what the location callback checks before touching the map.
        mMapView = null;
        super.onDestroy();
    }
}
