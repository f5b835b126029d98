package com.obveria.network.action;

import android.content.Context;
import android.text.TextUtils;

import com.obveria.network.application.BaseApplication;

/**
 * Resolves the legacy takeout keys (auth_login, shop_*, order_*, finance_*, base_check) to URLs,
 * and holds the app's one server setting: the Java system property {@code server.root}.
 */
public class BaseAction {

    /** Name of the one server setting, e.g. -Dserver.root=http://127.0.0.1:8123/ */
    public static final String SERVER_ROOT = "server.root";

    /** Path of the legacy takeout service under the server root. */
    private static final String LEGACY_PATH = "o2o/";

    private static volatile BaseAction INSTANCE;

    public static BaseAction getInstance() {
        if (INSTANCE == null) {
            synchronized (BaseAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaseAction();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The server root given by the setting (always ending in "/"), or defaultRoot when the
     * setting is not given.
     */
    public static String serverRoot(String defaultRoot) {
        String root = System.getProperty(SERVER_ROOT);
        if (root == null || root.trim().length() == 0) {
            return defaultRoot;
        }
        root = root.trim();
        return root.endsWith("/") ? root : root + "/";
    }

    /**
     * Points a full URL that the code names at the setting's root, keeping its path and query:
     * with server.root=http://127.0.0.1:8123/, "https://api.example/CommonService.asmx/Api"
     * becomes "http://127.0.0.1:8123/CommonService.asmx/Api". Without the setting the URL is
     * returned unchanged.
     */
    public static String serverUrl(String url) {
        String root = serverRoot(null);
        if (root == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return path < 0 ? root : root + url.substring(path + 1);
    }

    /**
     * Turns a legacy key into its URL: the first "_" becomes "/", so "order_list" gives
     * ROOT/o2o/order/list with the setting, else the application's getBaseUrl() + "order/list".
     */
    public void getRequestUrl(Context context, String key, OnGetRequestUrl listener) {
        String base = null;
        if (context != null && context.getApplicationContext() instanceof BaseApplication) {
            base = ((BaseApplication) context.getApplicationContext()).getBaseUrl();
        }
        if (!TextUtils.isEmpty(base) && !base.endsWith("/")) {
            base = base + "/";
        }
        String root = serverRoot(null);
        base = root != null ? root + LEGACY_PATH : base;
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(key)) {
            listener.onFail(new IllegalStateException("no server address"), "没有服务器地址");
            listener.onFinish();
            return;
        }
        listener.onSuccess(base + key.replaceFirst("_", "/"));
    }
}
