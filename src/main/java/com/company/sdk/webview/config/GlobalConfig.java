package com.company.sdk.webview.config;

import android.content.Context;

/**
 * WebView模块全局配置
 */
public class GlobalConfig {

    /**
     * Application context; set by the app at start-up.
     */
    public static Context context;
}
