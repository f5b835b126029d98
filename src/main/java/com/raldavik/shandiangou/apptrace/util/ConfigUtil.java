/*
 * Keeps one shared copy of the configuration loaded from ConfigController and hands out URLs from
 * its URL map. init must run before getConfig or getUrl can return anything. A failed load leaves
 * the field null, and both methods then yield null.
 */
package com.raldavik.shandiangou.apptrace.util;

import android.content.Context;
import android.util.Log;

import com.raldavik.config.ConfigController;
import com.raldavik.config.model.ConfigJsonInfo;

public class ConfigUtil {

    private static final boolean DEBUG = true;

    private ConfigJsonInfo mConfigJsonInfo;

    private static class ConfigUtilHolder {
        private static ConfigUtil instance = new ConfigUtil();
    }

    private ConfigUtil() {

    }

    public static ConfigUtil getInstance() {
        return ConfigUtilHolder.instance;
    }

    public void init(Context context) {
        try {
            mConfigJsonInfo = ConfigController.getInstance(context).getConfig();
        } catch (Exception e) {
            Log.e("ConfigUtil", "Failed to load config", e);
            mConfigJsonInfo = null;
        }
    }

    public ConfigJsonInfo getConfig() {
        return mConfigJsonInfo;
    }

    /*
    * 返回配置中 tag 对应的 url；不是 url 时返回 null
    */
    public String getUrl(String tag) {

        String url = null;

        if (mConfigJsonInfo != null && mConfigJsonInfo.getConfigUrl() != null) {
            url = mConfigJsonInfo.getConfigUrl().get(tag);
            if (url != null && url.contains("://")) {
                //is url
            }
            else {
                //is not url
                url = null;
            }
        }

        return url;
    }
}
