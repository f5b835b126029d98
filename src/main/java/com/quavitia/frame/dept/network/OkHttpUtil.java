/*
 * Sends GET and multipart POST requests through one shared OkHttp client and delivers the results
 * to an HttpCallback on the Android main thread. Each request method builds a Request, enqueues it
 * asynchronously and returns the Call so the caller can cancel it. When OkHttp calls back on its
 * worker thread, the body is read as a string and passed to response or failure, which post to the
 * main-thread Handler. init must run before getInstance returns anything but null.
 */
package com.quavitia.frame.dept.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {

    /**
     * Built once in the constructor and reused by every request, so all calls share its connection
     * pool and timeouts.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main Looper so that callback code may touch the UI.
     */
    private Handler mHandler;
    //volatile修饰变量
    private static volatile OkHttpUtil instance;

    private OkHttpUtil(){
        // Only connecting is limited, to ten seconds; a zero write or read timeout means OkHttp
        // never times those phases out, so slow uploads or responses end only on completion, error
        // or cancel.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(0, TimeUnit.MILLISECONDS)//设置写超时时间
                .readTimeout(0, TimeUnit.MILLISECONDS)//设置读取超时时间
                .build();

        //初始化Handler
        //Looper.getMainLooper()获取一个主线程的Looper
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化实例
     * @return
     */
    public static OkHttpUtil init() {

        //双重检查锁定
        //加锁保证线程安全
        //if使用两次避免重复创建实例
        if (instance == null){
            synchronized(VolleyHttpUtil.class){
                if (instance == null){
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取实例
     * @return
     */
    public static OkHttpUtil getInstance() {
        // Returns null until init has run at least once.
        return instance;
    }

    /**
     * GET请求
     *
     * @param url      GET请求接口地址
     * @return 返回该Http请求的call
     */
    public Call get(String url, final HttpCallback httpCallback){

        return get(url, null, httpCallback);
    }

    /**
     * GET请求
     *
     * @param url            GET请求接口地址
     * @param params         接口参数
     * @return 返回该Http请求的call
     */
    public Call get(String url, Params params, final HttpCallback httpCallback){
        // 使用newBuilder方法确认url是符合规则的(http://xxx或者https://xxx开头)
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (String key : params.getParams().keySet()) {
                urlBuilder.addQueryParameter(key, params.getParams().get(key));
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; the methods below run later on an OkHttp worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e.getMessage(), httpCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                // The status code is not checked, so any response with a readable body, including
                // error statuses, reaches onResponse; string() reads the whole body into memory.
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    failure(e.getMessage(), httpCallback);
                    return;
                }
                response(body, httpCallback);
            }
        });
        return call;
    }

    /**
     * POST请求
     * @param url POST请求接口地址
     * @param params 请求参数
     * @param httpCallback 回调
     * @return 返回该Http请求的call
     */
    public Call post(String url, Params params, final HttpCallback httpCallback){
        // params must be non-null here, because its file and plain maps are read directly.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // 转换文件参数，同名多个文件时使用 key[] 作为字段名
        for (Map.Entry<String, List<Params.FileWrapper>> entryList : params.getFileParams().entrySet()) {
            List<Params.FileWrapper> fileWrapperList = entryList.getValue();
            for(Params.FileWrapper fileWrapper : fileWrapperList) {
                // A key with one file keeps its name, while each file under a key holding several
                // is sent as key plus "[]", so two files under "photo" become two parts named
                // "photo[]".
                String key = fileWrapperList.size() <= 1 ? entryList.getKey() : entryList.getKey() + "[]";
                Headers headers = Headers.of("Content-Disposition","form-data; name=\"" + key + "\"; filename=\"" + fileWrapper.getFileName() + "\"");
                MediaType mediaType = MediaType.parse(fileWrapper.getMediaType());
                RequestBody body = RequestBody.create(mediaType, fileWrapper.getFile());
                parts.add(MultipartBody.Part.create(headers, body));
            }
        }

        // 转换普通参数
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // File parts are collected first and added only after the plain fields, so text fields
        // always come before files in the body.
        for(MultipartBody.Part part : parts) {
            multipartBuilder.addPart(part);
        }

        Request.Builder builder = new Request.Builder().url(url).post(multipartBuilder.build());
        Call call = mOkHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(e.getMessage(), httpCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    failure(e.getMessage(), httpCallback);
                    return;
                }
                response(body, httpCallback);
            }
        });
        return call;
    }

    /**
     * 请求完成回调
     * 通过主线程Handler切换到主线程执行回调
     * @param res 返回内容
     * @param handler 回调
     */
    private void response(final String res, final HttpCallback handler){
        if (handler != null) {
            // Posting keeps onResponse followed by onFinish on the main thread; with a null
            // callback the result is dropped.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResponse(res);
                    handler.onFinish();
                }
            });
        }
    }

    /**
     * 请求失败回调
     * @param error
     * @param handler
     */
    private void failure(final String error, final HttpCallback handler){
        if (handler != null) {
            // onFailure gets the exception message, which may be null, and onFinish runs after it
            // on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure(error);
                    handler.onFinish();
                }
            });
        }
    }

    /**
     * 获取Handler
     * @return
     */
    public Handler getHandler(){
        return mHandler;
    }

}
