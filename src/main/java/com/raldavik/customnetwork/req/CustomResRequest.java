/*
 * Request whose results are ByteArrayResponseInfo, with the caller's listener wrapped in
 * NetworkResponseListenerImpl so tracing happens first. The two-argument form fixes the method to
 * GET and delegates to the four-argument one.
 */
package com.raldavik.customnetwork.req;

import android.content.Context;

import com.raldavik.customnetwork.response.NetworkResponseListenerImpl;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.req.RaldavikResRequest;
import com.raldavik.network.response.NetworkResponseListener;

public class CustomResRequest<T> extends RaldavikResRequest<ByteArrayResponseInfo> {
    /**
     * 构造函数
     *
     * @param context
     * @param method
     * @param url
     * @param listener
     */
    public CustomResRequest(Context context, int method, String url, NetworkResponseListener<ByteArrayResponseInfo> listener) {
        // The explicit type argument matches the byte-array result type that the parent and the
        // caller's listener share.
        super(context, method, url, new NetworkResponseListenerImpl<ByteArrayResponseInfo>(context, url, listener));
    }

    /**
     * 构造函数(默认GET方式)
     *
     * @param context
     * @param url
     * @param listener
     */
    public CustomResRequest(Context context, String url, NetworkResponseListener<ByteArrayResponseInfo> listener) {
        this(context, Method.GET, url, listener);
    }
}
