/*
 * Routes JSON calls from a WebView page to native methods and sends each reply back through a
 * JSCallback. The constructor scans this class for methods marked with the runtime annotation and
 * indexes them by name. execute looks up the requested name and invokes that method reflectively
 * with the callback and the call's params. Each method either answers at once (setResult, success
 * or error, then loadJS) or posts a Message to the JSHandler carrying the callback, so the host
 * can finish the work and answer later through the public result methods. One shared instance
 * keeps the Context from its first creation, and setHandler must run before any method that posts
 * a message.
 */
package com.quavitia.frame.dept.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.is.activity.ImageSelectorActivity;
import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.JS_SDK;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.ShopInfo;
import com.taldalin.app.shopkeeper.activity.VIPModuleActivity;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.webkit.jsmsg.Call;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js桥的调用，提供对Js调用的解析，以及Js调用后的返回值给Js端
 */

public class JSBridge {

    /**
     * Message.what codes used when work is handed to the JSHandler; each posting method pairs one
     * of these codes with the JSCallback as the message object.
     */
    public static final int JS_APPEARTITLEBAR = 33;
    /**
     * 显示隐藏标题栏
     */
    public static final int JS_HIDETITLEBAR = 32;
    /**
     * 启动神点购和自营
     */
    public static final int JS_START_SDG = 34;
    public static final int JS_START_ZY = 35;
    public static final  int JS_CLOSEWINDOW =23 ;
    public static final int JS_TAKEPHOTO=24;
    public static final int JS_BMSIGN=25;

    public static final int JS_START_BAOHUORECORD = 36;
    /**
     * 展示订单详情
     */
    public static final int JS_START_BAOHUODetail = 37;
    /**
     * 下载网络图片到本地
     */
    public static final int JS_DOWN_LOAD_IMAGE = 38;
    /**
     * 打开微信
     */
    public static final int JS_OPEN_WEIXIN = 39;
    /**
     * 下载视频
     */
    public static final int JS_DOWNLOAD_VIDEO = 40;

    public static final int JS_OPEN_WXWORK = 41;
    public static final int JS_JUMP_2_PAGE_OR_WEBVIEW = 48;

    public static final int JS_CALL_SCAN = 1; //扫描

    public static final int JS_SCAN_RESULT_SUCCESS = 2; //扫描结果
    public static final int JS_SCAN_RESULT_ERROR = 1001;

    public static final int JS_CALL_PHONE_PERMISSION = 3;//调用电话权限

    public static final int JS_CALL_PHONE = 4;

    public static final int JS_CALL_IMAGE_SELECTOR = 5;//图片选择器
    public static final int JS_IMAGE_SELECTOR_RESULT = 6;//图片选择器结果

    public static final int JS_CALL_UPLOAD_IMAGE = 7;

    public static final int JS_CALL_FILE_SELECTOR = 8;//文件选择器
    public static final int JS_FILE_SELECTOR_RESULT = 9;//文件选择器结果

    public static final int JS_CALL_UPLOAD_FILE = 16;

    public static final int JS_CALL_CHOOSE_LOCATION = 17; //选择位置

    public static final int JS_CHOOSE_LOCATION_RESULT_SUCCESS = 18;
    public static final int JS_CHOOSE_LOCATION_RESULT_ERROR = 1017;

    public static final int JS_TIAOZHUAN = 22;

    public static final int JS_CALL_SHOW_LOCATION = 1016;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile JSBridge instance;
    /**
     * Maps a JS function name to its annotated method. It is keyed by simple name, so the
     * unannotated clearCache(JSCallback) overload is not in it, and JS can reach only the
     * annotated one.
     */
    private Map<String, Method> methodMap;

    /**
     * Receives every request that needs the host screen; the methods that post messages call it
     * directly, so it must be set before they run.
     */
    private JSHandler handler;
    /**
     * Written only by getLocation and getNetWorkLocation when permission is already held; together
     * with locCallback it keeps the latest such request.
     */
    private JSONObject locParams;
    private JSCallback locCallback;

    public JSCallback bridgeJSCallback;

    /**
     * Pending callbacks keyed by an integer code; execute(Integer) and the sendResulttoJS
     * overloads look them up, and an unknown code is ignored.
     */
    private Map<Integer, JSCallback> callbackMap;

    /**
     * Context from the first getInstance call; used for shared preferences, package info and
     * starting activities.
     */
    private Context context;

