package com.quavitia.frame.dept.network;

/**
 * Result of an HTTP call made by OkHttpUtil or VolleyHttpUtil: onResponse with the body text or
 * onFailure with a message, then onFinish.
 */
public interface HttpCallback {

    void onResponse(String response);

    void onFailure(String error);

    void onFinish();
}
