/*
 * A map screen for picking a point. It centres the map on coordinates passed in the Intent or, if
 * none are given, on a fresh device fix, and then records the map centre each time the user
 * finishes panning or zooming. Confirming returns both the first centred point (source) and the
 * current centre (destination) as JSON in locBean form, together with the caller's own extras.
 * Callers open it through the static start methods with startActivityForResult, and the request
 * code is also stored as "action". A denied permissions result returns an error code with the
 * destination zeroed.
 */
package com.quavitia.frame.dept.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.myj.LocBean;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.quavitia.frame.dept.utils.PermissionsChecker;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.widget.ProgressDialog;

public class MapActivity extends BaseActivity {
    /**
     * Zoom level used when the Intent supplies none, and the starting value for the zoom buttons.
     */
    public static final float DEFAULT_ZOOM = 18;
    public static final String DEFAULT_COORD_TYPE = "bd09ll";
    /**
     * Request code for the permissions screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 9999;
    /**
     * Static, so it keeps its value across instances. It is overwritten only when the Intent
     * carries a non-zero Identifier, and it is sent back in the error result.
     */
    private static int mIdentifier;
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private BDPListener mBDPListener = new BDPListener();
    private MapView mMapView;
    private ProgressDialog locDialog;
    private BaiduMap mBaiduMap;
    private SuggestionSearch mSuggestionSearch;
    private float zoom = DEFAULT_ZOOM;      //地图缩放大小
    private String coord_type = DEFAULT_COORD_TYPE;     //坐标系
    /**
     * The chosen point. It is set by setMapStatus and replaced by the map centre after every
     * finished pan or zoom. While it is null, confirmLoc does nothing.
     */
    private LatLng mLatLng;
    private LocBean locBean;
    private LinearLayout location_btn;
    private int action;
    /**
     * Stays true until the first setMapStatus call, so the source coordinates record only the
     * first centred point and later relocations leave them unchanged.
     */
    private boolean isFirst = true;
    private PermissionsChecker mPermissionsChecker;

    /**
     * Bounce animation for the centre pin. It stays null if the layout has no map_poi view.
     */
    private ObjectAnimator poi_anim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null here, which holds for the start methods because they always
        // add extras. A zero Identifier leaves the static value from an earlier launch in place.
        int identifier = getIntent().getExtras().getInt("Identifier", 0);
        if (identifier != 0) {
            mIdentifier = identifier;
        }
        int tempAction = getIntent().getIntExtra("action", 0);
        if (tempAction != 0) {
            action = tempAction;
        }
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext，
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(this.getApplicationContext());
        setContentView(R.layout.activity_map);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The source starts at 0,0, so it still serialises as numbers if no point is ever centred.
        locBean = new LocBean();
        locBean.setSrc_latitude(0);
        locBean.setSrc_longitude(0);
        zoom = getIntent().getFloatExtra("zoom", DEFAULT_ZOOM);
        coord_type = getIntent().getStringExtra("coord_type");
        if (coord_type.equals("")) {
            coord_type = DEFAULT_COORD_TYPE;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            textView.setText(toolbar.getTitle());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        location_btn = (LinearLayout) findViewById(R.id.location_btn);
        // When the request code is 1016, the toolbar's second child and the relocate button are
        // hidden.
        if (action == 1016) {
            toolbar.getChildAt(1).setVisibility(View.INVISIBLE);
            location_btn.setVisibility(View.INVISIBLE);
        }

        ImageView mapPoiImageView = (ImageView) findViewById(R.id.map_poi);

        // init runs before the animator exists. That is why the map-status listener checks
        // poi_anim for null.
        init();
        if (mapPoiImageView != null) {
            // Keyframes of 0, -35 and 0 pixels over 250 ms make the pin hop up and settle back.
            poi_anim = ObjectAnimator.ofFloat(mapPoiImageView, "translationY",
                    new float[]{0, -35, 0});
            poi_anim.setDuration(250);
        }

        //判断权限工具
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void init() {
        // The dialog is shown only by the relocate button, and setMapStatus dismisses it when a
        // position arrives.
        locDialog = new ProgressDialog.Builder(this)
                .message("正在定位中")
                .create();
        //获取地图对象
        mBaiduMap = mMapView.getMap();
        mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
        //隐藏地图放大缩小控件
        mMapView.showZoomControls(false);
        //开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Places the scale bar 9 dp from the left and 60 dp above the bottom. For example,
                // at 2 px per dp and a 1000 px map, the point is (18, 880).
                int x = Utils.Dp2Px(MapActivity.this, 9);
                int y = mMapView.getHeight() - Utils.Dp2Px(MapActivity.this, 60);
                mMapView.setScaleControlPosition(new Point(x,y));//调整比例尺在地图中的位置
            }
        });
        // Only the seven-argument start sets hasInitial. Otherwise a device fix is requested, and
        // the map keeps its default view until BDPListener calls back.
        boolean hasInitial = getIntent().getBooleanExtra("hasInitial", false);
        if (hasInitial) {
            setMapStatus(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        } else {//选择要定位的地址需要主动定位
            refreshLocation();
        }

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // The result is the point where the map centre comes to rest, not where the marker was
            // dropped. Every finished gesture replaces mLatLng.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (poi_anim != null) {
                    poi_anim.start();
                }

                mLatLng = mapStatus.target;
            }
        });