    /**
     * getDeclaredMethods includes private methods, which is how the private annotated methods get
     * registered; inherited methods are not scanned.
     */
    private JSBridge(Context context) {
        this.context = context;
        methodMap = new HashMap<String, Method>();
        callbackMap = new HashMap<>();
        Method[] methods = getClass().getDeclaredMethods();

        for (Method method : methods) {
            if (method.isAnnotationPresent(JSInterface.class)) {
                methodMap.put(method.getName(), method);
            }
        }
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static JSBridge getInstance(Context context) {
        if (instance == null) {
            synchronized (JSBridge.class) {
                if (instance == null) {
                    instance = new JSBridge(context);
                }
            }
        }
        return instance;
    }

    public void setHandler(JSHandler handler) {
        this.handler = handler;
    }

    /**
     * 执行Js调用，并把执行结果传给Js端
     *
     * @param webView
     * @param jsonString
     */
    public void execute(WebView webView, String jsonString) {
        // Every incoming request is logged, then wrapped into a Call and a JSCallback tied to this
        // WebView before dispatch.
        Log.d("netWorkData", "JSBridge: " + jsonString);
        execute(new JSCallback(webView, new Call(jsonString)));
    }

    /**
     * A callback without a WebView is dropped silently, and an unknown function name gets an error
     * reply at once. Otherwise the method is invoked with (callback, params), so every annotated
     * method must take exactly those two parameters in that order. An exception thrown inside it
     * becomes an error carrying its message, while on a normal return the method itself must call
     * loadJS.
     */
    public void execute(JSCallback jsCallback) {
        if (jsCallback.webView() == null) {
            return;
        }
        Call call = jsCallback.getCall();
        if (!funcNameIsExist((call.getFuncName()))) {
            jsCallback.error("找不到该方法");
            jsCallback.loadJS();
            return;
        }
        Method method = methodMap.get(call.getFuncName());
        try {
            method.invoke(this, jsCallback, call.getParams());
        } catch (IllegalAccessException e) {
            jsCallback.error("没有权限");
        } catch (InvocationTargetException e) {
            jsCallback.error("调用异常： " + e.getTargetException().getMessage());
            jsCallback.loadJS();
        }
    }

    /**
     * Replays a stored callback through the normal dispatch; a code not in callbackMap does
     * nothing.
     */
    public void execute(Integer callback_code) {
        if (callbackMap.containsKey(callback_code)) {
            JSCallback jsCallback = callbackMap.get(callback_code);
            execute(jsCallback);
        }
    }

    /**
     * 判断请求的方法是否存在
     */
    private boolean funcNameIsExist(String funcName) {
        return methodMap.containsKey(funcName);
    }

    /**
     * Forwards header settings to local broadcast receivers as int extras, each defaulting to 0
     * when absent. It replies success right after sending, whether or not any receiver handled it.
     */
    @JSInterface
    private void setHeader(JSCallback jsCallback, JSONObject params) {
        Intent intent = new Intent("com.quavitia.push.SET_HEADER_ACTION");
        int backbtnVisible = params.optInt("backBtnVisible", 0);
        int rightBtnIconId = params.optInt("rightBtnIconId", 0);
        int rightBtnVisible = params.optInt("rightBtnVisible", 0);

        intent.putExtra("backBtnVisible", backbtnVisible);
        intent.putExtra("rightBtnIconId", rightBtnIconId);
        intent.putExtra("rightBtnVisible", rightBtnVisible);


        LocalBroadcastManager.getInstance(jsCallback.webView().getContext()).sendBroadcast(intent);

        jsCallback.success();
        jsCallback.loadJS();
    }

    //----------JS接口方法编写-----------//
    @JSInterface
    private void changeBrightness(JSCallback jsCallback, JSONObject params) {
        // Any positive brightness becomes the full 255, and anything else, including a missing
        // field, becomes -1. For example, 40 gives 255 and 0 gives -1, so only on or off is passed
        // on.
        int brightness = params.optInt("brightness", -1);

        if (brightness > 0) {
            brightness = 255;
        } else {
            brightness = -1;
        }
        Utils.changeAppBrightness((Activity) jsCallback.webView().getContext(), brightness);

        jsCallback.success();
        jsCallback.loadJS();
    }

    /**
     * Builds the login profile from the "mdj" preferences, using the stored current shop if
     * present and otherwise the first entry of the stored shop list; with neither it replies with
     * an error. The result joins the login phone, the shop fields, two role values derived from
     * the job name, the company code, fixed platform and project labels, the device IP and the app
     * version. A failure to read the version is only logged, and the rest is still returned.
     */
    @JSInterface
    private void loginInfo(JSCallback jsCallback, JSONObject params) {
        AppManager.getInstance();
        try {
            SharedPreferences sp = this.context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
            String currentShopString = sp.getString("current_shop_info", "");
            String loginPhone = sp.getString("login_phone", "");
            ShopInfo shopInfo = null;
            if (!currentShopString.equals("")) {
                Gson gson = new Gson();
                shopInfo = gson.fromJson(currentShopString, ShopInfo.class);
            } else {
                List<ShopInfo> shop_info_list = getShopList();
                if (shop_info_list == null || shop_info_list.isEmpty()) {
                    jsCallback.error("调用异常");
                    jsCallback.loadJS();
                    return;
                }
                shopInfo = shop_info_list.get(0);
            }

            JSONObject result = new JSONObject();

            result.put("LoginPhone", loginPhone);
            result.put("UserId", shopInfo.getUserId());
            int role = Utils.getRole(shopInfo.getJobName());
            result.put("UserType", role);
            int newRole = Utils.getNewRole(shopInfo.getJobName());
            result.put("RoleID", newRole);
            result.put("JobName", shopInfo.getJobName());
            result.put("ShopId", shopInfo.getShopId());
            result.put("ShopGid", shopInfo.getShopGid());
            result.put("CompanyCode", sp.getString("CompanyCode", ""));
            result.put("platform", "android");
            result.put("project", "shop");
            result.put("UserIP", SystemUtils.getIPAddress(this.context));
            try {
                PackageManager manager = this.context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(this.context.getPackageName(), 0);
                result.put("appVersion", info.versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsCallback.setResult(result);
        } catch (JSONException e) {
            jsCallback.error("调用异常");
        }
        jsCallback.loadJS();

    }

    /**
     * The TypeToken keeps the generic element type, so Gson returns a List of ShopInfo rather than
     * plain maps. The result may be null or empty, which loginInfo checks before taking the first
     * entry.
     */
    public List<ShopInfo> getShopList() {
        SharedPreferences sp = this.context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        String shopInfoListString = sp.getString("shop_info_list", "");
        List<ShopInfo> list = gson.fromJson(shopInfoListString, new TypeToken<List<ShopInfo>>() {
        }.getType());
        return list;
    }

    /**
     * Both "phone_num" and "call" are required, and either one missing gives an error reply. With
     * call 0, the dialer opens prefilled with the number and success is sent. With call 1, the
     * callback goes to the handler under JS_CALL_PHONE_PERMISSION, and the handler then owns the
     * reply.
     */
    @JSInterface
    private void phoneCall(JSCallback jsCallback, JSONObject params) {
        int call = -1;
        String phoneNum = null;

        try {
            Log.println(Log.ASSERT, "phoneCall", params.toString());
            phoneNum = params.getString("phone_num");
            call = params.getInt("call");
        } catch (JSONException e) {
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }

        jsCallback.webView().getContext();

        switch (call) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                jsCallback.webView().getContext().startActivity(intent);
                jsCallback.success();
                jsCallback.loadJS();
                break;
            }
            case 1: {
                Message message = handler.obtainMessage(JS_CALL_PHONE_PERMISSION, jsCallback);
                message.sendToTarget();
                break;
            }
        }
    }

    /**
     * Hands the scan request to the handler; the answer comes back later through scanHandle.
     */
    @JSInterface
    private void scan(JSCallback jsCallback, JSONObject params) {
        if (handler == null) {
            jsCallback.error("调用异常");
        }
        try {
            params.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message message = handler.obtainMessage(JS_CALL_SCAN, jsCallback);
        message.sendToTarget();
    }

    /**
     * On success the scanned text is returned as {"resultStr": result}, otherwise a permission
     * error is sent; a null callback is ignored, and loadJS runs in both branches.
     */
    public void scanHandle(JSCallback jscallback, String result, boolean isOk) {
        if (jscallback != null) {
            JSONObject resultParams = new JSONObject();

            if (isOk) {
                try {
                    resultParams.put("resultStr", result);
                    jscallback.setResult(resultParams);
                } catch (JSONException e) {
                }
            } else {
                jscallback.error("申请权限失败!");
            }
            jscallback.loadJS();
        }
    }

    /**
     * Opens the SMS composer with no recipient and an empty body, and replies success without
     * waiting for the user.
     */
    @JSInterface
    private void sms(JSCallback jsCallback, JSONObject params) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", "");
        jsCallback.webView().getContext().startActivity(intent);
        jsCallback.success();
        jsCallback.loadJS();
    }

    /**
     * Both "phone_num" and "content" must be present and non-empty. Sending is delegated to
     * JS_SDK, and success is reported as soon as that call returns.
     */
    @JSInterface
    private void sendSMS(JSCallback jsCallback, JSONObject params){
        String phoneNum = null;
        String content = null;

        try {
            Log.println(Log.ASSERT, "sendSMS", params.toString());
            phoneNum = params.getString("phone_num");
            content = params.getString("content");
        } catch (JSONException e) {
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }

        if(phoneNum == null || phoneNum.length()== 0){
            jsCallback.error("电话号码格式错误");
            jsCallback.loadJS();
            return;
        }

        if(content == null || content.length()==0){
            jsCallback.error("短信内容格式错误");
            jsCallback.loadJS();
            return;
        }

        JS_SDK js_sdk = new JS_SDK(jsCallback,context);
        js_sdk.sendSMS(phoneNum,content);
        jsCallback.success();
        jsCallback.loadJS();
    }

    /**
     * Each field overwrites its default in order, so if only "coord_type" is missing, latitude and
     * longitude come from params while the type keeps its default. The map is then opened through
     * JS_SDK and success is reported.
     */
    @JSInterface
    private void openLocation(JSCallback jsCallback, JSONObject params) {
        String latitude = "23.031347";
        String longitude = "113.751597";
        String coordType = "bd09ll";
        try {
            Log.println(Log.ASSERT, "vibrator", params.toString());
            latitude = params.getString("latitude");
            longitude = params.getString("longitude");
            coordType = params.getString("coord_type");
        } catch (JSONException e) {
            jsCallback.error("参数错误");
        }
        new JS_SDK(jsCallback,context).openBDMap(latitude, longitude, coordType);
        jsCallback.success();
        jsCallback.loadJS();
    }

    /**
     * Posted to the handler under JS_CALL_CHOOSE_LOCATION; the reply arrives through
     * chooseLocationResult.
     */
    @JSInterface
    private void chooseLocation(JSCallback jsCallback, JSONObject params) {
        if (handler == null) {
            jsCallback.error("调用异常");
        }
        Message message = handler.obtainMessage(JS_CALL_CHOOSE_LOCATION, jsCallback);
        message.sendToTarget();
    }

    /**
     * On success, result must be a JSON object string, which becomes the reply as is, and a parse
     * failure turns into an error. The finally block makes loadJS run on both of those paths,
     * while isOk false gives a permission error.
     */
    public void chooseLocationResult(JSCallback jscallback, String result, Boolean isOk) {
        if (jscallback != null) {
            Log.println(Log.ASSERT,"dept", result);
            if (isOk) {
                try {
                    JSONObject resultParams = new JSONObject(result);
                    jscallback.setResult(resultParams);
                } catch (JSONException e) {
                    jscallback.error("返回异常");
                } finally {
                    jscallback.loadJS();
                }
            } else {
                jscallback.error("申请权限失败！");
                jscallback.loadJS();
            }

        }
    }

    /**
     * Posted to the handler under JS_CALL_SHOW_LOCATION; no reply is sent from here.
     */
    @JSInterface
    private void showLocation(JSCallback jsCallback, JSONObject params) {
        if (handler == null) {
            jsCallback.error("调用异常");
        }
        Message message = handler.obtainMessage(JS_CALL_SHOW_LOCATION, jsCallback);
        message.sendToTarget();
    }

    /**
     * Needs fine or coarse location permission. Without either one, it asks for both under request
     * code 12 and sends no reply from here; the toast appears when the system reports that no
     * rationale should be shown. With permission, it records the request in locParams and
     * locCallback and replies with its fixed error message. The WebView's context must be an
     * Activity for the casts to succeed.
     */
    @JSInterface
    private void getLocation(JSCallback jsCallback, JSONObject params) {
        Context context = jsCallback.webView().getContext();
        //checkPermission
        int fineLocationPermission = ActivityCompat.checkSelfPermission(context,
                "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(context,
                "android.permission.ACCESS_COARSE_LOCATION");

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    "android.permission.ACCESS_FINE_LOCATION")) {
                Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    12);
        } else {
            locParams = params;
            locCallback = jsCallback;
            //notify to webView callJs
            jsCallback.error("定位功能已停用");
            jsCallback.loadJS();
        }
    }

    /**
     * Follows the same permission steps and replies as getLocation, and also writes to the same
     * locParams and locCallback.
     */
    @JSInterface
    private void getNetWorkLocation(JSCallback jsCallback, JSONObject params) {
        Context context = jsCallback.webView().getContext();
        //checkPermission
        int fineLocationPermission = ActivityCompat.checkSelfPermission(context,
                "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(context,
                "android.permission.ACCESS_COARSE_LOCATION");

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    "android.permission.ACCESS_FINE_LOCATION")) {
                Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    12);
        } else {
            locParams = params;
            locCallback = jsCallback;
            //notify to webView callJs
            jsCallback.error("定位功能已停用");
            jsCallback.loadJS();
        }
    }

    /**
     * duration is in milliseconds and must be from 1 to 10000. For example, 500 vibrates for half
     * a second, while 0, a negative value or 20000 gets an error reply.
     */
    @JSInterface
    private void vibrator(JSCallback jsCallback, JSONObject params) {
        int duration = 0;
        try {
            Log.println(Log.ASSERT, "vibrator", params.toString());
            duration = params.getInt("duration");
        } catch (JSONException e) {
            jsCallback.error("参数错误");
        }

        if(duration == 0 || duration < 0){
            jsCallback.error("时长设置错误，时长不应该为0或小于0");
            jsCallback.loadJS();
           return;
        }

        if(duration > 10000){
            jsCallback.error("振动时间设置得太长啦。。。");
            jsCallback.loadJS();
            return;
        }
        Vibrator mVibrator = (Vibrator) jsCallback.webView().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(duration);
        jsCallback.success();
        jsCallback.loadJS();
    }

    /**
     * Returns the device info object built by JS_SDK as the result.
     */
    @JSInterface
    private void deviceInfo(JSCallback jsCallback, JSONObject params){
        jsCallback.setResult(new JS_SDK(jsCallback,context).getDeviceInfo());
        jsCallback.loadJS();
    }

    /**
     * select_num defaults to 1 and is capped at 9, and any value above 1 switches to multiple
     * mode. For example, 12 becomes 9 in multiple mode, while 1 stays single. The count and the
     * mode travel in arg1 and arg2 of the message, with the callback as obj.
     */
    @JSInterface
    private void chooseImage(JSCallback jsCallback, JSONObject params) {
        int selectNum = params.optInt("select_num", 1);
        if (selectNum >= 9) {
            selectNum = 9;
        }
        int selectMode = ImageSelectorActivity.MODE_SINGLE;
        if (selectNum > 1) {
            selectMode = ImageSelectorActivity.MODE_MULTIPLE;
        }

        Message message = handler.obtainMessage(JS_CALL_IMAGE_SELECTOR, selectNum, selectMode, jsCallback);
        message.sendToTarget();
    }

    /**
     * Replies with {"localId": id} for the picked image; a null callback is ignored.
     */
    public void chooseImageResult(JSCallback jscallback, int localId){
        if(jscallback != null){
            JSONObject retLocalId = new JSONObject();
            try {
                retLocalId.put("localId", localId);
            }catch (JSONException e){
                e.printStackTrace();
                jscallback.error("图片缓存失败");
                jscallback.loadJS();
                return;
            }

            jscallback.setResult(retLocalId);
            jscallback.loadJS();
        }
    }

    /**
     * localId must be positive and server_url must pass URLUtil.isValidUrl, and a missing field
     * counts as an error too. The message carries only the callback, which still holds the
     * original call and its params.
     */
    @JSInterface
    private void uploadImage(JSCallback jsCallback, JSONObject params){
        try {
            int localId = params.getInt("localId");
            String server_url = params.getString("server_url");
            if(localId <= 0 || !URLUtil.isValidUrl(server_url)){
                jsCallback.error("参数错误");
                jsCallback.loadJS();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }

        Message message = handler.obtainMessage(JS_CALL_UPLOAD_IMAGE, jsCallback);
        message.sendToTarget();
    }


    /**
     * Posted under JS_CALL_FILE_SELECTOR; the answer comes back through chooseFileResult.
     */
    @JSInterface
    private void chooseFile(JSCallback jsCallback, JSONObject params) {
        Message message = handler.obtainMessage(JS_CALL_FILE_SELECTOR,jsCallback);
        message.sendToTarget();

    }

    /**
     * Same reply shape as chooseImageResult, {"localId": id}, with a file-specific error text.
     */
    public void chooseFileResult(JSCallback jscallback, int localId){
        if(jscallback != null){
            JSONObject retLocalId = new JSONObject();
            try {
                retLocalId.put("localId", localId);
            }catch (JSONException e){
                e.printStackTrace();
                jscallback.error("文件缓存失败");
                jscallback.loadJS();
                return;
            }

            jscallback.setResult(retLocalId);
            jscallback.loadJS();
        }
    }

    /**
     * Checks the same rules as uploadImage and then posts under JS_CALL_UPLOAD_FILE with only the
     * callback.
     */
    @JSInterface
    private void uploadFile(JSCallback jsCallback, JSONObject params){
        try {
            int localId = params.getInt("localId");
            String server_url = params.getString("server_url");
            if(localId <= 0 || !URLUtil.isValidUrl(server_url)){
                jsCallback.error("参数错误");
                jsCallback.loadJS();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }

        Message message = handler.obtainMessage(JS_CALL_UPLOAD_FILE, jsCallback);
        message.sendToTarget();
    }

    /**
     * title and url must be present and non-empty. JS_SDK.share gets the url and title, with empty
     * strings as its first and fourth arguments.
     */
    @JSInterface
    private void share(JSCallback jsCallback, JSONObject params){
        String title;
        String url;

        try {
            title = params.getString("title");
            url = params.getString("url");
            if(title == null || title.equals("") ||url == null || url.equals("")){
                jsCallback.error("参数错误");
                jsCallback.loadJS();
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }

        new JS_SDK(jsCallback, context).share("",url,title,"");

    }

    /**
     * key, value and expiry_date are all required. JS_SDK stores them, and its boolean decides
     * between a text result and an error.
     */
    @JSInterface
    private void saveValue(JSCallback jsCallback, JSONObject params){
        String key = "";
        String value = "";
        String expiry_date = "";
        try {
            key = params.getString("key");
            value = params.getString("value");
            expiry_date = params.getString("expiry_date");
        } catch (JSONException e) {
            jsCallback.error("参数错误。");
            jsCallback.loadJS();
            e.printStackTrace();
            return;
        }
        Boolean flag = new JS_SDK(jsCallback, context).setSharedPreferences(key, value, expiry_date);
        if(flag){
            jsCallback.setResult("存储完成。");
            jsCallback.loadJS();
        }else{
            jsCallback.error("存储失败。");
            jsCallback.loadJS();
        }
    }

    /**
     * A null or empty stored value is reported as expired or a wrong key, so an empty string can't
     * be told apart from a missing entry. A hit returns {"cacheValue": value}.
     */
    @JSInterface
    private void getCache(JSCallback jsCallback, JSONObject params){
        String key = "";
        try {
            key = params.getString("key");

        } catch (JSONException e) {
            jsCallback.error("参数错误。");
            jsCallback.loadJS();
            return;
        }
        String value = new JS_SDK(jsCallback, context).getSharePredferenc(key);
        if(value != null && value.length() > 0){
            JSONObject res = new JSONObject();
            try {
                res.put("cacheValue", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsCallback.setResult(res);
            jsCallback.loadJS();
        }else{
            jsCallback.error("该值已过有效日期，或者Key值有误。");
            jsCallback.loadJS();
        }
    }

    /**
     * Clears every value that JS_SDK keeps. It is not annotated, so JS reaches it only through
     * clearCache called without a key.
     */
    private void clearCache(JSCallback jsCallback){
        new JS_SDK(jsCallback, context).clearSharePredferenc();
        jsCallback.success();
        jsCallback.loadJS();
    }
    /**
     * With "key", only that entry is removed; without it, the whole store is cleared. For example,
     * {} wipes everything, while {"key":"a"} removes just "a".
     */
    @JSInterface
    private void clearCache(JSCallback jsCallback, JSONObject params){
        String key = "";
        try {
            key = params.getString("key");

        } catch (JSONException e) {
            clearCache(jsCallback);
            return;
        }
        new JS_SDK(jsCallback, context).clearValue(key);
        jsCallback.success();
        jsCallback.loadJS();
    }
    /**
     * The url is read only for logging; the message carries just the callback under JS_TIAOZHUAN,
     * and the handler owns the reply.
     */
    @JSInterface
    public void openWindow(JSCallback jsCallback, JSONObject params) {
        try {
            jsCallback.toJSONString();
            String url = params.getString("url");
            Log.e("11111111111111111", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message message = handler.obtainMessage(JS_TIAOZHUAN, jsCallback);
        message.sendToTarget();
    }
    /**
     * Sends a string result to the callback registered under call_code and ignores unknown codes.
     * The other two overloads do the same for a JSONObject and an Integer.
     */
    public void sendResulttoJS(Integer call_code,String msg){
        JSCallback callback = callbackMap.get(call_code);
        if (callback == null) {
            return;
        }
        callback.setResult(msg);
        callback.loadJS();
    }
    public void sendResulttoJS(Integer call_code,JSONObject msg){
        JSCallback callback = callbackMap.get(call_code);
        if (callback == null) {
            return;
        }
        callback.setResult(msg);
        callback.loadJS();
    }
    public void sendResulttoJS(Integer call_code,Integer msg){
        JSCallback callback = callbackMap.get(call_code);
        if (callback == null) {
            return;
        }
        callback.setResult(msg.intValue());
        callback.loadJS();
    }


    /**
     * Counter starting at 100; calcCallCode increments it before returning, so its first value is
     * 101.
     */
    private Integer call_code = 100;

    /**
     * Returns the latest code without advancing the counter.
     */
    public Integer getCall_code() {
        return call_code;
    }

    private int calcCallCode() {
        this.call_code += 1;
        return this.call_code;
    }

    /**
     * Holds a callback for other code to fetch later; this class only stores it.
     */
    public void setBridgeJSCallback(JSCallback bridgeJSCallback) {
        this.bridgeJSCallback = bridgeJSCallback;
    }

    public JSCallback getBridgeJSCallback() {
        return this.bridgeJSCallback;
    }
    /**
     * 关闭窗口
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void closeWindow(JSCallback jsCallback, JSONObject params){
        // Posted under JS_CLOSEWINDOW with the callback as obj; the handler owns the reply.
        Message message = handler.obtainMessage(JS_CLOSEWINDOW, jsCallback);
        message.sendToTarget();
    }
    @JSInterface
    public void takePhoto(JSCallback jsCallback, JSONObject params){
        // Posted under JS_TAKEPHOTO; the params are not forwarded separately.
        Message message = handler.obtainMessage(JS_TAKEPHOTO, jsCallback);
        message.sendToTarget();
    }
    @JSInterface
    public void BMSign(JSCallback jsCallback, JSONObject params){
        // Posted under JS_BMSIGN; no reply is sent from here.
        Message message = handler.obtainMessage(JS_BMSIGN, jsCallback);
        message.sendToTarget();
    }
    /**
     * 隐藏标题栏
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void hideTitleBar(JSCallback jsCallback, JSONObject params){
        // Posted under JS_HIDETITLEBAR; the handler changes the bar and replies.
        Message message = handler.obtainMessage(JS_HIDETITLEBAR, jsCallback);
        message.sendToTarget();
    }
    /**
     * 显示标题栏
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void appearTitleBar(JSCallback jsCallback, JSONObject params){
        // Posted under JS_APPEARTITLEBAR, the counterpart of hideTitleBar.
        Message message = handler.obtainMessage(JS_APPEARTITLEBAR, jsCallback);
        message.sendToTarget();
    }
    /**
     * 启动神点购
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void startSDG(JSCallback jsCallback, JSONObject params){
        // Posted under JS_START_SDG; no reply is sent from here.
        Message message = handler.obtainMessage(JS_START_SDG, jsCallback);
        message.sendToTarget();
    }
    /**
     * 启动自营
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void startZY(JSCallback jsCallback, JSONObject params){
        // Posted under JS_START_ZY; no reply is sent from here.
        Message message = handler.obtainMessage(JS_START_ZY, jsCallback);
        message.sendToTarget();
    }

    /**
     * 当前商家外卖状态
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void getTakeoutStatus(JSCallback jsCallback, JSONObject params){
        // Reads four ints from the "mdj" preferences, defaulting to 0, 2, 2 and 0, and returns
        // them under "sdg", "mt", "elm" and "zywm". A JSONException is only logged, so any fields
        // already put are still sent.
        JSONObject res = new JSONObject();
        try {
            int sdgStatus = new JS_SDK(jsCallback,context).getSharePredferenc("mdj","sdgcallBackNum",0);
            int mtStatus = new JS_SDK(jsCallback,context).getSharePredferenc("mdj","mtopenedStatus",2);
            int elmStatus = new JS_SDK(jsCallback,context).getSharePredferenc("mdj","elmopenedStatus",2);
            int zywmStatus = new JS_SDK(jsCallback,context).getSharePredferenc("mdj","zywmopenedStatus",0);
            res.put("sdg",sdgStatus);
            res.put("mt",mtStatus);
            res.put("elm",elmStatus);
            res.put("zywm", zywmStatus);
            Log.d("waimai",""+res.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback.setResult(res);
        jsCallback.loadJS();
    }

    @JSInterface
    public void baohuoRecord(JSCallback jsCallback, JSONObject params){
        // Posted under JS_START_BAOHUORECORD; no reply is sent from here.
        Message message = handler.obtainMessage(JS_START_BAOHUORECORD, jsCallback);
        message.sendToTarget();
    }

    @JSInterface
    public void baohuoDetail(JSCallback jsCallback, JSONObject params){
        // Posted under JS_START_BAOHUODetail; no reply is sent from here.
        Message message = handler.obtainMessage(JS_START_BAOHUODetail, jsCallback);
        message.sendToTarget();
    }

    /**
     * 下载网络图片到本地
     * @param jsCallback
     * @param params
     */
    @JSInterface
    private void downloadImage(JSCallback jsCallback, JSONObject params){
        // "imgs" must be a non-empty array. The whole params object is set as the callback's
        // result before posting, so the callback sent as msg.obj already carries the image list.
        try {
            JSONArray jsonArray = params.getJSONArray("imgs");
            if(jsonArray == null || jsonArray.length() == 0){
                jsCallback.error("参数错误");
                jsCallback.loadJS();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }
        jsCallback.setResult(params);
        Message message = handler.obtainMessage(JS_DOWN_LOAD_IMAGE, jsCallback);
        message.sendToTarget();
    }

    /**
     * 打开微信
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void openWeChat(JSCallback jsCallback, JSONObject params){
        // Posted under JS_OPEN_WEIXIN; no reply is sent from here.
        Message message = handler.obtainMessage(JS_OPEN_WEIXIN, jsCallback);
        message.sendToTarget();
    }

    @JSInterface
    private void downloadVideo(JSCallback jsCallback, JSONObject params){
        // "videoUrl" is required. As in downloadImage, the params are attached as the result
        // before the callback is posted under JS_DOWNLOAD_VIDEO.
        try {
            jsCallback.toJSONString();
            String url = params.getString("videoUrl");
            Log.e("11111111111111111", url);
        } catch (JSONException e) {
            e.printStackTrace();
            jsCallback.error("参数错误");
            jsCallback.loadJS();
            return;
        }
        jsCallback.setResult(params);
        Message message = handler.obtainMessage(JS_DOWNLOAD_VIDEO, jsCallback);
        message.sendToTarget();
    }


    @JSInterface
    private void openWXwork(JSCallback jsCallback, JSONObject params){
        // Posted under JS_OPEN_WXWORK; no reply is sent from here.
        Message message = handler.obtainMessage(JS_OPEN_WXWORK, jsCallback);
        message.sendToTarget();
    }

    /**
     * 获取设备类型
     * @param jsCallback
     * @param params
     */
    @JSInterface
    private void getDeviceType(JSCallback jsCallback, JSONObject params){
        // Always replies with a fixed device-type label.
        try{
            jsCallback.setResult("手持终端");
        }catch (Exception e){
            jsCallback.error("调用异常");
        }
        jsCallback.loadJS();
    }
    @JSInterface
    private void jump2PageOrWebview(JSCallback jsCallback, JSONObject params){
        // Posted under JS_JUMP_2_PAGE_OR_WEBVIEW; the handler decides where to go and replies.
        Message message = handler.obtainMessage(JS_JUMP_2_PAGE_OR_WEBVIEW, jsCallback);
        message.sendToTarget();
    }
    /**
     * 原生跳转原生
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void startNativeActivity(JSCallback jsCallback, JSONObject params) {
        // "data" is a JSON string, not a nested object, so it is parsed a second time. Only
        // VIPModuleActivity may be opened, and any other className gets an error before the class
        // is loaded. Each paramJson entry becomes a string extra; for example, {"id":5} gives
        // extra "id" = "5". Any missing field or other failure ends in a single error reply.
        try {
            String dataString = params.getString("data");
            JSONObject dataJson = new JSONObject(dataString);
            JSONObject android = dataJson.getJSONObject("android");
            String className = android.getString("className");
            // 页面只能打开允许的原生页面(会员模块)
            if (!VIPModuleActivity.class.getName().equals(className)) {
                jsCallback.error("调用异常");
                jsCallback.loadJS();
                return;
            }
            Class<?> clazz = Class.forName(className);
            Intent intent = new Intent(context, clazz);
            JSONObject param = android.getJSONObject("paramJson");
            Iterator<String> iterator = param.keys();
            while (iterator.hasNext()) {
                String nextKey = iterator.next();
                String nextValue = param.getString(nextKey);
                intent.putExtra(nextKey, nextValue);
            }

            // NEW_TASK lets the stored context start the activity even when that context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            jsCallback.success();
            jsCallback.loadJS();
        } catch (Exception e) {
            e.printStackTrace();
            jsCallback.error("调用异常");
            jsCallback.loadJS();
        }
    }

    /**
     * 打开微信小程序
     * @param jsCallback
     * @param params
     */
    @JSInterface
    public void openWXMiniProgram(JSCallback jsCallback, JSONObject params) {
        // "miniProgramId" is required and becomes the request's userName, while "path" is optional
        // and falls back to an empty string. A failure anywhere in building or sending the request
        // replies with an error.
        try {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(this.context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.getString("miniProgramId");
            try {
                //path 可选，不传则为空
                req.path = params.getString("path");
            } catch (Exception e) {
                e.printStackTrace();
                req.path = "";
            }

            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            mWxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            jsCallback.error("调用异常");
            jsCallback.loadJS();
        }
    }

    /**
     * RUNTIME retention is required because the constructor tests for this annotation through
     * reflection; with a shorter retention, no method would be registered.
     */
    @Retention(RetentionPolicy.RUNTIME)
    private @interface JSInterface {
    }


}
