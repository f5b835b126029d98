/*
 * A VolleyError that also records the request url, a status code and its own network time. The
 * copying constructor wraps another VolleyError as its cause.
 */
package com.raldavik.network.response;

import com.android.volley.VolleyError;

/**
 * 网络请求错误，带请求url和状态码（见RaldavikStatusCode）
 */
public class RaldavikNetworkError extends VolleyError {

    private String url;
    private int statusCode;
    /**
     * Own copy of the time, returned by the overriding getNetworkTimeMs so that the setter below
     * takes effect.
     */
    private long networkTimeMs;

    /**
     * Leaves url null and statusCode and networkTimeMs at 0.
     */
    public RaldavikNetworkError() {
    }

    public RaldavikNetworkError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public RaldavikNetworkError(VolleyError error) {
        // Keeps the wrapped error's message and uses the error as the cause. A null error throws
        // here.
        super(error.getMessage(), error);
        this.networkTimeMs = error.getNetworkTimeMs();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * VolleyError's own setter is package-private, so the time is kept here.
     */
    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    @Override
    public long getNetworkTimeMs() {
        return networkTimeMs;
    }
}
