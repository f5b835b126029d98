package com.quavitia.frame.dept.network.volley;

/**
 * The project's name for a Volley request; the work is done by com.android.volley.Request.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, com.android.volley.Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
