/*
 * Hosts a WebView page that talks to native code through the shared JSBridge, and turns the
 * results of activities the page starts into messages for the JSHandler. onCreate builds the
 * handler and registers it on the bridge. onResume registers it again and turns JavaScript on, and
 * onPause turns JavaScript off. onActivityResult tags each message with the page's "Identifier"
 * extra. For picked files and images it also stores the path list under that Identifier in
 * filesPathMap, so a later uploadFile call with the same id can post those files to a URL.
 */
package com.quavitia.frame.dept.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.Share;
import com.quavitia.frame.dept.listener.UploadFileListener;
import com.quavitia.frame.dept.network.HttpCallback;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 需要用webview的activty可以继承此类，可以省去很多代码
 */
public abstract class BaseWebViewActivity extends BaseActivity implements UploadFileListener {
    /**
     * Created in onCreate and given to the bridge, so bridge messages reach this activity's
     * dialogs and callbacks; set to null in onDestroy.
     */
    private JSHandler handler;

    /**
     * Result code that started activities return on failure; onActivityResult checks it separately
     * from RESULT_OK (-1).
     */
    public static final int RESULT_ERROR = -2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filesPathMap = new HashMap<>();

        handler = new JSHandler(this, this, getApplicationContext());

        // JSBridge.getInstance returns one bridge built from the application context, so it holds
        // only the handler set most recently.
        bridge = JSBridge.getInstance(getApplicationContext());
        bridge.setHandler(handler);

    }

    @Override
    protected void onDestroy() {

        if (mWebView != null) {
            // onPause has already turned JavaScript off, so it is turned back on before the
            // javascript: URL is issued. Turning it off first would stop the call from running.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl("javascript:bridge.closeShake()");
            mWebView.getSettings().setJavaScriptEnabled(false);

        }

        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        // Registers this activity's handler again, because another activity may have replaced it
        // on the shared bridge while this one was in the background.
        bridge.setHandler(handler);
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            // mFrameLayout is read only when mWebView is set, so a subclass must assign both
            // fields before onResume.
            handler.setFramLaout( mFrameLayout );
        }
        super.onResume();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Public so that subclasses can assign them; while mWebView is null, all JavaScript toggling
     * and the onDestroy call are skipped.
     */
    public WebView mWebView;
    public FrameLayout mFrameLayout;
    public JSBridge bridge;

    /**
     * 用来配置Webview
     */
    public abstract void initWebView();

    /**
     * 用来储存具体的文件资源路径
     */
    private Map<Integer, ArrayList<String>> filesPathMap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the share SSO handler first, whatever its request code, whenever
        // one is set.
        if (Share.getShare(this).getSsoHandler() != null) {
            Share.getShare(this).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }


        // Results other than RESULT_OK and RESULT_ERROR, such as a cancel, send nothing to the
        // page; for handled codes, data must carry an "Identifier" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:


                    Log.d("lcx", "baseaction activity: ------------->");


                    // arg1 is the page's Identifier and obj is the scan text.
                    handler.obtainMessage(JSBridge.JS_SCAN_RESULT_SUCCESS,
                            data.getExtras().getInt("Identifier"), 0,
                            data.getExtras().getString("result")).sendToTarget();
                    break;
                case 8:

                    ArrayList<String> files = data
                            .getStringArrayListExtra("FILE_SELECTOR_RESULT");
                    int fileTempId = data.getExtras().getInt("Identifier");
                    // For example, Identifier 3 stores the list at key 3, and the message carries
                    // 3 in arg1 and arg2; uploadFile(localId = 3) then finds it. A repeated
                    // Identifier replaces the earlier list.
                    filesPathMap.put(fileTempId, files);

                    handler.obtainMessage(JSBridge.JS_FILE_SELECTOR_RESULT,
                            data.getExtras().getInt("Identifier"), fileTempId).sendToTarget();
                    break;
                case 5:

                    ArrayList<String> images = data
                            .getStringArrayListExtra("outputList");
                    int tempId = data.getExtras().getInt("Identifier");
                    // Same storage as request 8, but the paths come from the "outputList" extra.
                    filesPathMap.put(tempId, images);

                    handler.obtainMessage(JSBridge.JS_IMAGE_SELECTOR_RESULT,
                            data.getExtras().getInt("Identifier"), tempId).sendToTarget();
                    break;
                case 17:
                    // The chosen location reaches the page as the JSON string in obj.
                    handler.obtainMessage(JSBridge.JS_CHOOSE_LOCATION_RESULT_SUCCESS,
                            data.getExtras().getInt("Identifier"), 0,
                           data.getStringExtra("locJson")).sendToTarget();
                    break;

            }
        }

        if (resultCode == RESULT_ERROR) {
            switch (requestCode) {
                case 1:
                    data.getExtras().getInt("Identifier");
                    handler.obtainMessage(JSBridge.JS_SCAN_RESULT_ERROR,
                            data.getExtras().getInt("Identifier"), 0,
                            data.getExtras().getString("result")).sendToTarget();
                    break;
                case 17:
                    data.getExtras().getInt("Identifier");
                    handler.obtainMessage(JSBridge.JS_CHOOSE_LOCATION_RESULT_ERROR,
                            data.getExtras().getInt("Identifier"), 0,
                            data.getStringExtra("locJson")).sendToTarget();
                    break;
            }
        }
    }

    /**
     * 上传文件时的回调，这个通过返回参数要定义接口
     * @param callback  用来设置回调
     * @param params    需要post的参数
     * @param localId    上传文件的标示
     * @param key        上传文件的key
     * @param url        上传文件的path
     */
    @Override
    public void uploadFile(final JSCallback callback, Params params, int localId, String key, String url) {


        // Not cancelable, so only the button added below closes it; the button is set after post()
        // so its listener can hold the returned Call.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("上传中");
        dialog.setCancelable(false);

        // localId must be a key stored by request 5 or 8. Without an entry the list is null and the
        // page is told the upload failed.
        ArrayList<String> filesPath = filesPathMap.get(localId);
        if (filesPath == null) {
            callback.error("上传失败");
            callback.loadJS();
            return;
        }
        // Each stored path is put as a File under the same key.
        for (String path : filesPath) {
            params.put(key, new File(path));
        }

        Map<String, String> paramMap = params.getParams();
        Log.d("loadjsurl", "上传的参数:" + paramMap.toString());

        // onFinish dismisses the dialog; the page is told the result in onFailure or onResponse.
        final Call call = OkHttpUtil.getInstance().post(url, params, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                Log.d("loadjsurl", "返回结果------error" + error);

                callback.error(error);
                callback.loadJS();
            }

            @Override
            public void onResponse(String response) {
                Log.d("loadjsurl", "返回结果------success" + response);


                callback.success();
                // The raw server response is passed to the page's callback script.
                callback.loadJS(response);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels the HTTP call as well as closing the dialog.
                        call.cancel();
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }
}
