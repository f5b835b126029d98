/*
 * Singleton with its own lazily built request queue for uploads, created with a FileUploadStack,
 * unlike NetworkController's queue. Building it first reads the package info; if that lookup
 * throws NameNotFoundException the queue stays null, and both add methods drop the request until a
 * later call succeeds. Tagged requests can be cancelled in bulk through cancelPendingRequests.
 */
package com.raldavik.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.toolbox.FileUploadStack;
import com.raldavik.network.toolbox.RaldavikRequestQueue;
import com.raldavik.network.toolbox.RaldavikVolley;

/**
 * 文件上传
 */
public class NetworkUploadController {
    private static final String DEFAULT_UNIQUE_NAME = "raldavik_static_cache";
    private RaldavikRequestQueue mRequestQueue;
    private static NetworkUploadController mInstance;

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized NetworkUploadController getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkUploadController();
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
            try {
                String packageName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                String userAgent = packageName + "/" + info.versionCode;
                // The given context is used as is here, not its application context.
                mRequestQueue = RaldavikVolley.newRequestQueue(context, new FileUploadStack());
            } catch (PackageManager.NameNotFoundException e) {

            }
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
        // The tag is set as given, with no fallback for null or empty.
        req.setTag(tag);
        // Called for its side effect; the field is read next and is still null if creation failed.
        getRequestQueue(context);
        if (mRequestQueue != null) {
            mRequestQueue.add(req);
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
        // This overload leaves the tag unset.
        getRequestQueue(context);
        if (mRequestQueue != null) {
            mRequestQueue.add(req);
        }
    }

    /**
     * 取消请求队列
     *
     * @param tag 请求标志
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
