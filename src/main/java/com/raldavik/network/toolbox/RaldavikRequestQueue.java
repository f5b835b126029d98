/*
 * Request queue that refuses to enqueue while the device is offline. add reports the refusal
 * straight to the request's listener on the calling thread instead of through Volley's delivery.
 * It counts each request it does enqueue through NetworkInsideGlobals.reqNumInc.
 */
package com.raldavik.network.toolbox;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.raldavik.network.NetworkInsideGlobals;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.RaldavikNoConnectionError;
import com.raldavik.network.response.RaldavikStatusCode;
import com.raldavik.network.util.NetworkUtil;

public class RaldavikRequestQueue extends RequestQueue {

    private Context ctx;

    public RaldavikRequestQueue(Context ctx, Cache cache, Network network) {
        super(cache, network);
        // The application Context is kept so the queue does not hold a shorter-lived Context
        // alive.
        this.ctx = ctx.getApplicationContext();
    }

    public RaldavikRequestQueue(Context ctx, Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
        this.ctx = ctx.getApplicationContext();
    }

    public RaldavikRequestQueue(Context ctx, Cache cache, Network network, int threadPoolSize, ResponseDelivery responseDelivery) {
        super(cache, network, threadPoolSize, responseDelivery);
        this.ctx = ctx.getApplicationContext();
    }

    @Override
    public <T> Request<T> add(Request<T> request) {

        if (request == null) {
            return null;
        }

        // 无网络时不入队，直接回调无连接错误
        if (!NetworkUtil.isAvailable(ctx)) {
            // Only a RaldavikRequest carries the listener; other requests are dropped offline with
            // no callback, and add returns null in both cases.
            if (request instanceof RaldavikRequest) {
                RaldavikNoConnectionError networkError = new RaldavikNoConnectionError();
                networkError.setNetworkTimeMs(0);
                // Status -2 and a zero network time mark an error raised before any I/O.
                networkError.setStatusCode(RaldavikStatusCode.NO_CONNECTION_STATUS_CODE);
                networkError.setUrl(request.getUrl());
                ((RaldavikRequest) request).networkResponseListener.onErrorResponse(networkError);
            }
            return null;
        }

        NetworkInsideGlobals.reqNumInc();
        return super.add(request);
    }
}
