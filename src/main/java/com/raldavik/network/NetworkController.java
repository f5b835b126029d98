/*
 * Process-wide holder of one lazily created request queue, through which callers submit, tag,
 * cancel and stop requests. The queue is built from the application context on the first add with
 * a non-null context, and stop clears it so the next add creates a new one. Tags group requests so
 * cancelPendingRequests can remove them together.
 */
package com.raldavik.network;

import android.content.Context;
import android.text.TextUtils;

import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.toolbox.RaldavikRequestQueue;
import com.raldavik.network.toolbox.RaldavikVolley;

/**
 * 网络请求控制类
 */
public class NetworkController {
    private RaldavikRequestQueue mRequestQueue;
    public static final String TAG = NetworkController.class.getSimpleName();
    private static NetworkController mInstance;

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized NetworkController getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkController();
        }
        return mInstance;
    }

    /**
     * 获取请求队列
     *
     * @param context 上下文
     * @return 请求队列
     */
    private RaldavikRequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            // Building from the application context keeps the queue from referencing the caller's
            // context directly.
            mRequestQueue = RaldavikVolley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * 添加请求队列
     *
     * @param context    上下文
     * @param req        请求
     * @param tag        请求标志
     * @param <T>        响应实体类
     */
    public <T> void addToRequestQueue(Context context, RaldavikRequest<T> req, String tag) {
        // A null or empty tag falls back to TAG, so such requests share one tag with those from
        // the two-argument overload.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // With a null context the request is tagged but never queued.
        if (context != null) {
            getRequestQueue(context).add(req);
        }
    }

    /**
     * 添加请求队列
     *
     * @param context    上下文
     * @param req        请求
     * @param <T>        响应实体类
     */
    public <T> void addToRequestQueue(Context context, RaldavikRequest<T> req) {
        req.setTag(TAG);
        if (context != null) {
            getRequestQueue(context).add(req);
        }
    }

    /**
     * 取消请求队列
     *
     * @param tag 请求标志
     */
    public void cancelPendingRequests(Object tag) {
        // Before the first add, or after stop, there is no queue and cancelling does nothing.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * 停止缓存线程和网络线程(在某些情况下要用到)
     *
     * @param context
     */
    public void stop(Context context) {
        if (context != null && mRequestQueue != null) {
            // The queue is non-null here, so this returns the same queue; it is then stopped and
            // cleared.
            mRequestQueue = getRequestQueue(context.getApplicationContext());
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
