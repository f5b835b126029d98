/*
 * Shows a store's delivery scope on a Baidu map, using the platform settings passed in through the
 * intent extra "Platform". onCreate binds the views, reads that extra, configures the map and
 * wires the back button, but drawing waits for the map's loaded callback, which runs initData.
 * initData fills the distance list, centres the map on the store at zoom 17, then draws either a
 * circle of the stored radius (mode 0) or a polygon of stored points (mode 1). mLatLngList carries
 * the parsed points from init to the drawing methods.
 */
package com.taldalin.app.shopkeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.taldalin.app.shopkeeper.bean.DeliveryScopePoints;
import com.taldalin.app.shopkeeper.bean.GetStorePlatforms;
import com.taldalin.app.shopkeeper.utils.JsonUtil;
import com.taldalin.app.shopkeeper.widget.TakeoutStoreMapSettingDialog;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

//外卖平台商家地图设置界面
public class TakeoutStoreMapSettingActivity extends BaseActivity {

    //返回按钮
    @Bind(R.id.back)
    FrameLayout mBack;
    //完成
    @Bind(R.id.complete)
    TextView mComplete;
    //地图
    @Bind(R.id.mapView)
    MapView mMapView;
    //半径按钮
    @Bind(R.id.banJing)
    TextView mBanJing;
    //区域绘制按钮
    @Bind(R.id.huiZhi)
    TextView mHuiZhi;
    //0km半径字体
    @Bind(R.id.TextView_0km)
    TextView mTextView0km;
    //0km半径空间
    @Bind(R.id.LinearLayout_0km)
    LinearLayout mLinearLayout0km;
    //1km半径字体
    @Bind(R.id.TextView_1km)
    TextView mTextView1km;
    //1km半径空间
    @Bind(R.id.LinearLayout_1km)
    LinearLayout mLinearLayout1km;
    //2km半径字体
    @Bind(R.id.TextView_2km)
    TextView mTextView2km;
    //2km半径空间
    @Bind(R.id.LinearLayout_2km)
    LinearLayout mLinearLayout2km;
    //3km半径字体
    @Bind(R.id.TextView_3km)
    TextView mTextView3km;
    //3km半径空间
    @Bind(R.id.LinearLayout_3km)
    LinearLayout mLinearLayout3km;
    //4km半径字体
    @Bind(R.id.TextView_4km)
    TextView mTextView4km;
    //4km半径空间
    @Bind(R.id.LinearLayout_4km)
    LinearLayout mLinearLayout4km;
    //km 的字体
    @Bind(R.id.TextView_km_m)
    TextView mTextViewKmM;
    //00 的LinearLayout
    @Bind(R.id.LinearLayout_0km_0m)
    LinearLayout mLinearLayout0Km0M;
    //km
    @Bind(R.id.LinearLayout_km_m)
    LinearLayout mLinearLayoutKmM;
    @Bind(R.id.ImageView)
    ImageView mImageView;
    //ListViewM
    @Bind(R.id.ListView_m)
    ListView mListViewM;
    //半径/km
    @Bind(R.id.LinearLayout_km)
    LinearLayout mLinearLayoutKm;


    /**
     * Created in initData, so it stays null until the map has loaded.
     */
    private TakeoutStoreMapSettingAdapter mAdapter;
    //商家平台的设置信息
    private GetStorePlatforms.ResultBean mPlatform;
    /**
     * Ten distances in 100 m steps from 0 to 900; the adapter shows one row per entry.
     */
    private int[] meters = {0, 100, 200, 300, 400, 500, 600, 700, 800, 900};

    // 当前模式（true：半径模式 ; false：区域模式）
    private boolean clickBanJing = true;
    //百度地图的经纬度
    private LatLng mLatLng;
    //km 是否可见
    private boolean KmM_VISIBLE;
    //m 是否可见
    private boolean M_VISIBLE = false;
    //km  的字符串
    private String km_str;
    //适配器的km
    private int km;

    /**
     * Taken from mMapView in initView; every overlay in this class is added through it.
     */
    private BaiduMap mBaiduMap;
    // 画区域需要的集合
    private List<LatLng> mLatLngList = new ArrayList<LatLng>();
    //map的dialog
    private TakeoutStoreMapSettingDialog mTakeoutStoreMapSettingDialog;

