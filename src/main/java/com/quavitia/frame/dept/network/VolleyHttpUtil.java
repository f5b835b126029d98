/*
 * Keeps one request queue and turns get and post calls into CustomRequest objects added to it,
 * passing the same VolleyHttpCallback as each request's handler and returning the queued request.
 * init must run with an Application before getInstance returns anything but null; later init calls
 * return the first instance and ignore their argument.
 */
package com.quavitia.frame.dept.network;

import android.app.Application;

import com.quavitia.frame.dept.network.volley.Request;
import com.quavitia.frame.dept.network.volley.RequestQueue;
import com.quavitia.frame.dept.network.volley.request.CustomRequest;
import com.quavitia.frame.dept.network.volley.toolbox.Volley;

public class VolleyHttpUtil {

    private RequestQueue mRequestQueue;

    //volatile修饰变量
    private static volatile VolleyHttpUtil instance;

    /**
     * 初始化实例
     * @param application
     * @return
     */
    public static VolleyHttpUtil init(Application application) {

        // 双重检查锁定
        // 加锁保证线程安全
        // if使用两次避免重复创建实例
        if (instance == null){
            synchronized(VolleyHttpUtil.class){
                if (instance == null){
                    instance = new VolleyHttpUtil(application);
                }
            }
        }
        return instance;
    }

    /**
     * 获取实例
     * @return
     */
    public static VolleyHttpUtil getInstance() {
        return instance;
    }

    private VolleyHttpUtil(Application application){
        // Built once, from the Application given to the first init call.
        mRequestQueue = Volley.newRequestQueue(application);
    }

    public Request post(String url, VolleyHttpCallback handler){
        // Sends an empty Params, whereas the two-argument get passes null.
        return post(url, new Params(), handler);
    }

    public Request post(String url, Params params, VolleyHttpCallback handler){

        // 1 = POST
        CustomRequest request = new CustomRequest(Request.Method.POST, url, params, handler);
        mRequestQueue.add(request);
        return request;
    }

    public Request get(String url, Params params, VolleyHttpCallback handler){

        // 0 = GET
        CustomRequest request = new CustomRequest(Request.Method.GET, url, params, handler);
        mRequestQueue.add(request);
        return request;
    }

    /**
     * GET请求
     *
     * @param url      GET请求接口地址
     * @param handler      Volley Http回调
     * @return 返回该Http请求
     */
    public Request get(String url, final VolleyHttpCallback handler){
        return get(url, null, handler);
    }

    public void cancelAllByTag(String tag) {
        // Only requests whose tag matches this one are cancelled.
        mRequestQueue.cancelAll(tag);
    }

    public void cancelAll() {
        // The filter accepts every request, so each request in the queue is cancelled whatever its
        // tag.
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter(){
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
