/*
 * Volley request base that every other request here extends: it builds the merged header map,
 * chooses post params, normalises method and priority to its own two-value Method and four-value
 * Priority, and reports results through a NetworkResponseListener. Successes go from
 * deliverResponse through mListener, errors through the anonymous error listener handed to
 * Volley's constructor. Subclasses supply parseNetworkResponse and call getExtrasInfo to attach
 * timing, status and the MD5 check result.
 */
package com.raldavik.network.req;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.raldavik.network.NetworkInsideGlobals;
import com.raldavik.network.modle.ExtrasInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.network.response.RaldavikNoConnectionError;
import com.raldavik.network.toolbox.RaldavikRetryPolicy;
import com.raldavik.network.verify.VerifyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request turns off Volley caching and uses RaldavikRetryPolicy. Every success or error
 * updates the NetworkInsideGlobals counters before reaching the listener.
 */
public class RaldavikRequest<T> extends Request<T> {
    private Map<String, String> additionalHeaders;
    private Map<String, String> postData;

    /**
     * Returned by getUrl in place of Volley's own url, so setUrl redirects the network call, the
     * global header lookup and the MD5 check; error reports still use the url given to the
     * constructor.
     */
    private String mUrl;
    private Context ctx;
    private Request.Priority priority = Request.Priority.NORMAL;

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public Request.Priority getPriority() {
        if (priority == null) {
            priority = Request.Priority.NORMAL;
        }
        return priority;
    }

    /**
     * 设置优先级
     */
    public void setPriority(Priority priority) {
        // Maps this class's Priority onto Volley's Request.Priority by ordinal; both enums list
        // LOW, NORMAL, HIGH, IMMEDIATE in the same order, e.g. HIGH has ordinal 2 and becomes
        // Request.Priority.HIGH. The argument must not be null, since ordinal() is called on it.
        if (priority.ordinal() == Request.Priority.IMMEDIATE.ordinal()) {
            this.priority = Request.Priority.IMMEDIATE;
        } else if (priority.ordinal() == Request.Priority.HIGH.ordinal()) {
            this.priority = Request.Priority.HIGH;
        } else if (priority.ordinal() == Request.Priority.NORMAL.ordinal()) {
            this.priority = Request.Priority.NORMAL;
        } else if (priority.ordinal() == Request.Priority.LOW.ordinal()) {
            this.priority = Request.Priority.LOW;
        } else {
            this.priority = Request.Priority.NORMAL;
        }

    }

    /**
     * Hides Volley's Request.Method in this class and its subclasses; the values 0 and 1 match
     * Volley's GET and POST codes.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    /**
     * Priority values. Requests will be processed from higher priorities to lower priorities, in FIFO order.
     * 请求的优先级
     */
    public static enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    @Override
    public int getMethod() {
        // Any other code given to the constructor, such as Volley's PUT (2), is treated as GET by
        // the network stack, which reads getMethod.
        if (super.getMethod() == Method.GET) {
            return Method.GET;
        }
        if (super.getMethod() == Method.POST) {
            return Method.POST;
        }
        return Method.GET;
    }

    /**
     * Public and mutable, but the success and error callbacks close over the constructor argument,
     * so reassigning this field does not redirect delivery.
     */
    public NetworkResponseListener<T> networkResponseListener;
    protected final Response.Listener<T> mListener;
    private File file;

    public File getFile() {
        return file;
    }