    /**
     * Order matters: views must be bound before initView touches them, and mPlatform must be read
     * before the map-loaded callback runs initData, which dereferences it with no null check, so a
     * missing extra ends in a NullPointerException there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_store_map_setting);
        ButterKnife.bind(this);

        //获取上个页面传过来的值
        mPlatform = (GetStorePlatforms.ResultBean) getIntent().getSerializableExtra("Platform");

        //初始化ui
        initView();
        //初始化监听
        initListener();

    }

    /**
     * Each lifecycle step is forwarded to the MapView so the map resumes, pauses and releases its
     * resources with the activity; onPause and onDestroy notify the map before the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Only sets up gestures and controls; map status and overlays are applied once the map reports
     * it has loaded.
     */
    private void initView() {

        mBanJing.setTextColor(Color.parseColor("#0099FF"));


        // 得到百度地图
        mBaiduMap = mMapView.getMap();
        // 设置UI的手势功能
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // 禁止俯视
        uiSettings.setOverlookingGesturesEnabled(false);
        // 隐藏地图上的比例尺
        mMapView.showScaleControl(false);
        // 隐藏地图缩放按钮
        mMapView.showZoomControls(false);

        // Deferring initData to this callback means the list adapter and all overlays appear only
        // after the map finishes loading.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // 初始化数据
                initData();

            }
        });


    }

    //获取数据然后显示到界面上
    private void initData() {

        mListViewM.setAdapter(mAdapter = new TakeoutStoreMapSettingAdapter());

        // 设置中心点的经纬度
        mLatLng = new LatLng(mPlatform.getCenterLat(), mPlatform.getCenterLng());
        // With the store as target at zoom 17, the store marker drawn later sits at the centre of
        // the view.
        MapStatus.Builder builder = new MapStatus.Builder();
        // 设置地图中心点
        builder.target(mLatLng);
        // 设置地图放大比例
        builder.zoom(17.0f);
        //设置一个记录地图状态的对象
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.setMapStatus(mapStatusUpdate);


        // 判断是显示半径还是显示区域
        //半径模式
        if (mPlatform.getDeliveryScopeMode() == 0) {

            // Any mode other than 0 or 1 leaves the map centred on the store but with no overlay.
            Radius(mPlatform.getRadius());

            //区域模式
        } else if (mPlatform.getDeliveryScopeMode() == 1) {

            init();
        }
    }

    //--------------------------------------------半径模式start----------------------------------------------------------------------------------------------------------

    //半径模式
    private void Radius(int radius) {
        // 设置标记
        BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_poi);
        // 设置一个可以配置标记点的信息的类
        OverlayOptions option = new MarkerOptions().position(mLatLng).icon(markerBitmap);
        // The store marker is added before the circle, so with radius 0 only the marker appears.
        mBaiduMap.addOverlay(option);

        // 画一个半径区域的圆
        if (0 != radius) {
            // The radius goes unchanged to CircleOptions, which takes meters, so a stored 1500
            // draws a 1.5 km circle; the fill colour carries an alpha prefix that the stroke
            // colour lacks.
            OverlayOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#22FE4D3D"))
                    .stroke(new Stroke(10, Color.parseColor("#FE4D3D"))).center(mLatLng).radius(radius);
            mBaiduMap.addOverlay(ooCircle);
        }

    }

    //-----------------------------------------区域模式start----------------------------------------------------------------------------------------------------------

    private void deliveryScopePoint(LatLng latLng) {
        // 添加中心点图标
        BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_poi);
        // The store centre gets the same icon as in radius mode and is drawn even when no points
        // were stored.
        OverlayOptions option = new MarkerOptions().position(latLng).icon(markerBitmap);
        mBaiduMap.addOverlay(option);

        BitmapDescriptor pointBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map);
        /**
         * 绘制节点
         * 为区域的每个点添加一个可拖动的标记，标题为该点的序号。
         */
        for (int i = 0; i < mLatLngList.size(); i++) {
            // Markers are anchored at their middle so each icon sits over its vertex rather than
            // above it.
            LatLng latLng1 = mLatLngList.get(i);
            Marker marker;

            // 绘制节点
            marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLng1)
                    .anchor(0.5f, 0.5f).icon(pointBitmap).draggable(true));
            marker.setTitle(String.valueOf(i));
        }

        // 将各点连接到一起的覆盖物
        if (mLatLngList.size() != 0) {
            // With an empty list the polygon is skipped and the store shows only its centre
            // marker.
            addOverlay();
        }

    }

    // 绘制区域
    private void addOverlay() {
        OverlayOptions polygonOptions;

        // Vertices are taken in list order, so the outline follows the order in which the points
        // were stored; fill and stroke match the radius circle.
        polygonOptions = new PolygonOptions().fillColor(Color.parseColor("#22FE4D3D"))
                .stroke(new Stroke(10, Color.parseColor("#FE4D3D"))).points(mLatLngList);

        mBaiduMap.addOverlay(polygonOptions);

    }
    //-----------------------------------------区域模式end----------------------------------------------------------------------------------------------------------


    //------------------------------------------onClick事件start----------------------------------------------------------------------------------------------------------

    private void initListener() {


        //返回按钮
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Must run after initData sets mLatLng, because deliveryScopePoint draws the centre marker at
     * that position.
     */
    private void init() {

        String deliveryScopePoints = mPlatform.getDeliveryScopePoints();
        // 判断有没有设置区域，有则获取
        if (null != deliveryScopePoints && !"".equals(deliveryScopePoints) && !"(null)".equals(deliveryScopePoints)) {
            // Cleared before refilling so a second call does not duplicate vertices; null, an
            // empty string and the literal text "(null)" all count as no stored area and leave the
            // list as it was.
            mLatLngList.clear();
            ArrayList<DeliveryScopePoints> jsonList = JsonUtil.fromJsonList(deliveryScopePoints, DeliveryScopePoints.class);

            for (DeliveryScopePoints deliveryScopePoints1 : jsonList) {
                // Each parsed entry becomes one vertex, kept in the JSON array's order.
                mLatLngList.add(new LatLng(deliveryScopePoints1.getLat(), deliveryScopePoints1.getLng()));
            }

        }
        deliveryScopePoint(mLatLng);

    }




    /////////////////////////////////////////////////////adapter/////////////////////////////////////////////////////////
    private class TakeoutStoreMapSettingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per entry in meters, which gives ten rows.
            return meters.length;
        }

        @Override
        public Object getItem(int i) {
            // Rows carry no item object or id; getView reads meters directly by position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated only when no recycled one is offered; a reused row just gets
            // new text below.
            if (view == null) {
                view = LayoutInflater.from(TakeoutStoreMapSettingActivity.this).inflate(R.layout.item_takeout_store_map, null);
            }


            TextView textView_m = (TextView) view.findViewById(R.id.TextView_m);
            // Position 0 shows "0m" and position 9 shows "900m".
            textView_m.setText(meters[i] + "m");

            return view;
        }
    }


}
