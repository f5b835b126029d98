/*
 * Wraps one AMap location client held in static fields. getLocation creates a client with the
 * caller's listener and single-shot, high-accuracy, address-returning options, then starts it.
 * stopLocation and destroyLocation act on whichever client is stored at that moment.
 * destroyLocation also clears both fields, so the next getLocation begins from nothing.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 系统定位工具
 */
public class LocationUtil {
	//声明AMapLocationClient类对象
	private static AMapLocationClient mAMapLocationClient = null;
	//声明AMapLocationClientOption对象
	private static AMapLocationClientOption mAMapLocationClientOption = null;


	/**
	 * Formats every field of a location result, or on failure its error code, info and detail. It
	 * then adds a quality report (Wi-Fi switch, GPS status text, satellite count, network type and
	 * time) and writes it all as one debug log entry. A null result logs a single failure line.
	 */
	private static final AMapLocationListener mLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation loc) {
			if (null != loc) {
				//解析定位结果
				StringBuffer sb = new StringBuffer();
				//errCode等于0代表定位成功，其他的为定位失败
				if (loc.getErrorCode() == 0) {
					sb.append("定位成功" + "\n");
					sb.append("定位类型: " + loc.getLocationType() + "\n");
					sb.append("经    度    : " + loc.getLongitude() + "\n");
					sb.append("纬    度    : " + loc.getLatitude() + "\n");
					sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
					sb.append("提供者    : " + loc.getProvider() + "\n");

					sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
					sb.append("角    度    : " + loc.getBearing() + "\n");
					// 获取当前提供定位服务的卫星个数
					sb.append("星    数    : " + loc.getSatellites() + "\n");
					sb.append("国    家    : " + loc.getCountry() + "\n");
					sb.append("省            : " + loc.getProvince() + "\n");
					sb.append("市            : " + loc.getCity() + "\n");
					sb.append("城市编码 : " + loc.getCityCode() + "\n");
					sb.append("区            : " + loc.getDistrict() + "\n");
					sb.append("区域 码   : " + loc.getAdCode() + "\n");
					sb.append("地    址    : " + loc.getAddress() + "\n");
					sb.append("兴趣点    : " + loc.getPoiName() + "\n");
				} else {
					//定位失败
					sb.append("定位失败" + "\n");
					sb.append("错误码:" + loc.getErrorCode() + "\n");
					sb.append("错误信息:" + loc.getErrorInfo() + "\n");
					sb.append("错误描述:" + loc.getLocationDetail() + "\n");
				}
				// The quality report is added for both successful and failed results.
				sb.append("***定位质量报告***").append("\n");
				sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
				sb.append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n");
				sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
				sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
				sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
				sb.append("****************").append("\n");

				//解析定位结果，
				Log.d("111111111111", sb.toString());
			} else {
				Log.d("111111111111", "定位失败，loc is null");
			}
		}
	};


	/**
	 * 启动定位
	 * @param ctx 上下文
	 * @param listener 位置监听
	 */
	public static void getLocation(Context ctx, AMapLocationListener listener){
		// Order matters: initLocation fills the static client and option fields that startLocation
		// reads.
		initLocation(ctx,listener);
		startLocation();//启动定位
	}



	/**
	 * Maps GPS status codes 0 to 4 to readable messages. Any other code gives an empty string.
	 */
	private static String getGPSStatusString(int statusCode) {
		String statusText = "";
		switch (statusCode) {
			case 0:
				statusText = "GPS状态正常";
				break;
			case 1:
				statusText = "手机中没有GPS Provider，无法进行GPS定位";
				break;
			case 2:
				statusText = "GPS关闭，建议开启GPS，提高定位质量";
				break;
			case 3:
				statusText = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
				break;
			case 4:
				statusText = "没有GPS定位权限，建议开启gps定位权限";
				break;
		}
		return statusText;
	}


	/***
	 * 初始化定位
	 */
	private static void initLocation(Context ctx, AMapLocationListener listener) {
		// If client creation throws, the error is printed and reported to the listener. A later
		// startLocation then fails inside its own catch.
		try {
			//初始化client
			mAMapLocationClient = new AMapLocationClient(ctx);
			//设置定位参数
			mAMapLocationClientOption = getDefaultOption();
			//设置定位参数
			mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
			// 设置定位监听
			mAMapLocationClient.setLocationListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				// The made-up failure result carries the init-failure error code and the exception
				// message. String.valueOf turns a null message into "null".
				AMapLocation failed = new AMapLocation("");
				failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
				failed.setErrorInfo(String.valueOf(e.getMessage()));
				listener.onLocationChanged(failed);
			}
		}
	}

	/***
	 * 获取定位参数
	 * @return
	 */
	private static AMapLocationClientOption getDefaultOption(){
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
		mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
		mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
		mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
		mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
		mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
		// This setter is static, so it sets the protocol for the class as a whole rather than for
		// mOption alone.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
		mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
		mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
		mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
		mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
		return mOption;
	}


	/***
	 * 开始定位
	 */
	private static void startLocation(){
		// Applies the same option object stored by initLocation again before starting.
		try {
			//设置定位参数
			mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
			// 启动定位
			mAMapLocationClient.startLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 停止定位
	 */
	public static void stopLocation(){
		// Without a prior getLocation, or after destroyLocation, the client is null. The resulting
		// exception is caught and printed.
		try {
			// 停止定位
			mAMapLocationClient.stopLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 销毁定位
	 */
	public static void destroyLocation(){
		// The null check makes repeated destroy calls harmless. Clearing both fields lets the next
		// getLocation build a new client.
		if (null != mAMapLocationClient) {
			mAMapLocationClient.onDestroy();
			mAMapLocationClient = null;
			mAMapLocationClientOption = null;
		}
	}







}
