/*
 * Request whose reply is delivered as raw bytes in a ByteArrayResponseInfo rather than decoded
 * text, together with the url, the not-modified flag, the response headers and the computed
 * extras. It extends the raw RaldavikRequest type so its parse method may return
 * Response<ByteArrayResponseInfo>.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;

import java.util.Map;

public class RaldavikResRequest<T> extends RaldavikRequest {
    /**
     * Overwritten on every parse and also copied into the delivered info object.
     */
    private Map<String, String> responseHeaders;

    public RaldavikResRequest(final Context ctx, int method, String url,
            final NetworkResponseListener networkResponseListener) {
        super(ctx, method, url, networkResponseListener);
    }

    public RaldavikResRequest(final Context ctx, String url,
            final NetworkResponseListener<ByteArrayResponseInfo> networkResponseListener) {
        super(ctx, Method.GET, url, networkResponseListener);
    }

    @Override
    public Response<ByteArrayResponseInfo> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        responseHeaders = response.headers;
        ByteArrayResponseInfo byteArrayResponseInfo = new ByteArrayResponseInfo();
        // getUrl returns the current mUrl, so a setUrl call before sending is reflected here.
        byteArrayResponseInfo.setUrl(getUrl());
        byteArrayResponseInfo.setNotModified(response.notModified);
        byteArrayResponseInfo.setData(response.data);
        byteArrayResponseInfo.setResponseHeaders(responseHeaders);
        byteArrayResponseInfo.setExtrasInfo(getExtrasInfo(response));
        return Response.success(byteArrayResponseInfo, entry);
    }
}
