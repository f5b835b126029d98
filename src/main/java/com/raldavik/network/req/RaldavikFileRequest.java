/*
 * POST request declared as an octet-stream upload that carries a File handed to the base
 * constructor, and decodes the server's reply into a StringResponseInfo. The base class keeps the
 * file and exposes it through getFile; headers, params, priority and the error path all come from
 * RaldavikRequest. Because the base type is raw, this parseNetworkResponse can return
 * Response<StringResponseInfo>, and that object is what reaches the NetworkResponseListener.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.toolbox.RaldavikHttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class RaldavikFileRequest<T> extends RaldavikRequest {
    public RaldavikFileRequest(final Context ctx, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener, File file) {
        // The method is fixed to POST; callers cannot choose GET here.
        super(ctx, Method.POST, url, networkResponseListener, file);
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream; charset=" + getParamsEncoding();
    }

    /**
     * 底层volley默认解析成string,文件request自行解析
     */
    @Override
    public Response<StringResponseInfo> parseNetworkResponse(NetworkResponse response) {
        StringResponseInfo stringResponseInfo ;
        // Same decoding as RaldavikStringRequest: an unsupported charset falls back to the default
        // one, and extras and headers are attached either way.
        try {
            String charset = RaldavikHttpHeaderParser.parseCharset(response.headers);
            String dataStr = new String(response.data, charset);
            stringResponseInfo = new StringResponseInfo();
            stringResponseInfo.setData(dataStr);
        } catch (UnsupportedEncodingException e) {
            stringResponseInfo = new StringResponseInfo();
            stringResponseInfo.setData(new String(response.data));
        }
        // Extras are computed from the same response, so the MD5 check runs over the undecoded
        // bytes.
        stringResponseInfo.setExtrasInfo(getExtrasInfo(response));
        stringResponseInfo.setResponseHeaders(response.headers);
        // 这里一定通过下类型成功会被当作是 类型 StringResponseInfo (见泛型擦除)
        return Response.success(stringResponseInfo, HttpHeaderParser.parseCacheHeaders(response));
    }
}
