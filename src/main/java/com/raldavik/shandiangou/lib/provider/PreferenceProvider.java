/*
 * Keeps app settings in two preference files behind one process-wide instance. The default
 * preferences hold version, user agent, shop ids, printer and UI flags. The multi-process
 * SP_JS_PARAMS file holds device info JSON, UDID, mobile number and per-order print marks. Every
 * write this class makes is committed synchronously. The instance holds the application context, a
 * single shared editor for the JS file, and a reused builder for per-order keys.
 */
package com.raldavik.shandiangou.lib.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.bean.PrintDevice;

public final class PreferenceProvider {

    /**
     * Written by setShopInfo; this class has no matching getter, so readers use
     * getDefaultPreference with this key.
     */
    public static final String KEY_SHOP_INFO = "shop_range";
    private static final String SP_JS_PARAMS = "SP_JS_PARAMS";
    private static final String KEY_UDID = "udid";
    private static final String KEY_NATIVE_UA = "native_user_agent";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_MOBILE = "key_mobile";
    /**
     * Prefix only: the order id is appended to make one key per order.
     */
    private static final String KEY_PRINT_ORDER_BY_DAILY_NUMBER = "key_print_order_by_daily_number";
    private static final String KEY_IS_SHOW_ZOOM_TOAST_LAYOUT = "key_is_show_zoom_toast_layout";
    public static final String KEY_IS_SHOW_BT_SETTING_DIALOG = "is_show_bt_setting_dialog";
    private static final String KEY_LAST_PRINT_DEVICE = "key_last_print_device";
    private static final String KEY_FORCE_SYS_CORE = "force_sys_core";

    private SharedPreferences spDefault;
    private SharedPreferences spJsParams;
    /**
     * One editor object is handed to every caller of getJSEditor, so edits staged by different
     * callers share one pending batch until any of them commits.
     */
    private SharedPreferences.Editor mJSEditor;
    /**
     * Cleared and reused for every order key instead of allocating a new builder.
     */
    private StringBuilder keyBuilder;
    private Context mContext;

    /**
     * The default preferences come from the context passed in, while the JS file is opened through
     * the application context in multi-process mode.
     */
    private PreferenceProvider(Context context) {
        mContext = context.getApplicationContext();
        spDefault = PreferenceManager.getDefaultSharedPreferences(context);
        spJsParams = mContext.getSharedPreferences(SP_JS_PARAMS, Context.MODE_MULTI_PROCESS);
        mJSEditor = spJsParams.edit();
        keyBuilder = new StringBuilder();
    }

    public static PreferenceProvider instance(Context context) {
        return Instance.getInstance(context);
    }

    /**
     * Creates the instance lazily on the first call; later calls ignore their context argument.
     */
    private static class Instance {

        private static PreferenceProvider mProvider;

        static PreferenceProvider getInstance(Context context) {
            if (mProvider == null) {
                mProvider = new PreferenceProvider(context);
            }
            return mProvider;
        }
    }

    public SharedPreferences getDefaultPreference() {
        return spDefault;
    }

    public SharedPreferences getJSParamsPreference() {
        return spJsParams;
    }

    public SharedPreferences.Editor getJSEditor() {
        return mJSEditor;
    }

    /**
     * Performs two independent conditional writes. User agent, version name and version code go to
     * the default preferences when any of the three differs from what is stored. The device JSON
     * and UDID go to the JS file when either differs. For example, if the stored code is 5 and the
     * incoming code is 6, all three version fields are rewritten. The user agent, version name,
     * JSON and UDID of deviceInfo must be non-null, since equals is called on them.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        SharedPreferences.Editor editor = getDefaultPreference().edit();
        SharedPreferences.Editor JSEditor = getJSEditor();
        String originNUA = getNativeUA();
        String originName = getVersionName();
        // Reading the version code can itself commit a migrated value before the comparison below.
        int originCode = getVersionCode();

        //进行UA版本号等信息的存储,当信息不相同的时候
        if (!deviceInfo.getNativeUserAgent().equals(originNUA)
                || originCode != deviceInfo.getVersionCode()
                || !deviceInfo.getVersionName().equals(originName)) {
            editor.putString(KEY_NATIVE_UA, deviceInfo.getNativeUserAgent());
            editor.putString(KEY_VERSION_NAME, deviceInfo.getVersionName());
            editor.putInt(KEY_VERSION_CODE, deviceInfo.getVersionCode());
            editor.commit();
        }
        //存储js参数信息
        String DeviceInfo = getJSParamsPreference().getString("deviceInfo",null);
        String UDID = getJSParamsPreference().getString(KEY_UDID,null);
        // The JSON is compared as a plain string, so any change in its text triggers a rewrite.
        if (!deviceInfo.toJsonString().equals(DeviceInfo)
                || !deviceInfo.getUDID().equals(UDID)) {
            JSEditor.putString("deviceInfo", deviceInfo.toJsonString());
            JSEditor.putString(KEY_UDID, deviceInfo.getUDID());
            JSEditor.commit();
        }
    }

    /**
     * 获取客户端VersionName
     * @return VersionName
     */
    public String getVersionName() {
        return getDefaultPreference().getString(KEY_VERSION_NAME, null);
    }

