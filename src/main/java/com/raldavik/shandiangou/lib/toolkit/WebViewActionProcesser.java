/*
 * Carries out one action that script in a HybridWebView page asks of the native app, such as
 * key-value storage, HTTP API calls, navigation, payment, GPS and Bluetooth printer handling. A
 * caller builds an instance with the context, web view, action name and parameter map, then calls
 * process, which picks a single branch by comparing the action with the ACTION_ constants. Results
 * go back to the page by loading "javascript:callback(...)" URLs, with the function name taken
 * from the "callback" parameter. Many branches forward to WindVaneActivity or WorkspaceActivity
 * methods depending on which one the context is. The Bluetooth branches share the last print
 * device and a dialog-shown flag through PreferenceProvider.
 */
package com.raldavik.shandiangou.lib.toolkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.sdk.util.StringUtil;
import com.company.sdk.webview.HybridWebView;
import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.printer.BTCheck;
import com.raldavik.printer.PrintExecutor;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.activity.SettingActivity;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.bean.PrintDevice;
import com.raldavik.shandiangou.lib.bean.PrintInfo;
import com.raldavik.shandiangou.lib.fragment.CommonWebFragment;
import com.raldavik.shandiangou.lib.network.Api.ApiManager;
import com.raldavik.shandiangou.lib.network.Api.ApiStringRequest;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.utils.Utils;

import zenrelin.android.dialog.AbsDialog;
import zenrelin.android.dialog.WMTDialog;

import java.util.Iterator;
import java.util.Map;

public class WebViewActionProcesser {
	/**
	 * Created lazily by initJsSharedPreferences. The save, get and delete branches all use this
	 * same store, so a value saved through one instance can be read later through another.
	 */
	protected SharedPreferences mJsSharedPreferences;
	/**
	 * Taken once from mJsSharedPreferences and reused for every write. Changes persist only when a
	 * branch calls commit on it.
	 */
	protected SharedPreferences.Editor mJsEditor;
	
	/**
	 * Action names that the page sends. Every branch from here down to ACTION_START_NATIVE_PAGE is
	 * matched with equalsIgnoreCase, so "GET" and "get" pick the same branch.
	 */
	public static final String ACTION_GET = "get";
	public static final String ACTION_SAVE = "save";
	public static final String ACTION_DELETE = "delete";
	public static final String ACTION_SEND_GET = "sendGet";
	public static final String ACTION_SEND_POST = "sendPost";
	public static final String ACTION_OPENAPICALL = "OpenApiCall";
	public static final String ACTION_SHOW_ALERT = "showAlert";
	public static final String ACTION_PAGE = "page";
	public static final String ACTION_OPEN_PICTURE = "openPicPicker";
	public static final String ACTION_OPEN_SCAN = "openScan";
	public static final String ACTION_BACK_NAVIGATION = "backNavigation";
	public static final String ACTION_PLAY_SOUND = "playSound";
	public static final String ACTION_WEI_XIN = "weixin";
	public static final String ACTION_NEED_DISPLAY_RELOAD = "displayReload";
	public static final String ACTION_GET_DEVICE_ID = "getDeviceID";
	public static final String ACTION_ALIPAY = "alipay";
	public static final String ACTION_WEIXINPAY = "weixinpay";
	public static final String ACTION_PRINT_ORDER = "printOrder";
	public static final String ACTION_DOUBLE_BACK = "doubleback";
	public static final String ACTION_SEARCH_BLUETOOTH = "searchBlueTooth";
	public static final String ACTION_CONNECT_PAIR_BLUETOOTH = "connectPairBlueTooth";
	public static final String ACTION_ALIPAY_CHECK = "alipayCheck";
	public static final String ACTION_GO_BACK_SELF = "gobackself";
	public static final String ACTION_GO_BACK_SPECIFIED= "gobackspecified";
	public static final String ACTION_GET_CACHE = "getCacheSize";
	public static final String ACTION_CLEAN_CACHE = "clearCache";
	public static final String ACTION_SHOW_LOADING = "showLoading";
	public static final String ACTION_HIDE_LOADING = "hideLoading";
	public static final String ACTION_GET_NETWORK = "getNetwork";
	public static final String ACTION_GET_UDID = "getUdid";
	public static final String ACTION_SHOW_BOTTOM_BAR = "showNavBar";
	public static final String ACTION_HIDE_BOTTOM_BAR = "hideNavBar";
	public static final String ACTION_GO_ORDER = "goToOrder";
	public static final String ACTION_GO_ORDER_DETAIL = "goToOrderDetail";
	
