/*
 * An Android screen that shows a Baidu map centered on a passed-in, stored or freshly located
 * coordinate, lets the user pan and zoom, and treats the map center as the chosen point. Callers
 * launch it through the static start overloads, which put the zoom, coordinate type, request code
 * and, optionally, a starting position into the intent; onCreate reads these, and init builds the
 * map and picks the first position. Every position, whether from the intent, shared preferences or
 * the asynchronous location callback, goes through setMapStatus, which records the first one as
 * the source in locBean and animates the map there. After each pan the center is stored in
 * mLatLng, which resultHandel writes into locBean as the destination before returning it as JSON;
 * setErrorResult returns zeros instead. The MapView needs onResume, onPause and onDestroy
 * forwarded to it.
 */
package com.taldalin.app.shopkeeper.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.quavitia.frame.dept.myj.LocBean;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.quavitia.frame.dept.utils.PermissionsChecker;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.widget.ProgressDialog;
import com.sylanix.takeout.merchant.R;

/**
 * 外卖配送设置
 */
public class TakeoutStoreMapSettingActivity_ extends BaseActivity {

	private TextView banJin_textView;
	private TextView huiZhi_textView;

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private SuggestionSearch mSuggestionSearch;

	// 定位进度框
	private ProgressDialog locDialog;
	/**
	 * Receives asynchronous location fixes, moves the map to each one and saves it to preferences
	 * as the default for later visits.
	 */
	private BDPListener mBDPListener = new BDPListener();
	/**
	 * Request code passed in by start; the value 1016 hides the second toolbar child and the
	 * location button in onCreate.
	 */
	private int action;

	// 地图缩放级别
	private float zoom = 19;
	// 当前地图中心点
	private LatLng mLatLng;
	// 地图坐标系，百度坐标系
	public static final String DEFAULT_COORD_TYPE = "bd09ll";
	// 地图缩放级别
	public static final float DEFAULT_ZOOM = 19;
	private String coord_type = "bd09ll";