    /**
     * 获取客户端VersionCode，没有时从旧的版本存储中迁移
     * @return VersionCode
     */
    public int getVersionCode() {
        // Migrates once. When the default file lacks the key, the value is copied from versionCode
        // in the older shandiangou_version file, or 123 if that is absent too, and committed. For
        // example, if the old file holds 40, then 40 is written and returned, and later calls read
        // it directly.
        SharedPreferences sp = getDefaultPreference();
        if (!sp.contains(KEY_VERSION_CODE)) {
            SharedPreferences sp_old = mContext.getSharedPreferences("shandiangou_version", Context.MODE_PRIVATE);
            int old_version_code = sp_old.getInt("versionCode", 123);
            sp.edit().putInt(KEY_VERSION_CODE, old_version_code).commit();
        }
        return sp.getInt(KEY_VERSION_CODE, 123);
    }

    /**
     * 获取客户端原生客户端信息
     * @return User-Agent字符串
     */
    public String getNativeUA() {
        return getDefaultPreference().getString(KEY_NATIVE_UA, null);
    }

    /**
     * 返回设备标识uuid
     * @return uuid字符串
     */
    public String getUUID() {
        // Reads the same UDID key that setDeviceInfo writes.
        return getJSParamsPreference().getString(KEY_UDID, null);
    }

    public void setShopInfo(String shopInfo) {
        SharedPreferences sp = getDefaultPreference();
        sp.edit().putString(KEY_SHOP_INFO, shopInfo).commit();
    }

    public void setMobile(String mobile) {
        getJSParamsPreference().edit().putString(KEY_MOBILE, mobile).commit();
    }

    public String getMobile() {
        return getJSParamsPreference().getString(KEY_MOBILE, null);
    }

    /**
     * 设置订单的打印状态，状态为已打印
     */
    public void setPrintStatusByOrderId(long orderId) {
        // Clearing first keeps the previous key out of this one; for example, order 42 gives
        // key_print_order_by_daily_number42.
        keyBuilder.delete(0, keyBuilder.length());
        keyBuilder.append(KEY_PRINT_ORDER_BY_DAILY_NUMBER).append(orderId);
        SharedPreferences.Editor editor = getJSParamsPreference().edit();
        editor.putString(keyBuilder.toString(), "true").commit();
    }

    /**
     * 获取一个订单的打印状态
     */
    public String getPrintStatusByOrderId(long orderId) {
        keyBuilder.delete(0, keyBuilder.length());
        keyBuilder.append(KEY_PRINT_ORDER_BY_DAILY_NUMBER).append(orderId);
        SharedPreferences sp = getJSParamsPreference();
        // The status is a string, either "true" or "false", and is "false" for an order never
        // marked.
        return sp.getString(keyBuilder.toString(), "false");
    }

    public void setIsShowZoomToastLayout(){
        // Only ever sets true; this class offers no way to clear the flag.
        getDefaultPreference().edit().putBoolean(KEY_IS_SHOW_ZOOM_TOAST_LAYOUT,true).commit();
    }

    public boolean getIsShowZoomLayout(){
        return getDefaultPreference().getBoolean(KEY_IS_SHOW_ZOOM_TOAST_LAYOUT,false);
    }

    /**
     * @return 获取上次成功连接的打印设备
     */
    public PrintDevice getKeyLastPrintDevice() {
        String deviceStr = getDefaultPreference().getString(KEY_LAST_PRINT_DEVICE, null);
        // A missing or empty value gives null; anything else is parsed into a PrintDevice with
        // fastjson.
        return TextUtils.isEmpty(deviceStr) ? null : JSON.parseObject(deviceStr, PrintDevice.class);
    }

    /**
     * @return 是否显示设置蓝牙打印机的弹窗
     */
    public boolean getIsShowBtSettingDialog(){
        return getDefaultPreference().getBoolean(KEY_IS_SHOW_BT_SETTING_DIALOG,false);
    }

    /**
     * 设置是否显示设置蓝牙打印机的弹窗
     * @param flag false，不再显示
     */
    public void setKeyIsShowBtSettingDialog(boolean flag){
        getDefaultPreference().edit().putBoolean(KEY_IS_SHOW_BT_SETTING_DIALOG,flag).commit();
    }

    /**
     * 设置上次成功连接的打印设备
     */
    public void setKeyLastPrintDevice(PrintDevice device){
        SharedPreferences.Editor editor = getDefaultPreference().edit();
        if (device == null){
            // Putting null removes the key in SharedPreferences, so getKeyLastPrintDevice then
            // returns null.
            editor.putString(KEY_LAST_PRINT_DEVICE,null).commit();
        }else{
            editor.putString(KEY_LAST_PRINT_DEVICE, JSON.toJSONString(device)).commit();
        }
    }

    /**
     * 获取当前门店id
     */
    public long getCurrentShopId() {
        // Returns 0 when no shop id has been stored.
        return getDefaultPreference().getLong("key_shop_id", 0);
    }

    public void setCurrentShopId(long values) {
         getDefaultPreference().edit().putLong("key_shop_id", values).commit();
    }
    /**
     * Keys share the default file with every other setting here, so passing key_shop_id would
     * overwrite the current shop id.
     */
    public void addShopId(String key, long value) {
        SharedPreferences.Editor editor = getDefaultPreference().edit();
        editor.putLong(key, value).commit();

    }
    public long querryShopId(String key) {
      // Returns 0 for a key never added.
      return  getDefaultPreference().getLong(key, 0);


    }


    /**
     * 用于调试动态内核的字段, 强制使用系统内核
     *
     * @return 是否强制使用系统内核
     */
    public boolean getForceSysCore() {
        // Read-only here; the flag is only set outside this class.
        return getDefaultPreference().getBoolean(KEY_FORCE_SYS_CORE, false);
    }
}
