/*
 * Single-constructor request that takes a File and hands its parent a tracing
 * NetworkResponseListenerImpl around the caller's listener, so upload results are recorded under
 * the URL before the caller sees them.
 */
package com.raldavik.customnetwork.req;

import android.content.Context;

import com.raldavik.customnetwork.response.NetworkResponseListenerImpl;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.req.RaldavikFileRequest;
import com.raldavik.network.response.NetworkResponseListener;

import java.io.File;

public class CustomFileRequest<T> extends RaldavikFileRequest<StringResponseInfo> {
    public CustomFileRequest(Context context, String url, NetworkResponseListener<StringResponseInfo> listener, File fileContent) {
        super(context, url, new NetworkResponseListenerImpl<>(context, url, listener), fileContent);
    }
}
