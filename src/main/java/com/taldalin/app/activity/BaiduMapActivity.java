/*
 * Shows the shop's delivery coverage area as a filled polygon on a Baidu map centred on the shop.
 * onCreate runs the setup steps in a fixed order: views, then shop data and map settings, then
 * listeners, camera and overlay. Both the location and the coverage points come from the shared
 * application settings object. The activity's lifecycle calls are passed on to the map view. If
 * the shop has no coverage list, the screen shows a toast and closes.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.taldalin.app.entity.LatLngEntity;
import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaiduMapActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Context context;
    private ImageView left_head_image;
    private TextView center_head_textview;
    private MapView mapView;    //地图view
    private BaiduMap baiduMap;    //地图管理器
    private Marker loactionMarker = null;        //地图图标
    /**
     * These defaults are overwritten by initInfo with the shop's stored location before initMap
     * reads them.
     */
    private double lat = 23.034516;
    private double lon = 113.746578;
    private LatLng shoplatlng;
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the layout holding the MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.to_shop_send_address_map);
        // initView must run first because initInfo uses the text view, the map view and the map
        // manager it looks up.
        initView();     //初始化控件
        initInfo();     //初始化一些对象和数据
        initLis();      //初始化监听器
        // initMap needs the shoplatlng that initInfo builds, so it comes after initInfo.
        initMap();
        addCustomElementsDemo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets its resume after the activity's resume.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On pause and destroy, the map view is handled before the superclass call.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    public void initView() {
        {   //沉浸模式
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
            resetBarLayoutParameter();
        }
        center_head_textview = (TextView) findViewById(R.id.center_head_textview);
        left_head_image = (ImageView) findViewById(R.id.left_head_image);
        mapView = (MapView) findViewById(R.id.shop_address_map);
        baiduMap = mapView.getMap();        //地圖管理器
    }

    public void initInfo() {
        center_head_textview.setText("覆盖范围");
        left_head_image.setVisibility(View.VISIBLE);
        {   //获得定位
            lat = o2oApplicationSPF.getShop().getBaidu_location().getLat();
            lon = o2oApplicationSPF.getShop().getBaidu_location().getLng();
            shoplatlng = new LatLng(lat, lon);
            mapView.showZoomControls(false);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            // 关闭3D建筑
            baiduMap.setBuildingsEnabled(false);
        }

    }

    public void initLis() {
        left_head_image.setOnClickListener(this);
    }

    private void initMap() {
        // The camera is centred on the shop at zoom level 15.
        MapStatus mapStatus = new MapStatus.Builder().target(shoplatlng).zoom(15).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * 添加覆盖物
     */
    private void addCustomElementsDemo() {
        List<LatLngEntity> latLngEntities = o2oApplicationSPF.getShop().getCoverage_area();
        // Only null is rejected here; a non-null list of any size goes on to the polygon.
        if (latLngEntities == null) {
            Toast.makeText(this, "暂无坐标", Toast.LENGTH_SHORT).show();
            finish();
            // finish() does not stop this method, so the return keeps the overlay code from
            // running.
            return;
        }
        Iterator<LatLngEntity> iterator = latLngEntities.iterator();
        LatLngEntity entity = null;
        List<LatLng> list = new ArrayList<LatLng>();
        // The stored order of the entries becomes the polygon's vertex order.
        while (iterator.hasNext()) {
            entity = iterator.next();
            list.add(new LatLng(entity.getLat(), entity.getLng()));
        }
        //添加多边形覆盖物
        OverlayOptions ooPolygon = new PolygonOptions()
                .points(list)
                .stroke(new Stroke(5, 0xAA00FF00))
                .fillColor(getResources().getColor(com.fenrilio.asmack.R.color.tosend));

        // The polygon gets a border 5 wide and a fill from the tosend colour resource.
        baiduMap.addOverlay(ooPolygon);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes the screen; clicks on other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.left_head_image:      //返回
                finish();
                break;
        }
    }
}
