/*
 * Decorator listener that records tracing data for one request URL and forwards results to an
 * inner listener, which may be null. On success it reports network delay, plus an incomplete
 * marker when MD5 verification failed, and only then forwards. On error it forwards first and then
 * reports the failure with its network time and status code. The context is kept only to decide
 * whether failures are reported.
 */
package com.raldavik.customnetwork.response;

import android.content.Context;

import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.network.modle.ResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.AppTrace;
import com.raldavik.shandiangou.apptrace.AppTraceTool;

public class NetworkResponseListenerImpl<T extends ResponseInfo> implements NetworkResponseListener<T> {
    private NetworkResponseListener<T> listener;
    private String url;//这里的url，是请求的url地址
    private Context ctx;

    public NetworkResponseListenerImpl(Context ctx, String url, NetworkResponseListener<T> listener) {
        this.ctx = ctx;
        this.listener = listener;
        this.url = url;

        // Runs on every construction, so each wrapped request calls init again with its own
        // context.
        AppTrace.getInstance().init(ctx, null);
    }

    /**
     * The response must be non-null, since getExtrasInfo is called on it before any null check;
     * without extras info nothing is traced.
     */
    @Override
    public void onResponse(T response) {
        //http监控
        if (response.getExtrasInfo() != null) {
            // 埋点:记录页面所有接口请求延迟
            addRequestDelayStatistics(url, response.getExtrasInfo().getNetworkTimeMs());
            SLog.e("nettrace", "Customnetwork Request delay: " + response.getExtrasInfo().getNetworkTimeMs());
            // Only failed verification is reported; responses that pass add no marker.
            if (!response.getExtrasInfo().isMD5VerifyPass()) {
                // 埋点:记录MD5校验未通过的请求
                AppTraceTool.incomplete(url);
            }
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void onErrorResponse(RaldavikNetworkError error) {
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        // The status code is turned into a string by concatenation, so 404 is reported as "404".
        if (error != null) {
            //http监控
            // 埋点:记录页面所有接口请求失败
            addReqFailStatistics(ctx, url, error.getNetworkTimeMs(), error.getStatusCode() + "");
            SLog.e("nettrace", "Customnetwork Error code: " + error.getStatusCode());
        }
    }

    /**
     * 埋点: 请求延迟
     *
     * @param delay
     */
    private void addRequestDelayStatistics(String url, long delay) {
        // Zero or negative delays are not reported.
        if (delay > 0) {
            AppTraceTool.interfaceReqDelay(url, delay);
        }
    }

    /**
     * 埋点:请求失败次数
     */
    private void addReqFailStatistics(Context ctx, String url, long time, String type) {
        // A null context skips failure reporting, though the listener was already called.
        if (ctx != null) {
            AppTraceTool.pageReqFail(url, time, type);
        }
    }
}
