package com.raldavik.shandiangou.apptrace.util;

import android.content.Context;

import com.company.sdk.webview.util.NetWork;

/**
 * Network state for the trace packs; init must set the context before the other methods.
 */
public class NetworkUtil {

    private Context mContext;

    private static class NetworkUtilHolder {
        private static final NetworkUtil instance = new NetworkUtil();
    }

    private NetworkUtil() {
    }

    public static NetworkUtil getInstance() {
        return NetworkUtilHolder.instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean isAvailable() {
        return NetWork.isAvailable(mContext);
    }

    /**
     * "wifi", "2g", "3g", "4g", "unknown" for another connection, or "none".
     */
    public String getNetWork() {
        return NetWork.getCurrentNetType(mContext);
    }
}