	public static final String ACTION_OPEN_SETTING_PAGE = "open_setting_page";
	public static final String ACTION_OPEN_NEW_PAGE = "open_new_page";
	
	public static final String ACTION_STATISTICS = "statistics";
	public static final String ACTION_UPLOAD_DATAS = "uploadDatas";
	
	public static final String ACTION_OPEN_GPS = "opengps";
	public static final String ACTION_IS_GPS_OPENED = "isGpsOpened";
	public static final String ACTION_OPEN_NATIVE_URL = "openNativeUrl";
	
	/**
	 * The printer actions are compared with equals, so for these the case of the action name must
	 * match exactly.
	 */
	public static final String ACTION_SCAN_PRINTER = "scanPrinter";
	public static final String ACTION_BOND_DEVICE = "bondDevice";
	public static final String ACTION_CHECK_BT = "checkBT";
	public static final String ACTION_GET_PRINT_DEVICE = "getPrintDevice";
	
	/**
	 * native栈设置
	 */
	public static final String ACTION_START_NATIVE_PAGE = "startNativePage";
	
	/**
	 * The context decides which activity methods a branch can reach. The Bluetooth dialogs cast it
	 * to Activity.
	 */
	protected Context mContext;
	protected HybridWebView mWebView;
	protected String mAction;
	protected Map<String, Object> mParams;
	
	/**
	 * Only stores its arguments. Nothing is read until process runs, and each instance handles the
	 * one action it was built with.
	 */
	public WebViewActionProcesser(Context context,
			HybridWebView webView, String action,
			Map<String, Object> params) {
		super();
		mContext = context;
		mWebView = webView;
		mAction = action;
		mParams = params;
	}

	/**
	 * Creates the store and editor the first time only, so repeated calls within one instance
	 * reuse them. It returns true in every case.
	 */
	private boolean initJsSharedPreferences() {
		if (mJsSharedPreferences == null) {
			SharedPerferenceHelper spHelper = new SharedPerferenceHelper(mContext);
			mJsSharedPreferences = spHelper.getJsSharedPreferences();
			mJsEditor = mJsSharedPreferences.edit();
		}
		return true;
	}
	