	/**
	 * Holds the source coordinates (the first position shown) and the destination coordinates (the
	 * map center at return); both result paths serialize it as locJson.
	 */
	private LocBean locBean;
	/**
	 * Makes sure only the first setMapStatus call writes the source coordinates, so later
	 * relocations don't overwrite them.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Baidu SDK has to be initialized before setContentView inflates the layout that
		// contains the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_takeout_delivery_scope_setting);
		mMapView = (MapView) findViewById(R.id.bmapView);

		// 记录原始坐标与目标坐标
		locBean = new LocBean();
		// These zeros remain the source if no position is ever applied, for example when no
		// location fix arrives.
		locBean.setSrc_latitude(0.0);
		locBean.setSrc_longitude(0.0);
		// 获取默认缩放级别
		zoom = getIntent().getFloatExtra("zoom", DEFAULT_ZOOM);
		// 获取地图坐标系
		coord_type = getIntent().getStringExtra("coord_type");
		action = getIntent().getIntExtra("action", 0);
		if (coord_type.equals("")) {
			coord_type = DEFAULT_COORD_TYPE;
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (toolbar != null) {
			TextView textView = (TextView) toolbar
					.findViewById(R.id.toolbar_title);
			textView.setText(toolbar.getTitle());
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayOptions(
					ActionBar.DISPLAY_HOME_AS_UP);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		location_btn = (LinearLayout) findViewById(R.id.location_btn);
		banJin_textView = (TextView) findViewById(R.id.banJing);
		huiZhi_textView = (TextView) findViewById(R.id.huiZhi);

		if (action == 1016) {
			toolbar.getChildAt(1).setVisibility(View.INVISIBLE);
			location_btn.setVisibility(View.INVISIBLE);
		}

		ImageView imageView = (ImageView) findViewById(R.id.map_poi);
		// init reads mMapView, so it must come after findViewById; poi_anim is only created after
		// init, but the listener set up there reads it only when a map move finishes, and it
		// checks for null.
		init();

		if (imageView != null) {
			// Bounces the center marker image 35 px up and back down over 250 ms each time a map
			// move ends.
			poi_anim = ObjectAnimator.ofFloat(imageView, "translationY", 0,
					-35, 0);
			poi_anim.setDuration(250);
		}
		mPermissionsChecker = new PermissionsChecker(this);
	}

	private PermissionsChecker mPermissionsChecker; // 权限检测器

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// 初始化
	private void init() {

		locDialog = new ProgressDialog.Builder(this).message("正在定位中")
				.create();

		mBaiduMap = mMapView.getMap();

		mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
		// 隐藏缩放控件
		mMapView.showZoomControls(false);
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 设置地图类型为正常
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		// 缩放级别
		MapStatus.Builder builder = new MapStatus.Builder();
		// Uses the last fix that BDPListener saved as the opening center; the literal fallbacks
		// apply only before any fix has been stored.
		String latitude = mSharedPreferences.getString("latitude", "23.031308");
		String longitude = mSharedPreferences.getString("longitude",
				"113.751543");
		// 设置地图默认中心点位置、默认缩放大小
		LatLng cenpt = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		// The opening view uses DEFAULT_ZOOM, not the zoom extra; the zoom field takes effect from
		// the first setMapStatus call.
		builder.target(cenpt).zoom(DEFAULT_ZOOM).build();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory
				.newMapStatus(builder.build()));

		// 设置地图加载完成后监听
		mBaiduMap
				.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
					@Override
					public void onMapLoaded() {
						// 设置默认比例尺的位置
						int x = Utils.Dp2Px(TakeoutStoreMapSettingActivity_.this,
								20);
						// Places the scale bar 20 dp from the left and 80 dp above the bottom;
						// this needs the view height, which is why it runs once the map has
						// loaded.
						int y = mMapView.getHeight() - Utils.Dp2Px(TakeoutStoreMapSettingActivity_.this, 80);
						Point point = new Point(x, y);
						mMapView.setScaleControlPosition(point);
					}
				});

		// 初次进入设置归位点
		boolean hasInitial = getIntent().getBooleanExtra("hasInitial", false);
		// hasInitial is set only by the start overload that takes coordinates; otherwise a
		// location request is sent, and its callback calls setMapStatus later.
		if (hasInitial) {
			double latitude_temp = getIntent().getDoubleExtra("latitude", 0.0);
			double longitude_temp = getIntent().getDoubleExtra("longitude", 0.0);
			setMapStatus(latitude_temp, longitude_temp);
		} else {
			refreshLocation();

		}
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				Log.d("setMapStatus", "onMapStatusChangeStart: ");
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				Log.d("setMapStatus", "onMapStatusChangeFinish: ");
				if (poi_anim != null) {
					poi_anim.start();
				}
				// The center after every pan or zoom becomes the chosen point that resultHandel
				// reports as the destination.
				mLatLng = mapStatus.target;

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}
		});

		// 地图监听
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			/**
			 * 地图单击事件回调函数
			 *
			 * @param point
			 *            点击的地理坐标
			 */
			@Override
			public void onMapClick(LatLng point) {
			}

