/*
 * Gathers device, app and webview details once into a lazily created singleton and builds from
 * them the user-agent string used for requests. init must run before the other methods. It keeps
 * the application context, reads the Build fields and the package version, and takes a native UA
 * from a new webview on the main thread or from preferences elsewhere. It then resolves a udid and
 * appends key(value) pairs to the UA. saveDeviceInfo later writes the object to preferences. Only
 * when the udid was newly generated does it also copy the id to a file and to system settings,
 * where initUUID looks on later runs.
 */
package com.raldavik.shandiangou.lib.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.raldavik.cornerstone.utils.FileUtil;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.webview.WebviewCreator;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

public class DeviceInfo {

	public static final String BRIDGE_LIB_VERSION = "4.0.0";

	private static final String UDID_KEY = "udid";

	private static final String UDID_FILENAME = "udid.dat";

	private static final String UDID_PATHNAME = "/.sdg";

	/**
	 * Kept when the digits of the package version add up to less than 3.
	 */
	private String versionName = "3.0.0";

	private int versionCode;

	private String deviceName;

	private String osVersion;

	private String manufacturer;

	private String brand;

	private Context context;

	private String nativeUserAgent;

	private String udid;

	private boolean recreateUUID = false;

	/**
	 * 发起请求携带的userAgent
	 */
	private String userAgent;

	private static class DeviceHolder {
		/**
		 * The holder class is initialised on the first getInstance call, and JVM class
		 * initialisation creates the instance exactly once.
		 */
		static DeviceInfo instance = new DeviceInfo();
	}

	public static DeviceInfo getInstance() {
		return DeviceHolder.instance;
	}

	/**
	 * Set after the first init. Later calls skip all work and return the same object, so a
	 * different context passed later has no effect.
	 */
	private boolean inited = false;

	private DeviceInfo() {
	}

	public DeviceInfo init(Context context) {
		if (!inited) {
			// The application context is stored so the long-lived singleton does not keep an
			// activity alive.
			this.context = context.getApplicationContext();

			// set device name
			setDeviceName(Build.MODEL);

			// set os version
			setOsVersion(Build.VERSION.RELEASE);

			// set manufacturer
			setManufacturer(Build.MANUFACTURER);

			// set brand
			setBrand(Build.BRAND);

			PackageManager manager = context.getPackageManager();
			try {
				PackageInfo info = manager.getPackageInfo(
						context.getPackageName(), 0);
				// Sums the dotted parts. "2.1.0" gives 3 and is used; "1.0.1" gives 2 and keeps
				// "3.0.0". A non-numeric part throws before versionCode is read, leaving both
				// defaults.
				String[] versions = info.versionName.split("\\.");
				int versionResult = 0;
				for (int i = 0; i < versions.length; i++) {
					versionResult += Integer.valueOf(versions[i]).intValue();
				}
				// 设置版本号，数字之和小于3时保留默认值
				if (versionResult >= 3) {
					versionName = info.versionName;
				}
				// 设置版本编码
				versionCode = info.versionCode;
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Webviews are only built on the main thread; other threads fall back to the UA saved
			// in preferences.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				boolean forceSysCore = PreferenceProvider
						.instance(context).getForceSysCore();

				WebView webview = null;

				if (forceSysCore) {
					webview = WebviewCreator.getInstance().getSysWebview(
							context);
				} else {
					webview = WebviewCreator.getInstance()
							.getX5Webview(context);
				}

				webview.layout(0, 0, 0, 0);
				nativeUserAgent = webview.getSettings().getUserAgentString();
			} else {
				nativeUserAgent = PreferenceProvider.instance(context)
						.getNativeUA();
			}

			// An empty or missing UA, for example when nothing was saved yet, is replaced by the
			// fixed default prefix.
			if (TextUtils.isEmpty(nativeUserAgent)) {
				nativeUserAgent = DEFAULT_UAPREFIX;
			}

			// The udid must be resolved first because its value goes into the UA pairs below.
			initUUID(context);

			HashMap<String, String> uainfo = new HashMap<String, String>();
			uainfo.put("appVersion", versionName);
			uainfo.put("udid", udid);
			uainfo.put("deviceName", "android");
			uainfo.put("bridgeLibVersion", BRIDGE_LIB_VERSION);
			uainfo.put("ttid", "appStore");
			uainfo.put("appType", "myj_sdk");

			// Result is the native UA, a space, then "key(value) " for each entry. HashMap
			// iteration order is not fixed, so the order of the pairs is not guaranteed.
			StringBuilder sb = new StringBuilder();
			sb.append(nativeUserAgent + " ");
			Set<String> keys = uainfo.keySet();
			for (String key : keys) {
				sb.append(key + "(" + uainfo.get(key) + ") ");
			}
			userAgent = sb.toString();
		}

		inited = true;
		return this;
	}

