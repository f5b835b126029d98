/*
 * Plain string request for StringResponseInfo results: the caller's listener is wrapped by
 * NetworkResponseListenerImpl so every result is traced under the URL before delivery. Omitting
 * the method means GET through the full constructor.
 */
package com.raldavik.customnetwork.req;

import android.content.Context;

import com.raldavik.customnetwork.response.NetworkResponseListenerImpl;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.req.RaldavikStringRequest;
import com.raldavik.network.response.NetworkResponseListener;

public class CustomStringRequest<T> extends RaldavikStringRequest<StringResponseInfo> {
    /**
     * 构造函数
     *
     * @param context
     * @param method
     * @param url
     * @param listener
     */
    public CustomStringRequest(Context context, int method, String url, NetworkResponseListener<StringResponseInfo> listener) {
        // Tracing depends on this wrapper being passed rather than listener itself.
        super(context, method, url, new NetworkResponseListenerImpl<>(context, url, listener));
    }

    /**
     * 构造函数(默认GET方式)
     *
     * @param context
     * @param url
     * @param listener
     */
    public CustomStringRequest(Context context, String url, NetworkResponseListener<StringResponseInfo> listener) {
        this(context, Method.GET, url, listener);
    }
}
