/*
 * Base request type for text replies: it decodes the response bytes with the charset found in the
 * headers and delivers a StringResponseInfo holding the text, the response headers and the extras
 * built by RaldavikRequest.getExtrasInfo. The two-argument constructor issues a GET; the
 * four-argument one passes the method through, and RaldavikRequest.getMethod later turns anything
 * other than POST into GET.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.toolbox.RaldavikHttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class RaldavikStringRequest<T> extends RaldavikRequest<StringResponseInfo> {

    public RaldavikStringRequest(final Context ctx, int method, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, method, url, networkResponseListener);
    }

    public RaldavikStringRequest(final Context ctx, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, Method.GET, url, networkResponseListener);
    }

    /**
     * 底层volley默认解析成string,如果子类没有重写这个方法
     */
    @Override
    public Response<StringResponseInfo> parseNetworkResponse(NetworkResponse response) {
        StringResponseInfo stringResponseInfo;
        try {
            String charset = RaldavikHttpHeaderParser.parseCharset(response.headers);
            String dataStr = new String(response.data, charset);
            stringResponseInfo = new StringResponseInfo();
            stringResponseInfo.setData(dataStr);
        } catch (UnsupportedEncodingException e) {
            // When the header charset is not supported by the runtime, the bytes are decoded with
            // the platform default charset instead of failing the request.
            stringResponseInfo = new StringResponseInfo();
            stringResponseInfo.setData(new String(response.data));
        }
        stringResponseInfo.setExtrasInfo(getExtrasInfo(response));
        stringResponseInfo.setResponseHeaders(response.headers);
        // 这里一定通过下类型成功会被当作是 类型 StringResponseInfo (见泛型擦除)
        return Response.success(stringResponseInfo, HttpHeaderParser.parseCacheHeaders(response));
    }

}