    public RaldavikRequest(final Context ctx, int method, String url,
            final NetworkResponseListener<T> networkResponseListener) {
        super(method, url,
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkInsideGlobals.responseNumInc();
                        NetworkInsideGlobals.networkFreeJudge();

                        if (networkResponseListener != null) {
                            // 无网络连接退出的处理
                            RaldavikNetworkError networkError ;
                            // NoConnectionError is tested first because Volley makes it a subclass
                            // of NetworkError, which the other branch maps to -3.
                            if (error instanceof NoConnectionError) {
                                RaldavikNoConnectionError noConnectionError = new RaldavikNoConnectionError();
                                if (error != null) {
                                    noConnectionError.setNetworkTimeMs(error.getNetworkTimeMs());
                                }
                                // -2 marks no connection when Volley carries no server response; a
                                // real response status replaces it.
                                int statusCode = -2;
                                if (error != null && error.networkResponse != null) {
                                    statusCode = error.networkResponse.statusCode;
                                }
                                noConnectionError.setStatusCode(statusCode);
                                noConnectionError.setUrl(url);
                                networkResponseListener.onErrorResponse(noConnectionError);
                            } else {
                                if (error != null) {
                                    networkError = new RaldavikNetworkError(error);
                                    networkError.setNetworkTimeMs(error.getNetworkTimeMs());
                                } else {
                                    networkError = new RaldavikNetworkError();
                                }
                                // A server status from networkResponse wins, otherwise 408 for a
                                // timeout, -3 for other network errors and -1 for anything else;
                                // e.g. a TimeoutError with no response gives 408, one with a 500
                                // response gives 500.
                                int statusCode = -1;
                                if (error instanceof TimeoutError) {
                                    statusCode = 408;
                                } else if (error instanceof NetworkError) {
                                    statusCode = -3;
                                }
                                if (error != null && error.networkResponse != null) {
                                    statusCode = error.networkResponse.statusCode;
                                }
                                networkError.setStatusCode(statusCode);
                                networkError.setUrl(url);
                                networkResponseListener.onErrorResponse(networkError);
                            }
                        }
                    }
                });
        this.networkResponseListener = networkResponseListener;
        // Kept separately because Volley's Request stores only the error listener; deliverResponse
        // forwards each success here.
        mListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                NetworkInsideGlobals.responseNumInc();
                NetworkInsideGlobals.networkFreeJudge();
                if (networkResponseListener != null) {
                    networkResponseListener.onResponse(response);
                }
            }
        };

        this.ctx = ctx;

        this.mUrl = url;
        setShouldCache(false);

        setRetryPolicy(new RaldavikRetryPolicy());
    }

    public RaldavikRequest(final Context ctx, int method, String url,
            final NetworkResponseListener<T> networkResponseListener, File file) {
        this(ctx, method, url, networkResponseListener);
        this.file = file;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * 通过NetworkInsideGlobals统一给请求头赋值，公共参数都在这里处理，再加上附加的请求头
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so neither source map is modified; additional headers
        // go in second and override a global header of the same name, e.g. global X=1 and
        // additional X=2 send X=2.
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> originalHeaderMap = NetworkInsideGlobals.getHeaders(getUrl());
        if (originalHeaderMap != null) {
            map.putAll(originalHeaderMap);
        }
        if(additionalHeaders != null){
            map.putAll(additionalHeaders);
        }
        return map;

    }

    /**
     * @param additionalHeaders the additionalHeaders to set
     */
    public void setAdditionalHeaders(Map<String, String> additionalHeaders) {
        // Stored by reference, so later changes to the caller's map show up in the next getHeaders
        // call.
        this.additionalHeaders = additionalHeaders;
    }

    /**
     * @param postData the postData to set
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    /**
     * 设置了postData时用它作为参数，否则使用默认参数
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = null;

        // Without postData, Volley's default getParams is used, which returns null, so no form
        // params are encoded; a caught AuthFailureError is printed and also leaves null.
        if (postData == null) {
            try {
                params = super.getParams();
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
        } else
            params = postData;

        return params;
    }

    /**
     * 由子类重写，取出volley中请求的返回信息
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    protected ExtrasInfo getExtrasInfo(NetworkResponse response) {
        // Each parsed response gets a fresh ExtrasInfo; the MD5 result is computed from getUrl,
        // the response headers and the raw body bytes before any charset decoding.
        ExtrasInfo extrasInfo = new ExtrasInfo();
        extrasInfo.setNetworkTimeMs(response.networkTimeMs);
        extrasInfo.setStatusCode(response.statusCode);
        boolean isMD5VerifyPass = VerifyUtil.isMD5VerifyPass(getUrl(), response.headers, response.data);
        extrasInfo.setMD5VerifyPass(isMD5VerifyPass);
        return extrasInfo;
    }

}
