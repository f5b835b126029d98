/*
 * Process-wide singleton created by init with the Application; getInstance returns null until init
 * has run. It applies one set of WebView settings that point the app cache and geolocation
 * database at the app's cache directory, and clears that directory recursively, optionally after
 * the WebView's own cache.
 */
package com.quavitia.frame.dept.webkit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView全局配置，及清除缓存功能
 */

public class WebViewManage {
    private static volatile WebViewManage manager;
    private final File cacheDir;
    private final File databaseDir;

    /**
     * Double-checked locking on a volatile field; later calls, even with another Application,
     * return the first instance unchanged.
     */
    public static WebViewManage init(Application applicationContext) {
        if (manager == null) {
            synchronized (WebViewManage.class) {
                if (manager == null) {
                    manager = new WebViewManage(applicationContext);
                }
            }
        }
        return manager;
    }

    public static WebViewManage getInstance() {
        return manager;
    }

    private WebViewManage(Application applicationContext) {
        this.cacheDir = applicationContext.getCacheDir();
        // Both fields point at the same directory, so clearWebCache walks one tree twice and the
        // second pass finds little left.
        this.databaseDir = cacheDir;
    }

    /**
     * 配置web的通用配置，例如是否支持js、缓存及存储
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCachePath(cacheDir.getPath());
        webView.getSettings().setGeolocationDatabasePath(databaseDir.getPath());
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//H5本地存储
    }

    /**
     * 清除缓存
     */
    public void clearWebCache() {
        if (cacheDir != null) {
            deleteAllFiles(cacheDir);
        }
        if (databaseDir != null) {
            deleteAllFiles(databaseDir);
        }
    }

    /**
     * 清除缓存 (包括WebView自身的缓存)
     */
    public void clearWebCache(WebView webView) {
        // clearCache(true) also drops the WebView's disk cache, not just memory, before the
        // directory cleanup.
        webView.clearCache(true);
        clearWebCache();
    }

    /**
     * Recurses so each directory is emptied before its own delete, since File.delete fails on a
     * non-empty directory; root itself is kept, and files with the excluded name survive.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null){
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    f.delete();
                } else {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        //忽略此文件 ,"1247009508"
                        if(!"1247009508".equals(f.getName())) {
                            f.delete();
                        }
                    }
                }
            }
        }
    }


}