	@SuppressLint("CommitPrefEdits")
	private void initUUID(Context context) {
		// Sources are tried in order: preferences, system settings, file. The first non-empty
		// value wins. Only when all are empty is a random UUID created and flagged for saving.
		// Nothing runs if udid is already set.
		if (udid == null) {
			// 从sp获取
			String idSp = PreferenceProvider.instance(context)
					.getUUID();
			if(!TextUtils.isEmpty(idSp)){
				udid = idSp;
				return;
			}
			
			// 从设置获取
			String udidFromSettings = getUDIDFromSettings();
			if (!TextUtils.isEmpty(udidFromSettings)) {
				udid = udidFromSettings;
				return;
			}
			
			// 从文件夹中获取
			String udidFromFile = getUDIDFromFile();
			if (!TextUtils.isEmpty(udidFromFile)) {
				udid = udidFromFile;
				return;
			}

			// 生成uuid
			createUUID();
		}
	}
	
	/**
	 * Any exception from writing the system setting is printed and ignored.
	 */
	private void saveUDIDToSettings(String udid) {
		try {
			Settings.System.putString(context.getContentResolver(),
					UDID_KEY, udid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String getUDIDFromSettings() {
		// Stays "" if reading throws; otherwise the settings value, which may be null. The caller
		// tests both with isEmpty.
		String udidStr = "";
		
		try {
			udidStr = Settings.System.getString(context.getContentResolver(),
					UDID_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return udidStr;
	}
	
	private void saveUDIDToFile(String udid) {
		FileUtil.setData(context, UDID_PATHNAME, UDID_FILENAME, udid);
	}
	
	/**
	 * 从文件获取UDID
	 */
	private String getUDIDFromFile() {
		String udidStr = FileUtil.getData(context, UDID_PATHNAME,
				UDID_FILENAME);
		
		return udidStr;
	}

	private void createUUID() {
		// Tells saveDeviceInfo to write the new id to file and settings.
		recreateUUID = true;

		UUID uuidObj = UUID.randomUUID();
		udid = uuidObj.toString();
	}

	/**
	 * 保存设备信息
	 */
	public void saveDeviceInfo() {
		// 保存到sp
		PreferenceProvider.instance(context).setDeviceInfo(this);
		
		if (recreateUUID && udid != null) {
			
			// save uuid to file
			saveUDIDToFile(udid);

			// save udid to system settings
			saveUDIDToSettings(udid);
			
			// Cleared after writing, so later calls do not write the same id again.
			recreateUUID = false;
		}
	}

	private static final String DEFAULT_UAPREFIX = "Mozilla/5.0 (Linux; Android 4.0.0;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";

	/**
	 * Built by string concatenation and holds only three fields; a null field appears as the text
	 * null inside quotes.
	 */
	public String toJsonString() {
		return "{\"deviceName\":\"" + deviceName + "\"," + "\"osVersion\":\""
				+ osVersion + "\"," + "\"manufacturer\":\"" + manufacturer
				+ "\"}";
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getUDID() {
		return udid;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getNativeUserAgent() {
		return nativeUserAgent;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
