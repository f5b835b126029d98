/*
 * Wraps the Baidu location client to get one coordinate fix and pass it to a callback, and offers
 * two entry points that turn that fix into a JSON result for a web-page bridge callback.
 * getLocation configures a client that reports every 5 seconds, stops any earlier client,
 * registers one shared listener and starts it. The listener can skip the first report, then either
 * reports the next fix at once or, in GPS-first mode, hands it to MGPSHandler. Every path that
 * reports a fix then calls stop(). All state is static, so a new request replaces the running
 * client and retargets the shared listener.
 */
package com.quavitia.frame.dept.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class LocUtils {
	private static final double DEFAULT_NUM = 0.0;
    /**
     * Double.MIN_VALUE is the smallest positive double; a coordinate exactly equal to it is
     * reported as DEFAULT_NUM (0.0) instead.
     */
    private static final double ERR = Double.MIN_VALUE;

	/**
	 * Used as the scan span, so the client keeps reporting every 5000 ms until stop() is called.
	 */
	private static final int UPDATE_TIME = 5 * 1000; // 5S
	/**
	 * 180000 ms, measured from startTime; in GPS-first mode any fix arriving after this is
	 * accepted regardless of its type.
	 */
	private static final long TIME_OUT = 3 * 60 * 1000; // 3M

	/**
	 * Chooses between immediate reporting and MGPSHandler; overwritten by each getLocation call.
	 */
	private static boolean MGPSFirst = false;
	// 是否丢弃第一次定位结果
	private static boolean DROP_FIRST_RESULT = true;
	// 定位成功回调接口
	public interface OnBaiduPositonListener {
		void onGetPositoinSuccess(double longitude, double latitude);
	}

	/**
	 * Non-null only while a request is running; stop() resets it to null.
	 */
	private static LocationClient client = null;
	private static LocListener locListener = null;
	private static long startTime = 0;

	/**
	 * Ignores null locations and swallows one location while DROP_FIRST_RESULT is set, clearing
	 * the flag. Later locations go to the subclass together with the current listener field.
	 */
	private static abstract class LocListener implements BDLocationListener {

		public OnBaiduPositonListener listener;

		public LocListener(OnBaiduPositonListener lis) {
			listener = lis;
		}

		public void setListener(OnBaiduPositonListener lis) {
			listener = lis;
		}
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				if(DROP_FIRST_RESULT) {
					DROP_FIRST_RESULT = false;
				} else {
					onReceiveLocation(location, listener);
				}
			}
		}

		public abstract void onReceiveLocation(BDLocation location, OnBaiduPositonListener listener);
	}

	/**
	 * Each call resets both static flags, so the drop-first rule applies once per request, not
	 * once per process.
	 */
	public static void getLocation(Context context, boolean mGPSFirst, boolean dropFirst, OnBaiduPositonListener listener) {
		MGPSFirst = mGPSFirst;
		DROP_FIRST_RESULT = dropFirst;
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(UPDATE_TIME);
		// Unregisters and stops the previous client first, so an older request cannot keep
		// delivering fixes into the shared listener.
		stop();

		client = new LocationClient(context, option);
		// The listener object is built once and reused. Later calls only swap its target, and the
		// subclass reads the target from its parameter rather than from this call's argument.
		if(locListener == null) {
			locListener = new LocListener(listener) {
				@Override
				public void onReceiveLocation(BDLocation location, OnBaiduPositonListener listener) {
					double longitude = location.getLongitude();
					double latitude = location.getLatitude();
					if (longitude == ERR) {
						longitude = DEFAULT_NUM;
					}
					if (latitude == ERR) {
						latitude = DEFAULT_NUM;
					}
					if(listener != null) {
						// Non-GPS-first mode reports the first forwarded fix of any type and ends
						// the request.
						if (MGPSFirst) {
							MGPSHandler(location, listener);
						} else {
							listener.onGetPositoinSuccess(longitude, latitude);
							stop();
						}
					}
				}
			};
		} else {
		    locListener.setListener(listener);
        }
        
		// Registration is repeated on every new client because stop() unregistered the listener
		// from the old one.
		client.registerLocationListener(locListener);

		client.start();
		// Recorded after start(), so it is the base for the TIME_OUT check in MGPSHandler.
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Does nothing when no client is running, so it can be called before any request or twice in a
	 * row.
	 */
	public static void stop() {
		if(client != null) {
			if(null != locListener) {
				client.unRegisterLocationListener(locListener);
			}
			
			client.stop();
			client = null;
		}
	}

	public void convert(String coorType) {
	}

	/**
	 * Precondition: the web view's context must be an Activity for the settings screen to open.
	 * Both dialog buttons first run the page's back action.
	 */
	public static void getLocation(Context context, final JSCallback callback) {
	    if(!Utils.isGPSOpen(context)) {
	        new AlertDialog.Builder(callback.webView().getContext())
                    .setTitle("提示")
                    .setMessage("GPS尚未开启，是否前去开启？")
                    .setPositiveButton("GPS设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callback.webView().loadUrl("javascript:bridge.header.backBtnAction();");
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ((Activity)callback.webView().getContext()).startActivityForResult(intent, 0);
                        }
                    })
                    .setNegativeButton("返回上一页", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callback.webView().loadUrl("javascript:bridge.header.backBtnAction();");
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
        else {
            // GPS-first with the first result dropped.
            getLocation(context, true, true, new OnBaiduPositonListener() {
                @Override
                public void onGetPositoinSuccess(double longitude, double latitude) {
                    // Builds {"latitude", "longitude"}. On a JSON failure the error is set
                    // instead, and loadJS runs in both cases.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("latitude", latitude);
                        obj.put("longitude", longitude);
                        callback.setResult(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.error("定位异常");
                    }

                    callback.loadJS();
                }
            });
        }
	}
	
	public static void getNetWorkLocation(Context context, final JSCallback callback) {
	    // Not GPS-first, so the first kept fix of any type, network-based included, is returned.
	    getLocation(context, false, true, new OnBaiduPositonListener() {
            @Override
            public void onGetPositoinSuccess(double longitude, double latitude) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("latitude", latitude);
                    obj.put("longitude", longitude);
                    callback.setResult(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.error("定位异常");
                }

                callback.loadJS();
            }
        });
	}

	/**
	 * For example, a GPS fix at 40 s is reported. A non-GPS fix at 40 s is ignored, and the client
	 * waits for the next report 5 s later. Any fix at 181 s is reported.
	 */
	private static void MGPSHandler(BDLocation location, OnBaiduPositonListener listener) {
		double longitude = location.getLongitude();
		double latitude = location.getLatitude();
		if (longitude == ERR) {
			longitude = DEFAULT_NUM;
		}
		if (latitude == ERR) {
			latitude = DEFAULT_NUM;
		}
		long spendTime = System.currentTimeMillis() - startTime;
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			if (spendTime <= TIME_OUT) {
				listener.onGetPositoinSuccess(longitude, latitude);
				stop();
			}
		}
		if (spendTime > TIME_OUT) {
			// 直接取网络结果
			listener.onGetPositoinSuccess(longitude, latitude);
			stop();
		}
	}
}
