/*
 * Turns a reply into text for a VolleyHttpCallback. The constructor fixes the URL: GET gets the
 * text params as a query, while other methods keep the URL and let Volley read getParams for the
 * body. Volley calls parseNetworkResponse off the main thread to decode the bytes, then
 * deliverResponse to hand the text over. Failures are wrapped by VolleyError.from before they
 * reach the handler.
 */
package com.quavitia.frame.dept.network.volley.request;

import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A text request: GET sends the params in the query string, POST as a form. The body goes to
 * handler.onResponse and then handler.onFinish; an error to handler.onErrorResponse.
 * Replies are not cached and a request is sent once.
 */
public class CustomRequest extends Request<String> {

    private final Params params;
    private final VolleyHttpCallback handler;

    public CustomRequest(int method, String url, Params params, final VolleyHttpCallback handler) {
        // withQuery runs before super, so a GET URL is built once; params added to the same object
        // later reach only a POST body.
        super(method, method == Method.GET ? withQuery(url, params) : url, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (handler != null) {
                    handler.onErrorResponse(VolleyError.from(error));
                }
            }
        });
        this.params = params;
        this.handler = handler;
        setShouldCache(false);
        // 15 second timeout, no retries, backoff multiplier 1.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }

    private static String withQuery(String url, Params params) {
        if (params == null || params.getParams().isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Each pair is appended after any query already in the URL, in insertion order, with keys
        // and values percent-encoded.
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    protected Map<String, String> getParams() {
        if (params == null) {
            return Collections.emptyMap();
        }
        return params.getParams();
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // Uses the charset named in Content-Type and falls back to UTF-8 when none is given;
            // an unsupported charset falls back to the platform default below.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return com.android.volley.Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // With no handler the reply is dropped. onFinish follows only a success; the error path
        // calls onErrorResponse alone.
        if (handler != null) {
            handler.onResponse(response);
            handler.onFinish();
        }
    }
}