			/**
			 * 地图内 Poi 单击事件回调函数
			 *
			 * @param poi
			 *            点击的 poi 信息
			 */
			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				return false;
			}
		});

		// 初始化搜索模块
		mSuggestionSearch = SuggestionSearch.newInstance();

	}

	/*
	 * 销毁地图一定要在 Activity 的生命周期的 onDestroy() 方法中调用销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mMapView.onDestroy();
		if (mSuggestionSearch != null) {
			mSuggestionSearch.destroy();
		}
	}

	/*
	 * 当 Activity 被重新激活时调用 onResume 方法。此方法被调用之后，MapView
	 * 重新启动绘制
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
		mMapView.onResume();
	}

	/*
	 * 当一个 activity 暂停时，将会调用 onPause 方法。 此方法被调用之后，地图停止绘制
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
		mMapView.onPause();
	}

	private ObjectAnimator poi_anim;
	private LinearLayout location_btn;

	public void banJingSet(View view) {
		if (mBaiduMap == null) {
			return;
		}

	}


	public void huiZhiSet(View view) {
		if (mBaiduMap == null) {
			return;
		}

	}

	/**
	 * 放大地图
	 *
	 * @param view
	 */
	public void zoomIn(View view) {
		if (mBaiduMap == null) {
			return;
		}

		// The zoom field is shared with setMapStatus, so a later recentering keeps the level
		// chosen here. A press steps from the map's current level, within its zoom bounds.
		zoom = Math.min(mBaiduMap.getMapStatus().zoom + 1, mBaiduMap.getMaxZoomLevel());
		zoom(zoom);
	}

	/**
	 * 缩小地图
	 *
	 * @param view
	 */
	public void zoomOut(View view) {
		if (mBaiduMap == null) {
			return;
		}

		// Steps down one level without going below the minimum, e.g. 10 becomes 9, while a map
		// already at its minimum stays there.
		zoom = Math.max(mBaiduMap.getMapStatus().zoom - 1, mBaiduMap.getMinZoomLevel());
		zoom(zoom);
	}

	/**
	 * 刷新位置，归位点
	 *
	 * @param view
	 */
	public void refreshLocation(View view) {
		if (mBaiduMap == null) {
			return;
		}

		// With no stored fix this jumps to 0,0 first; the refreshLocation call below then asks for
		// a new fix, which moves the map again through BDPListener.
		String latitude = mSharedPreferences.getString("latitude", "0");
		String longitude = mSharedPreferences.getString("longitude", "0");
		double real_latitude = Double.valueOf(latitude);
		double real_longitude = Double.valueOf(longitude);
		setMapStatus(real_latitude, real_longitude);
		refreshLocation();
	}

	/**
	 * 设置地图缩放级别
	 *
	 * @param zoomLevel
	 */
	private void zoom(final float zoomLevel) {
		// The builder starts from the current map status, so only the zoom changes while the
		// center and other settings are kept.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder(mBaiduMap.getMapStatus()).zoom(zoomLevel)
						.build()));
	}

	/**
	 * 设置地图状态
	 *
	 * @param latitude
	 * @param longitude
	 */
	private void setMapStatus(double latitude, double longitude) {
		// Removes the existing overlays before the new location marker is drawn.
		mBaiduMap.clear();

		// 移动至归位点或者定位点
		mLatLng = new LatLng(latitude, longitude);
		// 初次进入页面，记录原始定位点
		if (isFirst) {
			locBean.setSrc_latitude(latitude);
			locBean.setSrc_longitude(longitude);
			isFirst = false;
		}

		// 设置定位点
		MyLocationData locData = new MyLocationData.Builder().accuracy(1000)
				// 方向信息，顺时针0-360
				.direction(0).latitude(latitude).longitude(longitude).build();
		mBaiduMap.setMyLocationData(locData);

		// 设置地图图层 地图状态设置、动画设置缩放至中心点
		MapStatus.Builder builder = new MapStatus.Builder();

		builder.target(mLatLng).zoom(zoom);
		MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder
				.build());

		// Dismisses the progress dialog every time a position is applied, whatever its source.
		if (locDialog != null) {
			locDialog.dismiss();
		}

		// Any exception from the animation is caught and ignored; mLatLng and the location marker
		// have already been updated at that point.
		try {
			mBaiduMap.animateMapStatus(update);
		} catch (Exception e) {

		}
	}

	/**
	 * 刷新定位点
	 */
	private void refreshLocation() {

		// Runs asynchronously; the result comes back through mBDPListener and not as a return
		// value.
		LocUtils.getLocation(getApplicationContext(), false, true,
				mBDPListener);
	}

	/**
	 * 打开测试地图页面
	 *
	 * @param view
	 */
	public void confirmLoc(View view) {

		startActivity(new Intent(this, TestMap.class));

	}

	/**
	 * Needs mLatLng, which is set by setMapStatus or the first pan; it returns RESULT_OK with
	 * locJson plus the given bundle and then closes the screen.
	 */
	private void resultHandel(Bundle bundle) {
		if (locBean == null || mLatLng == null) {
			return;
		}
		// 记录新的坐标
		locBean.setDest_latitude(mLatLng.latitude);
		locBean.setDest_longitude(mLatLng.longitude);

		String locJson = FastJsonUtils.toJSONString(locBean);
		Intent intent = new Intent();
		intent.putExtra("locJson", locJson);
		intent.putExtras(bundle);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * 配送坐标设置
	 *
	 * @param activity
	 */
	public static void start(Activity activity, int requestCode, Bundle bundle) {
		// 初次进入
		start(activity, DEFAULT_COORD_TYPE, DEFAULT_ZOOM, requestCode, bundle);
	}

	/**
	 * The request code is also sent as the action extra, so the screen can adjust its layout for
	 * that caller; with no hasInitial extra it locates the device on open.
	 */
	public static void start(Activity activity, String coord_type, float zoom,
			int requestCode, Bundle bundle) {
		// 初次进入
		Intent intent = new Intent(activity,
				TakeoutStoreMapSettingActivity_.class);
		// The caller's bundle is copied first, so the keys put after it override any extras with
		// the same names.
		intent.putExtras(bundle);
		// 缩放级别
		intent.putExtra("zoom", zoom);
		// 坐标类型
		intent.putExtra("coord_type", coord_type);
		intent.putExtra("action", requestCode);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 带初始坐标的地图坐标设置
	 *
	 * @param activity
	 */
	public static void start(Activity activity, String coord_type, float zoom,
			double latitude, double longitude, int requestCode, Bundle bundle) {
		Intent intent = new Intent(activity,
				TakeoutStoreMapSettingActivity_.class);
		intent.putExtras(bundle);
		// 缩放级别
		intent.putExtra("zoom", zoom);
		// 初次进入设置归位点
		intent.putExtra("hasInitial", true);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		// 坐标类型
		intent.putExtra("coord_type", coord_type);
		intent.putExtra("action", requestCode);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 定位工具类异步执行回调
	 *
	 */
	private class BDPListener implements
			LocUtils.OnBaiduPositonListener {
		@Override
		public void onGetPositoinSuccess(double longitude, double latitude) {
			// The callback gives longitude first, while setMapStatus takes latitude first, so the
			// arguments are swapped on purpose.
			if (mMapView != null && mBaiduMap != null) {
				// 实时刷新位置
				setMapStatus(latitude, longitude);
				mEdit.putString("longitude", String.valueOf(longitude));
				mEdit.putString("latitude", String.valueOf(latitude));
				// The saved strings become the defaults that init and refreshLocation(View) read
				// with Double.valueOf.
				mEdit.commit();
			}
		}
	}

	/**
	 * Permissions passed to the permission screen, which reports back through onActivityResult
	 * with REQUEST_CODE.
	 */
	static final String[] PERMISSIONS = new String[] {
			Manifest.permission.ACCESS_COARSE_LOCATION };
	private static final int REQUEST_CODE = 9999;

	/**
	 * 启动权限界面
	 */
	private void startPermissionsActivity() {
		PermissionsActivity.startActivityForResult(this, REQUEST_CODE,
				PERMISSIONS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 权限界面返回后设置错误结果并关闭
		if (requestCode == REQUEST_CODE && resultCode == 1) {
			setReturnResult();
		}
	}

	/**
	 * Static, so it is shared by all instances; its value is put into the error result under the
	 * key Identifier.
	 */
	private static int mIdentifier;

	/**
	 * Returns zero destination coordinates and result code -2, along with the original intent's
	 * extras and Identifier; it doesn't finish the activity, setReturnResult does.
	 */
	private void setErrorResult() {

		locBean.setDest_latitude(0.0);
		locBean.setDest_longitude(0.0);

		String locJson = FastJsonUtils.toJSONString(locBean);
		Intent intent = new Intent();
		intent.putExtra("locJson", locJson);
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putInt("Identifier", mIdentifier);
		intent.putExtras(bundle);
		setResult(-2, intent);
	}

	private void setReturnResult() {

		// The result has to be set before finish so the caller receives it.
		setErrorResult();

		finish();
	}
}
