/*
 * String request that sends a caller-set string as the raw request body instead of form-encoded
 * params; parsing of the reply and listener delivery come unchanged from RaldavikStringRequest.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;

import java.io.UnsupportedEncodingException;

/**
 * 添加body参数的request
 */
public class RaldavikBodyStringRequest<T> extends RaldavikStringRequest<StringResponseInfo> {

    public RaldavikBodyStringRequest(final Context ctx, int method, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, method, url, networkResponseListener);
    }

    public RaldavikBodyStringRequest(final Context ctx, String url,
            final NetworkResponseListener<StringResponseInfo> networkResponseListener) {
        super(ctx, Method.GET, url, networkResponseListener);
    }

    /**
     * Null until setBody is called; getBody reads it when the request body is built.
     */
    private String body;

    public void setBody(String body) {
        this.body = body;
    }

    // 可以根据需要，重载getBody(),getBodyContentType()等；
    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body is sent as the two characters {}, so a request whose setBody was never
        // called still carries an empty JSON object.
        String postStr = body == null ? "{}" : body;
        byte[] mybody = null;
        try {
            mybody = postStr.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // On an unsupported encoding the trace is printed and null is returned as the body.
            e.printStackTrace();
        }
        return mybody;

    }
}
