/*
 * Turns a Base64Params into an OkHttp POST body, runs the call on OkHttp's own threads and parses
 * the reply into a BaseJsonEntity. Outcomes reach the HttpResponseHandler on the main thread
 * through one shared Handler: URL, transport, HTTP-status and parse problems go through fail, and
 * a parsed reply is split by its code. In both routes onFinish runs last, in the same posted task.
 */
package com.obveria.network.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obveria.network.action.Base64Params;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs to the legacy takeout service and hands the {code, message, obj} reply to a
 * HttpResponseHandler on the main thread.
 */
public class BaseHttpUtil {

    /**
     * One client is shared by every call; a server that stays silent for 30 seconds after
     * connecting ends in onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Main-looper Handler that every handler callback is posted through, so callbacks may touch
     * views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(String url, HttpResponseHandler responseHandler) {
        post(url, new Base64Params(), responseHandler);
    }

    public static void post(String url, Base64Params params, final HttpResponseHandler responseHandler) {
        RequestBody body;
        // A url-encoded form is used unless a file is present; with any file, the text fields
        // travel as multipart parts too.
        if (params.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : params.getFiles().entrySet()) {
                // Each file part carries the file's own name and a generic binary media type.
                multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
            body = multipart.build();
        }
        Request request;
        try {
            // A URL OkHttp cannot parse, such as one without an http or https scheme, throws here
            // and is reported like a network error, with nothing sent.
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            fail(responseHandler, e, "网络不给力");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(responseHandler, e, "网络不给力");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                // The body is read in full before the status check, so an error page is read and
                // then discarded.
                final String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(responseHandler, new IOException("HTTP " + status), "HTTP " + status);
                    return;
                }
                final BaseJsonEntity entity;
                try {
                    // Any exception from parsing or from reading the fields, for example a body
                    // that is not a JSON object, ends in the format-error failure.
                    JSONObject object = JSON.parseObject(text);
                    entity = new BaseJsonEntity();
                    // getIntValue yields 0 when code is absent, so a reply such as
                    // {"message":"ok"} counts as success.
                    entity.setCode(object.getIntValue("code"));
                    entity.setMessage(object.getString("message"));
                    Object obj = object.get("obj");
                    // A JSON string is stored as is and an object or array is written back out as
                    // text, e.g. {"obj":{"id":1}} stores {"id":1}; an absent obj stays null.
                    entity.setObj(obj == null ? null : (obj instanceof String ? (String) obj : JSON.toJSONString(obj)));
                } catch (Exception e) {
                    fail(responseHandler, e, "数据格式错误");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (entity.getCode() == 0) {
                            responseHandler.onResponeseSucess(status, entity);
                        } else {
                            responseHandler.onResponeseFail(entity);
                        }
                        responseHandler.onFinish();
                    }
                });
            }
        });
    }

    /**
     * Posted even when called on the main thread (the bad-URL case), so post returns before the
     * handler hears of the failure.
     */
    private static void fail(final HttpResponseHandler responseHandler, final Throwable reason, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseHandler.onResponeseFail(reason, msg);
                responseHandler.onFinish();
            }
        });
    }
}