	/**
	 * Walks an if/else chain and runs at most one branch. An empty action returns (false, true).
	 * Every other action, including names that match no branch, returns (true, false).
	 */
	@SuppressLint("ShowToast")
	public ActionProcessResult process() {
		// A null or empty action stops here, before any parameter is read.
		if(StringUtil.isEmpty(mAction)) {
			return new ActionProcessResult(false, true);
		}

		if (ACTION_SAVE.equalsIgnoreCase(mAction)) {// 缓存数据
			initJsSharedPreferences();
			// A null or empty map writes nothing but still returns (true, false).
			if (mParams != null && mParams.size() > 0) {
				Iterator<Map.Entry<String, Object>> iter = mParams.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, Object> entry = iter.next();
					// Each value is stored in its String.valueOf form, so an Integer 5 becomes
					// "5". Putting null on a SharedPreferences editor removes that key.
					mJsEditor.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
					// The listener hears about each key before commit runs, so it is told about a
					// key before the value is written to disk.
					if(mContext instanceof WebViewActionProcesser_sync.WatchListener){
						((WebViewActionProcesser_sync.WatchListener)mContext).watch(entry.getKey());
					}
				}
				// commit writes synchronously, once after all keys, so the whole map lands in a
				// single write.
				mJsEditor.commit();
			}
			return new ActionProcessResult(true, false);
		} else if(ACTION_GET.equalsIgnoreCase(mAction)){ // 获取缓存数据
			initJsSharedPreferences();
			// The key comes straight from the parameters. A missing key reads the default ""
			// below.
			String key = (String) mParams.get("key");
			// An absent key yields "", so the page cannot tell a missing key from an empty stored
			// value.
			String value = mJsSharedPreferences.getString(key, "");
			String callback = (String) mParams.get("callback");
			if (StringUtil.isNotEmpty(callback)) {
				// Both arguments are JSON-quoted, so key a with value x runs callback("a", "x")
				// and quotes inside the value stay escaped.
				mWebView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(key) + ", "
						+ JSON.toJSONString(value) + ")");
			}
			return new ActionProcessResult(true, false);
		}else if(ACTION_DELETE.equalsIgnoreCase(mAction)){ // 删除缓存数据
			initJsSharedPreferences();
			// Removal takes effect only with the commit on the following line.
			String key = (String) mParams.get("key");
			mJsEditor.remove(key);
			mJsEditor.commit();
			return new ActionProcessResult(true, false);
		}else if(ACTION_SEND_GET.equalsIgnoreCase(mAction)){ // send Get请求
			// sendGet, sendPost and OpenApiCall all take the same sendHttpApi path and send the
			// same request.
			sendHttpApi(mParams);
			return new ActionProcessResult(true, false);
		} else if(ACTION_SEND_POST.equalsIgnoreCase(mAction)){ // Post请求
			sendHttpApi(mParams);
			return new ActionProcessResult(true, false);
		} else if(ACTION_OPENAPICALL.equalsIgnoreCase(mAction)){
			sendHttpApi(mParams);
			return new ActionProcessResult(true, false);
		} else if(ACTION_SHOW_ALERT.equalsIgnoreCase(mAction)){ // 添加吐司提示
			// String.valueOf turns a missing title into "null". A missing content also prints as
			// "null", so an empty request shows "null : null".
			String title = String.valueOf(mParams.get("title"));
			String content = (String) mParams.get("content");
			Toast.makeText(mContext, title + " : " + content, Toast.LENGTH_LONG).show();
		} else if(ACTION_PAGE.equalsIgnoreCase(mAction)) { // 加载h5
			SLog.e("ACTION_PAGE","ACTION_PAGE");
			String url = String.valueOf(mParams.get("url"));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(mContext, WindVaneActivity.class);
			
			// Starting an activity from a context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK. The same URL is passed both as the entry and as the source
			// page.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("entry_url", url);
			intent.putExtra("is_from_html", true);
			intent.putExtra("from_html_url", url);
			mContext.startActivity(intent);
		} else if(ACTION_OPEN_PICTURE.equalsIgnoreCase(mAction)) { // 打开相册
			// String.valueOf turns a missing callback into the text "null", and that text is
			// passed on as the function name. The branches below repeat this pattern.
			String callback = String.valueOf(mParams.get("callback"));
			// Only these two activity types are handled. With any other context, or a null one,
			// the branch does nothing.
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).getPhoto(callback);
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).getPhoto(callback);
			}
		} else if(ACTION_OPEN_SCAN.equalsIgnoreCase(mAction)) { // 扫一扫
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).goToScanActivity(callback);
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).goToScanActivity(callback);
			}
		} else if(ACTION_BACK_NAVIGATION.equalsIgnoreCase(mAction)) { // 关闭
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).onBackPressed();
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).finish();
			}
		} else if(ACTION_PLAY_SOUND.equalsIgnoreCase(mAction)) { // 声音
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).playSound(1, 1);
			}
		} else if(ACTION_WEI_XIN.equalsIgnoreCase(mAction)) { // 微信分享
			String type = String.valueOf(mParams.get("type"));
			String title = String.valueOf(mParams.get("title"));
			String description = String.valueOf(mParams.get("description"));
			String url = String.valueOf(mParams.get("url"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				// Only the exact type "shareFriend" calls shareLinkToWeixin. Any other value,
				// including a missing type read as "null", calls shareLinkToFriends.
				if (type.equals("shareFriend")) {
					((WindVaneActivity)mContext).shareLinkToWeixin(title, description, url);
				} else {
					((WindVaneActivity)mContext).shareLinkToFriends(title, description, url);
				}
			}
		} else if(ACTION_NEED_DISPLAY_RELOAD.equalsIgnoreCase(mAction)) {  // 重新加载
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).needDisplayReload(callback);
			} 
		} else if(ACTION_GET_DEVICE_ID.equalsIgnoreCase(mAction)) { // 设备号
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).getUniqueUuid(callback);
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).getUniqueUuid(callback);
			}
		} else if(ACTION_ALIPAY.equalsIgnoreCase(mAction)) { // 支付宝支付
			String productName = String.valueOf(mParams.get("productName"));
			String productDescription = String.valueOf(mParams.get("productDescription"));
			String amount = String.valueOf(mParams.get("amount"));
			String tradeNO = String.valueOf(mParams.get("tradeNO")); // 订单号
			String notifyURL = String.valueOf(mParams.get("notifyURL")); // url
			String callbackURL = String.valueOf(mParams.get("callbackURL")); // url
			
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).pay(productName, 
						productDescription, 
						amount, 
						tradeNO, 
						notifyURL,
						callbackURL);
			}
		} else if(ACTION_ALIPAY_CHECK.equalsIgnoreCase(mAction)) { // 支付宝检查
			
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).check();
			}
		} else if(ACTION_WEIXINPAY.equalsIgnoreCase(mAction)) { // 微信支付
			String partnerId = String.valueOf(mParams.get("partnerid"));
			String prepay_id = String.valueOf(mParams.get("prepayid"));
			String nonceStr = String.valueOf(mParams.get("noncestr"));
			String timestamp = String.valueOf(mParams.get("timestamp"));
			String sign = String.valueOf(mParams.get("sign"));
			String callbackURL = String.valueOf(mParams.get("callbackURL")); // url
			
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).weiXinPay(partnerId, 
						prepay_id,
						nonceStr,
						timestamp,
						sign,
						callbackURL);
			}
		} else if(ACTION_SEARCH_BLUETOOTH.equalsIgnoreCase(mAction) || ACTION_CONNECT_PAIR_BLUETOOTH.equalsIgnoreCase(mAction)) { // 蓝牙，不做处理
			
		} else if(ACTION_PRINT_ORDER.equalsIgnoreCase(mAction)) { //  蓝牙打印订单
			// Passes the whole parameter map on unchanged, and only when the context is a
			// WindVaneActivity.
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).printOrder(mParams);
			}
		} else if(ACTION_DOUBLE_BACK.equalsIgnoreCase(mAction)) {  // 双击退出
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).doubleBackApp();
			}
		} else if(ACTION_GO_BACK_SELF.equalsIgnoreCase(mAction)) {  // 返回到自身（指h5自身）
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).goBackSelf(callback);
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).goBackSelf(callback);
			}
		} else if (ACTION_GO_BACK_SPECIFIED.equalsIgnoreCase(mAction)) {  // 返回到指定的页面 
			// backNum is parsed from its string form, so 2 gives 2. A missing value ("null") or a
			// non-integer text such as "2.0" throws NumberFormatException out of process.
			int num = Integer.valueOf(String.valueOf(mParams.get("backNum")));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).goBackSpecified(num);
			} 
		} else if (ACTION_GET_CACHE.equalsIgnoreCase(mAction)) {  // 获取缓存
			if (mContext != null && mContext instanceof WindVaneActivity) {
				String callback = String.valueOf(mParams.get("callback"));
				((WindVaneActivity)mContext).getTotalCacheSize(callback); 
			}
		} else if (ACTION_CLEAN_CACHE.equalsIgnoreCase(mAction)) {  // 清理缓存
			if (mContext != null && mContext instanceof WindVaneActivity) {
				String callback = String.valueOf(mParams.get("callback"));
				((WindVaneActivity)mContext).cleanExternalCache(callback); 
			}
		} else if (ACTION_SHOW_LOADING.equalsIgnoreCase(mAction)) {  // 显示Loading
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).showLoading(); 
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				// The current web fragment is cast to CommonWebFragment. With no current fragment,
				// nothing is shown.
				if (((WorkspaceActivity)mContext).getCurrWebFragment() != null) {
					((CommonWebFragment)((WorkspaceActivity)mContext).getCurrWebFragment()).showLoading(); 
				}
			}
		} else if (ACTION_HIDE_LOADING.equalsIgnoreCase(mAction)) {  // 影藏Loading
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).hideLoading(); 
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				if (((WorkspaceActivity)mContext).getCurrWebFragment() != null) {
					((CommonWebFragment)((WorkspaceActivity)mContext).getCurrWebFragment()).hideLoading(); 
				}
			}
		} else if (ACTION_GET_NETWORK.equalsIgnoreCase(mAction)) {  // 联网状态
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).getNetwork(callback); 
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).getNetwork(callback); 
			}
		} else if (ACTION_GET_UDID.equalsIgnoreCase(mAction)) {  // UDID
			String callback = String.valueOf(mParams.get("callback"));
			if (mContext != null && mContext instanceof WindVaneActivity) {
				((WindVaneActivity)mContext).getUdid(callback); 
			} else if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).getUdid(callback); 
			}
		} else if (ACTION_SHOW_BOTTOM_BAR.equalsIgnoreCase(mAction)) {  // 显示native 底部导航栏
			if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).showNativeBottomBar();
			} 
		} else if (ACTION_HIDE_BOTTOM_BAR.equalsIgnoreCase(mAction)) {  // 隐藏native 底部导航栏
			if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).hideNativeBottomBar();
			} 
		} else if (ACTION_GO_ORDER.equalsIgnoreCase(mAction)) {  // 跳转到native的搜单页面
			if (mContext != null && mContext instanceof WorkspaceActivity) {
				((WorkspaceActivity)mContext).openOrderSearchPage();
			} 
		} else if(ACTION_START_NATIVE_PAGE.equalsIgnoreCase(mAction)){
			if(mContext instanceof WindVaneActivity){
				NewPageGenerator.startNativePageByJs(mContext, mParams, 4);
			}
		} else if (ACTION_GO_ORDER_DETAIL.equalsIgnoreCase(mAction)) {  // 跳转到native的订单详情页面
			// Parsed like backNum, so a missing or non-numeric orderId throws
			// NumberFormatException before any page opens.
			long id = Long.valueOf(String.valueOf(mParams.get("orderId")));// 订单ID
			if (mContext != null) {
				NewPageGenerator.goToDetailActivity(mContext, id);
			} 
		} else if(ACTION_OPEN_SETTING_PAGE.equalsIgnoreCase(mAction)){ // 打开设置页面
			Intent intent = new Intent();
			intent.setClass(mContext, SettingActivity.class);
			mContext.startActivity(intent);
		} else if(ACTION_OPEN_NEW_PAGE.equalsIgnoreCase(mAction)){ // 打开指定页面
			String url = String.valueOf(mParams.get("url"));
			String params = String.valueOf(mParams.get("params"));
			// Only url is used to open the page. The params value is read but not passed on.
			NewPageGenerator.startNewPageForResult(mContext, url, false, 4);
		} else if (ACTION_STATISTICS.equalsIgnoreCase(mAction)) {
			initJsSharedPreferences();
			if (mParams != null && mParams.size() > 0) {
				// Only tagKey and tagValue reach AppTraceTool.insert. An empty map records nothing
				// and still returns (true, false).
				String phone = String.valueOf(mParams.get("phone"));
				String tagKey = String.valueOf(mParams.get("tagKey")); // 标签
				String tagValue = String.valueOf(mParams.get("tagValue")); // 标签值
				String priority = String.valueOf(mParams.get("priority"));
				AppTraceTool.insert(tagKey, tagValue);
			}
			return new ActionProcessResult(true, false);
		} else if (ACTION_OPEN_GPS.equalsIgnoreCase(mAction)) { // 打开GPS
			if (mContext != null) {
				Intent viewIntent = new Intent();
				// NEW_TASK is set so the settings screen can start from a non-Activity context.
				viewIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					mContext.startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
					// If no activity handles the location settings screen, the same intent is
					// retried with the general settings action. A second failure is only printed.
					viewIntent.setAction(Settings.ACTION_SETTINGS);
					try {
						mContext.startActivity(viewIntent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			
			return new ActionProcessResult(true, false);
		} else if (ACTION_IS_GPS_OPENED.equalsIgnoreCase(mAction)) {
			if (mContext != null) {
				String callback = (String) mParams.get("callback");
				LocationManager alm = (LocationManager)mContext.getSystemService( Context.LOCATION_SERVICE );
				// The callback receives the string 'true' or 'false', not a boolean.
				if(alm.isProviderEnabled( LocationManager.GPS_PROVIDER )){
					mWebView.loadUrl("javascript:" + callback + "('true')");
				}else{
					mWebView.loadUrl("javascript:" + callback + "('false')");
				}
			}
			return new ActionProcessResult(true, false);
		} else if (ACTION_UPLOAD_DATAS.equalsIgnoreCase(mAction)) {
			if (mContext != null) {
				// Sends whatever AppTraceTool has collected through the statistics action.
				AppTraceTool.upload();
			}
			return new ActionProcessResult(true, false);
		} else if (ACTION_OPEN_NATIVE_URL.equalsIgnoreCase(mAction)) {
			String callback = (String) mParams.get("callback");
			String url = (String) mParams.get("nativeUrl");
			long startTime = 0;
			long endTime = 0;
			// An empty nativeUrl does nothing and gives no callback. Otherwise the URL is opened
			// as an ACTION_VIEW intent.
			if(!StringUtil.isEmpty(url)){
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);

				try {
					// If startActivity takes over 500 ms, for example from 1000 to 1600 (600 ms),
					// the app is treated as not installed. If startActivity throws, endTime stays
					// 0, the difference is negative, and the catch block alone reports it.
					startTime = System.currentTimeMillis();
					mContext.startActivity(intent);
					endTime = System.currentTimeMillis();
				} catch (Exception e) {
					// The callback runs with no arguments to signal failure. The toast appears
					// even when there is no callback.
					if(!StringUtil.isEmpty(callback)){
						mWebView.loadUrl("javascript:" + callback+"()");	
					}
					Toast.makeText(mContext, "该应用未安装", Toast.LENGTH_LONG).show();
				}
				
				// 启动耗时超过500ms时按未安装处理
				if(endTime - startTime > 500 && StringUtil.isNotEmpty(callback)){
					mWebView.loadUrl("javascript:" + callback+"()");
					Toast.makeText(mContext, "该应用未安装", Toast.LENGTH_LONG).show();
				}
			}
			
			return new ActionProcessResult(true, false);
		} else if (ACTION_SCAN_PRINTER.equals(mAction)) {
			SLog.d("print", "action scan printer----------");
			String type = String.valueOf(mParams.get("type"));// 设备类型 ,1:蓝牙
			final String callback = String.valueOf(mParams.get("callback"));
			// Only type "1" (Bluetooth) starts a scan. Any other type returns with no callback.
			if("1".equals(type)) { //蓝牙
				BTCheck.getInstance(mContext.getApplicationContext()).scanDevices(new BTCheck.OnScanDevicesListener() {
					
					// Hold the stored last device and its address between listener calls, so
					// onFounded can tell which found device is the one already connected.
					String currentAdd = null;
					PrintDevice currentDevice;
					
					@Override
					public void onStart() {
						SLog.d("print", "scan onStart----------");
						// Reads the last saved print device. If it has an address and BTCheck
						// reports a connection, that device is sent to the page first, marked
						// connected.
						currentDevice = PreferenceProvider.instance(mContext).getKeyLastPrintDevice();
						if(currentDevice != null) {
							PrintInfo info = new PrintInfo();
							currentAdd = currentDevice.getAddress();
							if(!TextUtils.isEmpty(currentAdd) && BTCheck.getInstance(mContext.getApplicationContext()).isConnected()) {
								currentDevice.setState(true);
								info.setValue(currentDevice);
								info.setDone(false);
								// The PrintInfo JSON is encoded a second time, so the callback
								// receives one JS string holding the JSON text rather than an
								// object.
								mWebView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(JSON.toJSONString(info)) + ")");
							}
						}
					}
					
					@Override
					public void onFounded(String name, String address) {
						SLog.d("print", "onFounded : " + name + "-- " + address);
						if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
							PrintInfo info = new PrintInfo();
							
							PrintDevice device = new PrintDevice();
							device.setDeviceName(name);
							device.setAddress(address);
							device.setType(1);
							// A found device counts as connected only if its address equals the
							// stored one and BTCheck is connected at that moment. Devices with an
							// empty name or address are never reported.
							if(TextUtils.equals(currentAdd, address) && BTCheck.getInstance(mContext.getApplicationContext()).isConnected()) {
								device.setState(true);
							} else {
								device.setState(false);
							}
							
							info.setValue(device);
							info.setDone(false);
							
							String json = JSON.toJSONString(info);
							mWebView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(json) + ")");
						}
					}
					
					@Override
					public void onFinish() {
						SLog.d("print", "onFinish");
						
						PrintInfo info = new PrintInfo();
						info.setValue(null);
						info.setDone(true);
						
						String json = JSON.toJSONString(info);
						
						// The end marker has done set to true and no value. It is wrapped in
						// single quotes instead of being re-encoded, so the page again gets the
						// JSON as a string.
						mWebView.loadUrl("javascript:" + callback + "('" + json + "')");
					}

					@Override
					public void onStateChanged(boolean state) {
						// Reacts only when Bluetooth is off and the flag shows no settings dialog
						// is already up. The flag stops repeated state changes from stacking
						// dialogs.
						if(!state && !PreferenceProvider.instance(mContext).getIsShowBtSettingDialog()) {
							// The cast needs mContext to be an Activity, otherwise it throws
							// ClassCastException. In the listener, which == 1 asks BTCheck to turn
							// Bluetooth on.
							WMTDialog dialog = new WMTDialog((Activity)mContext, 1001);
							dialog.setDialogListener(new AbsDialog.DialogListener() {
								@Override
								public void whichClick(int which) {
									if(which == 1) {
										BTCheck.getInstance(mContext.getApplicationContext()).turnOnBlueTooth(mContext, new BTCheck.OnBTStateChangedListener() {
											
											@Override
											public void onStateChanged(boolean state) {
												if(state) {
													Utils.toast(mContext, "已开启蓝牙");
												}
											}
										});
									}
								}
								
								@Override
								public void dismiss() {
									PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(false);
								}
							});
							// The flag is set as soon as the dialog is built. The dialog's dismiss
							// callback clears it again.
							PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(true);
							
							PrintInfo info = new PrintInfo();
							info.setValue(null);
							info.setDone(true);
							
							String json = JSON.toJSONString(info);
							
							mWebView.loadUrl("javascript:" + callback + "('" + json + "')");
							// The stored device is kept but saved as disconnected, so a later
							// getPrintDevice starts from that state.
							if(currentDevice != null) {
								currentDevice.setState(false);
								PreferenceProvider.instance(mContext).setKeyLastPrintDevice(currentDevice);
							}
						}
					}
				});
			}
		} else if (ACTION_BOND_DEVICE.equals(mAction)) {
			String type = String.valueOf(mParams.get("type"));// 设备类型
			String name = String.valueOf(mParams.get("deviceName"));
			String address = String.valueOf(mParams.get("address"));//设备地址。
			// Boolean.valueOf is true only for the text "true" in any case. A missing bond
			// ("null") is false, which takes the disconnect path.
			boolean bond = Boolean.valueOf(String.valueOf(mParams.get("bond")));//是否连接
			final String callback = String.valueOf(mParams.get("callback"));
			
			SLog.d("print", "bond device bond : " + bond);
			
			if(bond) {//连接设备
				// The stored device is cleared before connecting. If no result ever arrives,
				// nothing stays stored.
				PreferenceProvider.instance(mContext).setKeyLastPrintDevice(null);
				if("1".equals(type)) {//蓝牙设备
					BTCheck.getInstance(mContext.getApplicationContext()).connect(address, new BTCheck.ConnectListener() {
						
						// Created in onStart and read in onResult, so onResult relies on onStart
						// having run first.
						PrintDevice device;
						
						@Override
						public void onStart() {
							device = new PrintDevice();
							device.setType(1);
							device.setDeviceName(name);
							device.setAddress(address);
						}
						
						@Override
						public void onResult(int code) {
							SLog.d("print", "bond device onResult code : " + code);
							// Code 0 means connected. Any other code sends a literal false to the
							// callback, and -100 is the code this branch treats as Bluetooth being
							// off.
							if(code != 0) {
								mWebView.loadUrl("javascript:" + callback + "(false)");
								if(-100 == code) {//蓝牙未打开
									// Uses the same dialog-flag guard as the scan branch, so at
									// most one settings dialog is built while the flag is set.
									if(!PreferenceProvider.instance(mContext).getIsShowBtSettingDialog()) {
										WMTDialog dialog = new WMTDialog((Activity)mContext, 1001);
										dialog.setDialogListener(new AbsDialog.DialogListener() {
											@Override
											public void whichClick(int which) {
												if(which == 1) {
													BTCheck.getInstance(mContext.getApplicationContext()).turnOnBlueTooth(mContext, new BTCheck.OnBTStateChangedListener() {
														
														@Override
														public void onStateChanged(boolean state) {
															if(state) {
																Utils.toast(mContext, "已开启蓝牙");
															}
														}
													});
												}
											}
											
											@Override
											public void dismiss() {
												PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(false);
											}
										});
										PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(true);
									}
								} else {
									Utils.toast(mContext, "连接失败");
								}
								device.setState(false);
							} else {
								mWebView.loadUrl("javascript:" + callback + "(true)");
								Utils.toast(mContext, "连接成功");
								device.setState(true);
							}
							// Runs on both outcomes, so the stored device always reflects the
							// latest connect result.
							PreferenceProvider.instance(mContext).setKeyLastPrintDevice(device);
						}
					});
				}
			} else {//断开连接
				if("1".equals(type)) {//蓝牙设备
					// The callback receives whether disConnect reported success. The stored device
					// is cleared either way.
					boolean success = BTCheck.getInstance(mContext.getApplicationContext()).disConnect();
					mWebView.loadUrl("javascript:" + callback + "(" + success + ")");
					PreferenceProvider.instance(mContext).setKeyLastPrintDevice(null);
				}
			}
		} else if (ACTION_CHECK_BT.equals(mAction)) {
			final String callback = String.valueOf(mParams.get("callback"));
			BTCheck.getInstance(mContext.getApplicationContext()).checkBlueTooth(new BTCheck.OnBTStateChangedListener() {
				
				@Override
				public void onStateChanged(boolean state) {
					// The page gets a bare boolean. When it is false, the settings dialog is also
					// offered unless the flag says one is already up.
					mWebView.loadUrl("javascript:" + callback + "(" + state + ")");
					
					if(!state) {
						if(!PreferenceProvider.instance(mContext).getIsShowBtSettingDialog()) {
							WMTDialog dialog = new WMTDialog((Activity)mContext, 1001);
							dialog.setDialogListener(new AbsDialog.DialogListener() {
								@Override
								public void whichClick(int which) {
									if(which == 1) {
										BTCheck.getInstance(mContext.getApplicationContext()).turnOnBlueTooth(mContext, new BTCheck.OnBTStateChangedListener() {
											
											@Override
											public void onStateChanged(boolean state) {
												
											}
										});
									}
								}
								
								@Override
								public void dismiss() {
									PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(false);
								}
							});
							PreferenceProvider.instance(mContext).setKeyIsShowBtSettingDialog(true);
						}
						
					}
				}
			});
		} else if (ACTION_GET_PRINT_DEVICE.equals(mAction)) {
			SLog.d("print", "get print device-------------");
			final String callback = String.valueOf(mParams.get("callback"));
			// With no stored device the callback gets null. Otherwise a connection check runs
			// before anything is reported.
			final PrintDevice device = PreferenceProvider.instance(mContext).getKeyLastPrintDevice();
			if(device == null) {
				mWebView.loadUrl("javascript:" + callback + "(null)");
			} else {
				BTCheck.getInstance(mContext.getApplicationContext()).checkAndConnect(device.getAddress(), new PrintExecutor.OnPrintResultListener() {
					
					@Override
					public void onResult(int code) {
						SLog.d("print", "get print onResult code : " + code);
						// Only code 0 marks the device connected. The updated state is sent to the
						// page and saved back.
						if(code == 0) {
							device.setState(true);
						} else {
							device.setState(false);
						}
						// Encoded twice, like the scan results, so the page receives the device
						// JSON as a string.
						mWebView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(JSON.toJSONString(device)) + ")");
						PreferenceProvider.instance(mContext).setKeyLastPrintDevice(device);
					}
				});
				
			}
		}
		// Branches without their own return end here, including non-empty actions that matched no
		// branch.
		return new ActionProcessResult(true, false);
	}

	/**
	 * Sends the "data" map as the request body to the path in "api". The raw response text, or the
	 * quoted error message, goes back to the page callback.
	 */
	private boolean sendHttpApi(Map<String, Object> params){
		final String callback = String.valueOf(mParams.get("callback")); // 回调
		Map<String, Object> data_params = null;
		// Only a Map value for "data" is used. Any other type, or no "data" key, sends an empty
		// JSON object.
		if(mParams.containsKey("data")){
			if(mParams.get("data") instanceof Map<?, ?>){
				data_params = (Map<String, Object>) mParams.get("data");
			}
		}
		
		// api must be present. A null value makes the startsWith call below throw
		// NullPointerException.
		String api_params = (String) params.get("api");//  路径
		String md5ID = (String) params.get("webviewBridgeMd5Id");
		
		// With data {"id": 3}, the body sent is the text {"id":3}.
		JSONObject jsonDatas = data_params == null ? new JSONObject() : new JSONObject((Map<String,Object>)data_params);
		
		ApiStringRequest apiStringRequest = new ApiStringRequest(jsonDatas.toString(), new NetworkResponseListener<String>() {

			@Override
			public void onResponse(final String response) {
				// The response is placed unquoted inside the JavaScript call, so it has to be a
				// valid JS expression such as JSON. A null response gives no callback.
				if (response != null) {
						// post queues loadUrl on the web view's own thread, whichever thread
						// delivered the response.
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:" + callback + "(" + response + ")");
							}
						});
				}
			}

			@Override
			public void onErrorResponse(final RaldavikNetworkError error) {
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							// The error message is JSON-quoted, so the callback gets a string, or
							// null when there is no message.
							mWebView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(error.getMessage()) + ")");
						}
					});
			}
		});
		
		apiStringRequest.setPath(api_params);
		// All three HTTP actions are sent as form-encoded POST requests.
		apiStringRequest.setPostType(true);
		apiStringRequest.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
		// The second argument is true only for API paths starting with "app.msgBox".
		ApiManager.getInstance().request(apiStringRequest, api_params.startsWith("app.msgBox"));
		
		// Returns true in every case. Success or failure reaches the page only through the
		// callback.
		return true;
	}
}
