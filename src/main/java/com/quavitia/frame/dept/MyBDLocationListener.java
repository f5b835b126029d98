/*
 * Takes one location fix, packs its fields into a JSON object, and passes it to the JavaScript
 * function returnLocationInfo in the page loaded in the WebView. It then stops the app-wide
 * location service, so each accepted fix ends the request. The common address fields are written
 * for every fix, and extra keys depend on the fix type. The Context must be an Activity whose
 * Application is the app's Application subclass, because the stop step casts through both.
 */
package com.quavitia.frame.dept;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.service.LocationService;
import com.quavitia.frame.dept.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将定位结果以JSON形式传给WebView中的returnLocationInfo，并停止定位服务
 */

public class MyBDLocationListener implements BDLocationListener {
    private WebView webView;
    private Context context;
    /**
     * Looked up from the Application in the finally block and not passed to the constructor.
     */
    private LocationService locationService;

    public MyBDLocationListener(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a server-error fix is dropped. No JavaScript call is made and the location
        // service keeps running.
        if (null != location && location.getLocType() != BDLocation.TypeServerError) {
            // 获取各种类型的定位信息，由于网络或无效情况，会有错误信息返回
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", location.getTime());
                jsonObject.put("latitude", location.getLatitude());
                jsonObject.put("longitude", location.getLongitude());
                jsonObject.put("radius", location.getRadius());
                jsonObject.put("countrycode", location.getCountryCode());
                jsonObject.put("country", location.getCountry());
                jsonObject.put("citycode", location.getCityCode());
                jsonObject.put("city", location.getCity());
                jsonObject.put("district", location.getDistrict());
                jsonObject.put("street", location.getStreet());
                jsonObject.put("addr", location.getAddrStr());
                jsonObject.put("describe", location.getLocationDescribe());
                // Only GPS fixes add speed, satellite count and altitude, and only network fixes
                // add operator info. The other types add only a "describes" text.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    // 单位：公里每小时
                    jsonObject.put("speed", location.getSpeed());
                    // 卫星数目
                    jsonObject.put("satellite", location.getSatelliteNumber());
                    // 海拔高度 单位：米
                    jsonObject.put("height", location.getAltitude());
                    jsonObject.put("describes", "gps定位成功");

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    // 运营商信息
                    jsonObject.put("operationers", location.getOperators());
                    jsonObject.put("describes", "网络定位成功");

                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    jsonObject.put("describes", "离线定位成功，离线定位结果也是有效的");

                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    jsonObject.put("describes", "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");

                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    jsonObject.put("describes", "网络不同导致定位失败，请检查网络是否通畅");

                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    jsonObject.put("describes", "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // loadUrl is posted to the WebView's own thread. String.valueOf gives the JSON
                // text, which becomes an object-literal argument in the JavaScript call.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:returnLocationInfo(" + String.valueOf(jsonObject) + ")");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Because this runs in finally, the service is stopped after every accepted fix.
                // That includes the case where put threw and nothing was posted to the page.
                locationService = ((Application)((Activity)context).getApplication()).locationService;
                locationService.stop();
            }
        }
    }
}