// 初始化建议搜索模块
        mSuggestionSearch = SuggestionSearch.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 地图结束时调用此方法，否则会内存泄露
        mMapView.onDestroy();
// 使用完成后，释放建议检索实例资源
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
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

    /**
     * Worked example: at level 18.5 with a maximum of 21 the result is 19.5, and at 21 it stays
     * 21. The value is kept in the field, so a later setMapStatus recentres at this zoom.
     */
    public void zoomIn(View view) {
        if (mBaiduMap != null) {
            // A press steps from the map's current level, so pinch zoom is taken into account,
            // and stays within the map's zoom bounds.
            zoom = Math.min(mBaiduMap.getMapStatus().zoom + 1, mBaiduMap.getMaxZoomLevel());
            zoom(zoom);
        }
    }

    public void zoomOut(View view) {
        if (mBaiduMap != null) {
            // Mirror of zoomIn: at level 3.5 with a minimum of 4 the result is clamped to 4.
            zoom = Math.max(mBaiduMap.getMapStatus().zoom - 1, mBaiduMap.getMinZoomLevel());
            zoom(zoom);
        }
    }

    /**
     * Click handler for the relocate button. It shows the progress dialog before asking for a new
     * fix.
     */
    public void refreshLocation(View view) {
        if (mBaiduMap != null) {
            locDialog.show();
            refreshLocation();
        }
    }

    private void zoom(float zoom) {
        // The builder is seeded from the current status, so only the zoom changes while the target
        // and other settings are kept.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(mBaiduMap.getMapStatus()).zoom(zoom).build()));
    }

    private void setMapStatus(double latitude, double longitude) {
        // Removes the previous marker, so only one marker is on the map at a time.
        mBaiduMap.clear();
        mLatLng = new LatLng(latitude, longitude);
        if (isFirst) {
            locBean.setSrc_latitude(latitude);
            locBean.setSrc_longitude(longitude);
            isFirst = false;
        }

        //构建Marker图标
        final BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_map_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(mLatLng)
                .icon(bitmap)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .anchor(0.5f, 0.5f);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        //定位到指定区域
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Uses the zoom field, so a level chosen with the zoom buttons carries over to recentring.
        builder.target(mLatLng).zoom(zoom);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        if (locDialog != null) {
            locDialog.dismiss();
        }
        try {
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        } catch (Exception e) {
        }
    }

    private class BDPListener implements LocUtils.OnBaiduPositonListener {
        @Override
        public void onGetPositoinSuccess(double longitude, double latitude) {

            if (mMapView != null && mBaiduMap != null) {
                setMapStatus(latitude, longitude);
            }
        }
    }

    private void refreshLocation() {
        // The fix is delivered to mBDPListener, which recentres the map.
        LocUtils.getLocation(getApplicationContext(), false, true, mBDPListener);
    }

    public void confirmLoc(View view) {
        // The caller's original extras are sent back so it can match the result to its own data.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        resultHandel(bundle);
    }

    private void resultHandel(Bundle bundle) {
        // With no chosen point yet, nothing is returned and the screen stays open.
        if (locBean != null && mLatLng != null) {
            locBean.setDest_latitude(mLatLng.latitude);
            locBean.setDest_longitude(mLatLng.longitude);
            String locJson = FastJsonUtils.toJSONString(locBean);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("locJson", locJson);
            // The caller's extras are added after locJson, so a caller key named "locJson" would
            // replace the JSON.
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    public static void start(Activity activity, int requestCode, Bundle bundle) {
        start(activity, DEFAULT_COORD_TYPE, DEFAULT_ZOOM, requestCode, bundle);
    }

    /**
     * The request code is also stored as "action", which controls the layout choice for 1016 in
     * onCreate.
     */
    public static void start(Activity activity, String coord_type, float zoom, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("zoom", zoom);
        intent.putExtra("coord_type", coord_type);
        intent.putExtra("action", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that sets hasInitial, so the map opens on the given point instead of
     * requesting a fix.
     */
    public static void start(Activity activity, String coord_type, float zoom, double latitude, double longitude, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("zoom", zoom);
        intent.putExtra("hasInitial", true);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("coord_type", coord_type);
        intent.putExtra("action", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拒绝时, 关闭页面, 缺少主要权限, 无法运行
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            setReturnResult();
        }
    }

    /**
     * Sets the error result but does not finish, which is left to setReturnResult. The destination
     * is zeroed, and the static Identifier is written into the extras so the caller can tell which
     * request failed.
     */
    private void setErrorResult() {
        locBean.setDest_latitude(0);
        locBean.setDest_longitude(0);
        String locJson = FastJsonUtils.toJSONString(locBean);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("locJson", locJson);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("Identifier", mIdentifier);
        resultIntent.putExtras(bundle);
        setResult(BaseWebViewActivity.RESULT_ERROR, resultIntent);
    }

    private void setReturnResult() {
        setErrorResult();
        finish();
    }
}
