/*
 * Shows a shop's delivery area on a Baidu map inside an Android activity. On create it builds the
 * km and meter option lists and circle colours, checks that the user has shops, and wires the
 * buttons. It then creates the map and two location clients and asks the server for the shop's
 * delivery areas. The first area returned, or one picked in the platform dialog, goes to
 * invalidateByShopRange. That method, on the UI thread, fills the km/meter labels, centres the map
 * on the shop and redraws a circle (type 1) or a polygon (type 2) plus a shop marker. Map,
 * location and geocoder resources are released in onDestroy.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.ApiResponse;
import com.raldavik.shandiangou.lib.bean.Shop;
import com.raldavik.shandiangou.lib.bean.ShopRangeInfo;
import com.raldavik.shandiangou.lib.network.Api.ApiCommonRequest;
import com.raldavik.shandiangou.lib.network.Api.ApiManager;
import com.raldavik.shandiangou.lib.utils.UserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopRangeActivity extends BaseActivity {
  private BaiduMap mBaiduMap;
  private LocationClient mLocClient;
  /**
   * Polygon drawn for a type 2 area; updateMapMarker removes it before each redraw so only one
   * area is shown.
   */
  private Overlay mShopRangeOverlay;
  /**
   * Second location client that shares mLocClient's options; its listener stops it after the first
   * fix it receives.
   */
  private LocationClient onlyLocClient;
  private LocationListener locationListenner;
  private OnlyLocationListener mOnlyLocationListener;
  private GeoCoder mBaiduMapSearch;
  /**
   * When true at onResume it is cleared and getLocation starts the periodic client; each valid fix
   * in LocationListener resets it to false.
   */
  private boolean isShowNoLocationDialog;
  /**
   * Written only by loadNewLocationInfor, together with the two coordinate caches below.
   */
  private boolean isLastSuc;
  private double longitudeCache;
  private double latitudeCache;
  private MapView mMapView;
  private View mPlatformSelect;
  /**
   * Shop marker and circle of the current area, both removed at the start of updateMapMarker.
   */
  private Marker    mLocationMarker;
  private Circle mCircleMarker;
  private Button mSave;
  private View mCancel;
  private TextView mKmTextView;
  private TextView mMeterTextView;
  private View mErrorView;
  private TextView mPlatformText;
  private TextView mShopAddress;
  private View mSelectRangeView;
  private View mRangeToast;

  private int mColorCircleStroke;//范围圈边框颜色
  private int mColorCircleFill; //范围圈填充颜色

  private List<Shop> mShopList;
  /**
   * Entry from the last successful query; invalidateByShopRange, updateMapLocation,
   * getShopRadiusKm and updateMapMarker all read it, so they need it to be loaded first.
   */
  private ApiResponse.Entry mEntry;

  /**
   * Set by a drag on the map; updateMapState acts only while it is true and clears it once it has
   * passed on a centre point.
   */
  private boolean isMapTouched;
  /**
   * Filled by initData as "0公里" to "4公里" and "0米" to "900米".
   */
  private CharSequence[] mKmList;
  private CharSequence[] mMeterList;
  /**
   * Rebuilt from the area list on every click of the platform selector, so the dialog always lists
   * the latest response.
   */
  private CharSequence[] mPlatformList;
  @Override
  public void onCreate( Bundle savedInstanceState ){
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_select_range );
    // Runs before initBaidu creates the MapView in code, as the map SDK must be initialised before
    // a map view is built.
    SDKInitializer.initialize( getApplicationContext() );
    initData();
    getIntent();
    mShopList = UserConfig.getInstance().getShopList();
    // With no bound shop the screen shows a toast and closes without touching the map or network.
    if( mShopList != null && mShopList.size() != 0 ){
      mKmTextView = (TextView) findViewById( R.id.select_range_text2 );
      mMeterTextView = (TextView) findViewById( R.id.select_range_text22 );
      mSelectRangeView = findViewById( R.id.select_range_bottom );
      mRangeToast  = findViewById( R.id.select_range_toast_1 );
      mErrorView = findViewById( R.id.error );
      mSave = (Button) findViewById( R.id.select_range_bottom_button );
      mSave.setVisibility( View.GONE );
      mSave.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick( View v ){

        }
      } );
      mCancel = findViewById( R.id.search_back );
      mCancel.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick( View v ){
          finish();
        }
      } );
      mShopAddress = (TextView) findViewById( R.id.select_range_address );

      mPlatformSelect = findViewById( R.id.select_platform );
      mPlatformSelect.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick( View v ){
          // One name per area, in the same order as the area list, so a dialog index maps straight
          // back to an area.
          if( mEntry != null && mEntry.getAreaList() != null ){
            mPlatformList = new CharSequence[ mEntry.getAreaList().size() ];
            for( int i = 0; i < mEntry.getAreaList().size(); i++ ){
              mPlatformList[ i ] = mEntry.getAreaList().get( i ).getIspName();
            }
          }else{
            mPlatformList = null;
          }
          if( mPlatformList != null && mPlatformList.length >= 1 ){
            // Passing -1 as the checked item opens the dialog with no entry preselected.
            new AlertDialog.Builder( ShopRangeActivity.this ).setSingleChoiceItems( mPlatformList, -1, new DialogInterface.OnClickListener() {
              @Override
              public void onClick( DialogInterface dialog, int which ){
                mPlatformText.setText( mPlatformList[ which ] );
                // Guards the lookup in case the list was replaced by a later response with fewer
                // areas than the dialog showed.
                if(which < mEntry.getAreaList().size()){
                  invalidateByShopRange( mEntry.getAreaList().get( which ) );
                }

                dialog.dismiss();
              }
            } ).show();
          }
        }
      } );
      // The label is read only inside the click callbacks, so finding it after the listener is set
      // is enough.
      mPlatformText = (TextView) findViewById( R.id.platform_text );
      // Order matters: initListener and the query response both use mBaiduMap, which initBaidu
      // creates.
      initBaidu();
      initListener();
      queryShopRange();
    }else{
      Toast.makeText( this, "未绑定店铺！", Toast.LENGTH_SHORT ).show();
      finish();
    }
  }

  /**
   * Posts an empty JSON body as a form request to the shop area path. A response with at least one
   * area draws the first area and hides the error view, while an entry with no areas shows it. A
   * null response, a null entry or an error leaves the screen as it was.
   */
  private void queryShopRange(){
    JSONObject body = new JSONObject( new HashMap< String, Object >() );
    final ApiCommonRequest apiCommonRequest = new ApiCommonRequest( body.toString(), new NetworkResponseListener< ApiResponse >() {
      @Override
      public void onResponse( ApiResponse response ){
        if( response != null ){
          if( response.getEntry() != null ){
            mEntry = response.getEntry();
            if( mEntry != null && mEntry.getAreaList() != null && mEntry.getAreaList().size() > 0 ){
              invalidateByShopRange( mEntry.getAreaList().get( 0 ) );
              // Visibility changes are posted to the view so they run on its UI thread whatever
              // thread delivers the response.
              mErrorView.post( new Runnable() {
                @Override
                public void run(){
                  mErrorView.setVisibility( View.GONE );
                }
              } );
            }else{
              mErrorView.post( new Runnable() {
                @Override
                public void run(){
                  mErrorView.setVisibility( View.VISIBLE );
                }
              } );
            }
          }

        }
      }

      @Override
      public void onErrorResponse( RaldavikNetworkError error ){

      }
    }, ApiResponse.class );
    apiCommonRequest.setPath( "app.shop.queryShopOutAreaById" );
    apiCommonRequest.setPostType( true );
    apiCommonRequest.setContentType( CommonRequest.CONTENT_TYPE_X_FORM );
    ApiManager.getInstance().request( apiCommonRequest );
  }

  /**
   * A null area is ignored; otherwise all label and map updates are posted to the UI thread.
   */
  private void invalidateByShopRange( final ShopRangeInfo shopRangeInfo ){
    if( shopRangeInfo != null ) {
      mKmTextView.post( new Runnable() {
        @Override
        public void run() {
          int km = 0;
          int m = 0;
          // 类型1：按距离配送，值为半径（米）
          if (shopRangeInfo.getDeliveryAreaType() == 1) {
            // Splits a radius in meters into whole km and remaining meters, e.g. "3500" gives km 3
            // and m 500; the value must be a decimal integer string for Integer.valueOf. Types
            // other than 1 show 0 and 0.
            km = Integer.valueOf(shopRangeInfo.getDeliveryAreaValue()) / 1000;
            m = Integer.valueOf(shopRangeInfo.getDeliveryAreaValue()) % 1000;
          }

          mKmTextView.setText("" + km);
          mMeterTextView.setText("" + m);
          mShopAddress.setText("店铺地址: " + mEntry.getAddress());
          // Centres on the shop itself, not on the device location, before drawing the area.
          updateMapLocation(mEntry.getLogitude(), mEntry.getLatitude());
          updateMapMarker(shopRangeInfo);
          mPlatformText.setText(shopRangeInfo.getIspName());

        }
      });
    }
  }

  private void initData(){
    mKmList = new CharSequence[5];
    for(int i=0;i<=4; i++ ){
      mKmList[i] = i + "公里";
    }
    mMeterList = new CharSequence[10];
    // i runs 0, 100, ..., 900, so i/100 fills indexes 0 to 9 and all ten slots.
    for(int i=0; i<1000; i += 100 ){
      mMeterList[i/100] = i + "米";
    }

    mColorCircleStroke = getResources().getColor(R.color.color_range_circle_stroke);
    mColorCircleFill = getResources().getColor(R.color.color_range_circle_fill);
  }

  private void initBaidu(){
    // The map view is built in code with zoom controls, rotation and overlook gestures off, then
    // added to the layout container.
    mMapView = new MapView( this, new BaiduMapOptions().zoomControlsEnabled( false ).rotateGesturesEnabled( false ).overlookingGesturesEnabled( false ) );
    mBaiduMap = mMapView.getMap();
    locationListenner = new LocationListener();
    RelativeLayout rlly_map = (RelativeLayout)findViewById( R.id.choiceLocation_map );
    rlly_map.addView( mMapView );
    mBaiduMap.setMyLocationEnabled( true );
    mLocClient = new LocationClient( this );
    mLocClient.registerLocationListener( locationListenner );

    // One option object is given to both clients: GPS on, address wanted, "bd09ll" coordinates and
    // a fix every 5000 ms.
    LocationClientOption option = new LocationClientOption();
    /**
     * 设置定位条件，包括是否需要Gps,是否需要地址信息等
     */
    option.setOpenGps( true );
    option.setIsNeedAddress( true );// 设置是否需要地址信息

    // 设置坐标类型
    option.setCoorType( "bd09ll" );
    option.setProdName( "myjsdk" ); // 设置产品线名称
    option.setScanSpan( 5 * 1000 ); // 设置定时定位的时间间隔。单位毫秒
    mLocClient.setLocOption( option );

    mOnlyLocationListener = new OnlyLocationListener();
    onlyLocClient = new LocationClient( this );
    onlyLocClient.registerLocationListener( mOnlyLocationListener );
    onlyLocClient.setLocOption( option );

    mBaiduMapSearch = GeoCoder.newInstance();

  }

  private void initListener(){

    initBaiduListener();
  }

  /**
   * Stops the periodic client, then records the new point when it differs from the cache or the
   * last attempt was not a success, marking it not successful. For example, a cache of (0, 0) and
   * a call with (116.4, 39.9) stores the new pair.
   */
  private void loadNewLocationInfor(boolean isReferType, double lng, double lat){
    mLocClient.stop();

    if( ( lng != longitudeCache ) || ( lat != latitudeCache )
        || !isLastSuc ){
      isLastSuc = false;
      longitudeCache = lng;
      latitudeCache = lat;

    }
  }
  public void onResume( ){
    super.onResume();
    if( mMapView != null ){
      // The map view is told of each lifecycle step, as the map SDK expects its view to follow the
      // activity.
      mMapView.onResume();
    }
    // One-shot flag: cleared before the request so a later resume does not start locating again.
    if( isShowNoLocationDialog ){
      isShowNoLocationDialog = false;
      getLocation();
    }
  }

  public void onPause( ){
    super.onPause();
    if( mMapView != null )
      mMapView.onPause();
  }

  /**
   * Each listener is unregistered before its client stops. Fields are set to null after release,
   * and super runs last so the activity is still whole while the map parts shut down.
   */
  @Override
  public void onDestroy(){
    if( mLocClient != null ){
      mLocClient.unRegisterLocationListener( locationListenner );
      mLocClient.stop();
      mLocClient = null;
    }
    if( onlyLocClient != null ){
      onlyLocClient.unRegisterLocationListener( mOnlyLocationListener );
      onlyLocClient.stop();
      onlyLocClient = null;
    }
    if( mBaiduMap != null ){
      mBaiduMap.setMyLocationEnabled( false );
      mBaiduMap = null;
    }
    if( mMapView != null ){
      mMapView.onDestroy();
      mMapView = null;
    }
    if( mBaiduMapSearch != null ){
      mBaiduMapSearch.destroy();
      mBaiduMapSearch = null;
    }
    super.onDestroy();
  }



  public class OnlyLocationListener implements BDLocationListener {
    /**
     * Updates the my-location dot with a fixed direction of 100, then stops its own client so it
     * yields a single fix.
     */
    public void onReceiveLocation( BDLocation location ){

      if( location == null || mMapView == null )
        return;

      MyLocationData locData = new MyLocationData.Builder().accuracy( location.getRadius() ).direction( 100 ).latitude( location.getLatitude() ).longitude( location.getLongitude() ).build();
      mBaiduMap.setMyLocationData( locData );
      onlyLocClient.stop();

    }
  }

  private void initBaiduListener(){

    // Only the finish event is used, so the centre is read once a pan or zoom settles rather than
    // on every frame.
    mBaiduMap.setOnMapStatusChangeListener( new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart( MapStatus mapStatus ){

      }

      @Override
      public void onMapStatusChangeFinish( MapStatus mapStatus ){
        updateMapState( mapStatus );
      }

      @Override
      public void onMapStatusChange( MapStatus mapStatus ){

      }
    } );
    mBaiduMap.setOnMapTouchListener( new BaiduMap.OnMapTouchListener() {
      public void onTouch( MotionEvent motionEvent ){
        int action = MotionEventCompat.getActionMasked( motionEvent );
        // A drag marks the map as touched and stops the periodic client, so further fixes cannot
        // re-centre the map through updateMapLocation.
        if( action == MotionEvent.ACTION_MOVE ){
          isMapTouched = true;
          mLocClient.stop();
        }
      }
    } );
  }

  /**
   * Acts only after a drag and only for a non-null centre with positive longitude and latitude;
   * the flag stays set when these checks fail.
   */
  private void updateMapState( MapStatus status ){
    LatLng mCenterLatLng = status.target;
    if( mCenterLatLng != null && isMapTouched ){
      double longitude = mCenterLatLng.longitude;
      double latitude = mCenterLatLng.latitude;
      if( longitude > 0 && latitude > 0 ){
        loadNewLocationInfor(false, longitude, latitude );
        isMapTouched = false;
      }
    }
  }

  public class LocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation( BDLocation location ){
      if( location == null || mMapView == null ){
        return;
      }

      MyLocationData locData = new MyLocationData.Builder()
          .accuracy( location.getRadius() ).direction( 100 )
          .latitude( location.getLatitude() )
          .longitude( location.getLongitude() ).build();
      mBaiduMap.setMyLocationData( locData );

      double longitude = location.getLongitude();
      double latitude = location.getLatitude();
      // This runs before the validity check, so an invalid fix also moves the map; it reads the
      // first area of mEntry, which must already be loaded.
      updateMapLocation(longitude,latitude);
      if( latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE ){
        SLog.d( "nyb", "updateLocation error, " + Double.MIN_VALUE );
      }else{

        isShowNoLocationDialog = false;

        if( longitude > 0 && latitude > 0 ){
          loadNewLocationInfor(false,  longitude, latitude );
        }

        mLocClient.stop();
      }
    }

  }

  /**
   * Starts periodic locating and clears any pending drag so updateMapState ignores the next settle
   * until the user drags again.
   */
  private void getLocation(  ){
    mLocClient.start();
    isMapTouched = false;
  }

  private void updateMapLocation(double longitude, double latitude){
    // LatLng takes latitude first, the reverse of this method's parameter order.
    LatLng ll = new LatLng( latitude, longitude );
    MapStatus.Builder builder = new MapStatus.Builder();
    // Zoom always comes from the first area's radius, whichever area is on screen.
    builder.target( ll ).zoom(  getMapZoom(getShopRadiusKm( mEntry.getAreaList().get( 0 ) )) );
    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(builder.build());
    mBaiduMap.animateMapStatus( u );
  }


  /**
   * Returns the area's reach in whole km, 0 for null or other types. Type 1 divides the meter
   * value by 1000, so "2500" gives 2. Type 2 takes the distance from the shop to the farthest
   * vertex, so a farthest vertex at 3700 m gives 3.
   */
  private int getShopRadiusKm(ShopRangeInfo shopRangeInfo){
    if( shopRangeInfo == null ){
      return 0;
    }
    int radius = 0;
    // 类型1：按距离配送；类型2：多边形区域，值为 "经度,纬度;经度,纬度;..."
    if( shopRangeInfo.getDeliveryAreaType() == 1) {
      radius = Integer.valueOf(shopRangeInfo.getDeliveryAreaValue())/1000;
    } else if( shopRangeInfo.getDeliveryAreaType() == 2
        && !TextUtils.isEmpty( shopRangeInfo.getDeliveryAreaValue() ) ){
      String[] test = shopRangeInfo.getDeliveryAreaValue().split( ";" );
      if( test == null ){
        return 0;
      }

      List< LatLng > pts = new ArrayList< LatLng >();
      for( int i = 0; i < test.length; i++ ){
        String[] test2 = test[ i ].split( "," );
        // Pieces without exactly one comma are skipped rather than failing the whole area.
        if( test2 == null || test2.length != 2 ){
          continue;
        }
        // Each pair is "longitude,latitude", so the second number is the latitude.
        pts.add( new LatLng( Double.valueOf( test2[ 1 ] ), Double.valueOf( test2[ 0 ] ) ) );
      }
      int maxDis = 0;
      for( int i=0;i<pts.size();i++ ){
        double dis = getDistance( mEntry.getLatitude(), mEntry.getLogitude(), pts.get( i ).latitude, pts.get( i ).longitude );
        if( maxDis < dis ){
          // The distance is truncated to whole meters before the km division.
          maxDis = (int)dis;
        }
      }
      radius = maxDis/1000;
    }

    return radius;
  }

  /**
   * Maps the km radius to a zoom level, smaller for a larger reach: 0 to 17, 1 to 16, 2 to 15, 3
   * to 14.5, 4 to 14, 5 to 13. Any other value, including radii above 5 km, keeps the default of
   * 17.
   */
  private float getMapZoom( int areaRadius ){
    float map_level = 17;
    switch( areaRadius ){
      case 0:
        map_level = 17;
        break;
      case 1:
        map_level = 16;
        break;
      case 2:
        map_level = 15;
        break;
      case 3:
        map_level = 14.5f;
        break;
      case 4:
        map_level = 14;
        break;
      case 5:
        map_level = 13;
        break;
    }

    return map_level;
  }

  /**
   * Parses the same "lng,lat;lng,lat" text as getShopRadiusKm and returns null when no pair is
   * valid, so no overlay is added; otherwise it draws a filled polygon with a 5-pixel stroke.
   */
  private Overlay addPolygonOverlay(double lat, double lng, String test)
  {

    String[] test2 = test.split( ";" );
    if( test2 == null ){
      return null;
    }

    List< LatLng > pts = new ArrayList<LatLng>();
    for (int i = 0; i < test2.length; i++) {
      String[] test3 = test2[i].split( "," );
      if( test3 == null || test3.length != 2 ){
        continue;
      }
      pts.add(new LatLng(Double.valueOf(test3[1]),Double.valueOf(test3[0])));
    }
    double maxDis = 0;
    for( int i=0;i<pts.size();i++ ){
      double dis = getDistance( lat, lng, pts.get( i ).latitude, pts.get( i ).longitude );
      if( maxDis < dis ){
        maxDis = dis;
      }
    }

    if( pts.size() == 0 ){
      return null;
    }

    OverlayOptions polygonOption = new PolygonOptions()
        .points(pts)
            .stroke(new Stroke(5, mColorCircleStroke))
        .fillColor(mColorCircleFill);
    return(mBaiduMap.addOverlay(polygonOption));
  }

  /**
   * Removes the previous marker, circle and polygon, then defaults to hiding the range panel and
   * showing the toast view. Type 1 adds a circle and swaps those two views back. Type 2 with a
   * value adds a polygon. Any other case draws only the marker.
   */
  private void updateMapMarker(ShopRangeInfo shopRangeInfo){

    double longitude;
    double latitude;
    int type = shopRangeInfo.getDeliveryAreaType();
    longitude = mEntry.getLogitude();
    latitude = mEntry.getLatitude();
    if( mLocationMarker != null ){
      mLocationMarker.remove();
    }
    if( mCircleMarker != null ){
      mCircleMarker.remove();
    }
    if( mShopRangeOverlay != null ){
      mShopRangeOverlay.remove();
    }
    mSelectRangeView.setVisibility( View.GONE );
    mRangeToast.setVisibility( View.VISIBLE );

    LatLng point = new LatLng( latitude, longitude );



    if( type == 1 ){

      // For type 1 the value is the circle radius in meters, drawn around the shop with a 1-pixel
      // stroke.
      int range = Integer.valueOf(shopRangeInfo.getDeliveryAreaValue());
      OverlayOptions circleOption = new CircleOptions().center( point )
              .radius( range ).fillColor(mColorCircleFill) // 填充颜色
              .stroke(new Stroke( 1, mColorCircleStroke ) );
      mCircleMarker = (Circle)mBaiduMap.addOverlay( circleOption );

      mSelectRangeView.setVisibility( View.VISIBLE );
      mRangeToast.setVisibility( View.GONE );
    }else if(type==2 && !TextUtils.isEmpty( shopRangeInfo.getDeliveryAreaValue() )){
      mShopRangeOverlay = addPolygonOverlay(mEntry.getLatitude(),mEntry.getLogitude(),shopRangeInfo.getDeliveryAreaValue());
    }
      // The shop marker is added last for every type so it sits above the area overlay.
      BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource( R.drawable.ic_location_marker );
      OverlayOptions option = new MarkerOptions().position( point ).icon( bitmap );
      mLocationMarker = (Marker) mBaiduMap.addOverlay( option );

  }



  @Override
  public boolean onKeyDown( int keyCode, KeyEvent event ){

    return super.onKeyDown( keyCode, event );
  }

  /**
   * 计算地球上任意两点(经纬度)距离
   *
   * @param lat_a
   *            第一点纬度
   * @param lng_a
   *            第一点经度
   * @param lat_b
   *            第二点纬度
   * @param lng_b
   *            第二点经度
   * @return 返回距离 单位：米
   */

  public double getDistance( double lat_a, double lng_a, double lat_b, double lng_b )
  {
    // Spherical law of cosines: degrees become radians by dividing by pk, and t1 + t2 equals
    // cos(a1)cos(b1)cos(a2 - b2). Adding t3 gives the cosine of the central angle, and acos times
    // 6371000 turns it into meters. Two equator points one degree of longitude apart give about
    // 111,198 m.
    double pk = 180 / 3.14169;
    double a1 = lat_a / pk;
    double a2 = lng_a / pk;
    double b1 = lat_b / pk;
    double b2 = lng_b / pk;
    double t1 = Math.cos( a1 ) * Math.cos( a2 ) * Math.cos( b1 ) * Math.cos( b2 );
    double t2 = Math.cos( a1 ) * Math.sin( a2 ) * Math.cos( b1 ) * Math.sin( b2 );
    double t3 = Math.sin( a1 ) * Math.sin( b1 );
    double tt = Math.acos( t1 + t2 + t3 );
    return 6371000 * tt;
  }


}
