/*
 * Body string request that labels its body as JSON; body building, parsing and delivery are
 * inherited unchanged.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;

public class RaldavikContentTypeStringRequest<T> extends RaldavikBodyStringRequest<StringResponseInfo> {

    public RaldavikContentTypeStringRequest(final Context ctx, int method, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, method, url, networkResponseListener);
    }

    public RaldavikContentTypeStringRequest(final Context ctx, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, Method.GET, url, networkResponseListener);
    }

    @Override
    public String getBodyContentType() {
        // Replaces Volley's default form-urlencoded type; the charset part follows
        // getParamsEncoding, the same encoding the inherited getBody uses to turn the string into
        // bytes.
        return "application/json; charset=" + getParamsEncoding();
    }

}
