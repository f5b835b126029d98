/*
 * Adapts HttpCallback to the volley error listener: a request error becomes onFailure with the
 * error's message, then onFinish, and onFinish does nothing unless a subclass overrides it.
 */
package com.quavitia.frame.dept.network;

import android.content.Context;

import com.quavitia.frame.dept.network.volley.Response;
import com.quavitia.frame.dept.network.volley.VolleyError;

public abstract class VolleyHttpCallback implements Response.ErrorListener, HttpCallback {

    private Context context;

    public VolleyHttpCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFinish(){

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onFailure(error.getMessage());
        onFinish();
    }

    /**
     * 获取当前上下文
     * @return
     */
    public Context getContext() {
        return context;
    }
}
