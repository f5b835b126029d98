/*
 * Base screen for web pages that call into native code. onCreate builds a JSHandler bound to this
 * activity, installs it on the JSBridge, and registers a listener whose callbacks open native
 * screens, a web view or a WeChat mini program. Picker screens started for the page report back
 * through onActivityResult. It stores any chosen file paths by identifier and forwards a numbered
 * message to the handler. uploadFile later takes those stored paths, shrinks a large image if
 * needed, posts them behind a cancellable progress dialog and reports the outcome to the page's
 * JSCallback. Pause and resume switch JavaScript off and on and re-attach the handler.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.utils.ImgCompressor;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.Share;
import com.quavitia.frame.dept.listener.UploadFileListener;
import com.quavitia.frame.dept.network.HttpCallback;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.entrance.JumpCallback;
import com.raldavik.shandiangou.lib.entrance.pageuri.OrderListUri;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Subclasses supply initWebView and fill mWebView and mFrameLayout. The lifecycle methods here
 * treat a null mWebView as no web view and then skip the JavaScript toggling and the frame layout
 * hand-off.
 */
public abstract class BaseWebViewActivity extends BaseActivity implements UploadFileListener {
    /**
     * Result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0). For scan and address
     * requests, onActivityResult maps it to handler messages 1001 and 1017.
     */
    public static final int RESULT_ERROR = -2;
    public WebView mWebView;
    public JSBridge bridge;
    public FrameLayout mFrameLayout;

    /**
     * Chosen file paths, keyed by the Identifier extra of a photo or file picker result.
     * uploadFile reads the entry for its tag and then empties the whole map, so a selection can be
     * uploaded once and any other stored selections are dropped too.
     */
    private Map<Integer, ArrayList<String>> filesPathMap;
    private JSHandler handler;
    /**
     * Request of the most recent upload, kept so the dialog's cancel button can cancel it. It is
     * assigned only once an upload has actually been started.
     */
    private Call call = null;

    /**
     * 初始化WebView的一些配置参数，比如load url等
     */
    public abstract void initWebView();

    /**
     * The handler must be created before the bridge receives it and before initData registers its
     * listener on it. Reordering these steps would hand the bridge or initData a null handler.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filesPathMap = new HashMap<>();
        handler = new JSHandler(this, this, getApplicationContext());
        bridge = JSBridge.getInstance(getApplicationContext());
        bridge.setHandler(handler);
        initData();
    }

    /**
     * Registers the listener through which handler asks this activity to navigate. It is called
     * once from onCreate, right after handler exists.
     */
    private void initData() {
        handler.setOnActivityResultListener(new JSHandler.OnActivityResultListener() {
            @Override
            public void onActivityResult(int resultCode) {
                // Only result codes 34 and 35 are acted on; any other code is ignored.
                switch (resultCode) {

                    case 34:
                        // initStatus is stored as a string and defaults to "1000" when missing. A
                        // value that does not parse also leaves status at 1000, so both cases end
                        // in the toast. Example: stored "1" opens the order list, while stored
                        // "-1" or "abc" shows the toast.
                        final String initStatus = SpUtils.getString(getApplicationContext(), "initStatus", "1000");

                        int status = 1000;

                        try {
                            status = Integer.parseInt(initStatus);
                        } catch (NumberFormatException e) {
                        }

                        if (status == 1) {

                            // Opens the order list page through Entrance, and the jump result is
                            // delivered on the UI thread.
                            Entrance.getInstance().openPage(OrderListUri.class, new JumpCallback() {
                                @Override
                                public void result(boolean result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                }
                            }).jump();

                        } else if (status == -1) {
                            Toast.makeText(getApplicationContext(), "当前门店旧平台无数据!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "当前门店旧平台无数据!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 35:
                        // The intent is built with MainActivity's instance as context but started
                        // from this activity.
                        Intent intent = new Intent(MainActivity.getInstance(), TakeoutActivity.class);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void intentBaohuo() {
                Intent intent = new Intent(BaseWebViewActivity.this, BaoHuoBaoHuoRecordActivity.class);
                startActivity(intent);
            }

            @Override
            public void intentBaohuoDetail(String ProductCode) {
                Intent intent = new Intent(BaseWebViewActivity.this, BaoHuoDetailActivity.class);
                // The product code travels under the extra key "ProductCode", the key a receiving
                // screen must read.
                intent.putExtra("ProductCode", ProductCode);
                startActivity(intent);
            }

            @Override
            public void jump2PageOrWebview(String taskCode, String url) {
                if (url != null && !url.isEmpty()) //H5责任区域有链接
                {
                    Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                    //该域名下的链接改为打开小程序
                    if (url.contains("https://admin.example"))
                    {
                        String APP_ID = "YOUR_WECHAT_APP_ID";
                        // A new API object is created on each call with MainActivity's instance as
                        // context, and sendReq asks WeChat to open the mini program.
                        IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.getInstance(), APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = "pages/index/index";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                        api.sendReq(req);
                        return;
                    }else {
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                } else                    //H5责任区域无链接
                {
                    if ("MB0003".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, SelfTestActivity.class);
                        startActivity(intent);
                    } else if ("MB0005".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, WaitiingTaskActivity.class);
                        startActivity(intent);
                        return;
                    } else if ("MB0007".equals(taskCode)) {
                        finish();
                        return;
                    } else if ("MB0010".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, PodiumDisplayActivity_ZXZ.class);
                        startActivity(intent);
                        return;
                    } else if ("MB0012".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, ExpirationManagerActivity.class);
                        startActivity(intent);
                    } else if ("MB0013".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, FrozenBreadBaoHuoActivity.class);
                        startActivity(intent);
                    } else if ("MB0014".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, DailyLowPriceBaoHuoActivity.class);
                        startActivity(intent);
                    } else if ("MB0015".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, NewGoods2ReportActivity.class);
                        startActivity(intent);
                    } else if ("MB0016".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, PodiumDisplayActivity_BM.class);
                        startActivity(intent);
                        return;
                    } else if ("MB0017".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, MemberBaoHuoActivity.class);
                        startActivity(intent);
                    } else if ("MB0018".equals(taskCode)) {
                        Intent intent = new Intent(BaseWebViewActivity.this, PromotionBaoHuoActivity.class);
                        startActivity(intent);
                    } else
                        return;
                }

                // Reached only after opening a url page or a native screen without an early
                // return. MB0004 can arrive here only through the url branch, because with no url
                // an unknown code has already returned. Example: a url with MB0004 opens the page
                // with no log, while no url with MB0012 opens ExpirationManagerActivity and logs
                // (MB0012, 1).
                if(!"MB0004".equals(taskCode)) taskInput_AddLog(taskCode, 1);// 记录log
            }
        });


    }

    /**
     * onPause has already disabled JavaScript by this point. It is switched on just long enough to
     * run bridge.closeShake() in the page, then off again, and the handler reference is dropped
     * before super.onDestroy().
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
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
        // JavaScript stays off while the screen is not in the foreground; onResume turns it back
        // on.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        // bridge comes from JSBridge.getInstance and may be handed to other screens as well.
        // Setting the handler again here makes bridge calls reach this activity's handler after
        // returning to it, and the frame layout is passed on only when a web view exists.
        bridge.setHandler(handler);
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            handler.setFramLaout(mFrameLayout);
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The share SSO handler receives every result first, whatever the codes. After that only
     * RESULT_OK and RESULT_ERROR are handled, each passing the Identifier extra as arg1 of the
     * handler message; cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Share.getShare(this).getSsoHandler() != null) {
            Share.getShare(this).getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //扫一扫结果的回调
                case 1:
                    Log.d("lcx","baseaction activity: ------------->");
                    handler.obtainMessage(2,
                            data.getExtras().getInt("Identifier"),
                            0,
                            data.getExtras().getString("result")
                    ).sendToTarget();
                    break;
                //拍照或选照片的回调
                case 5:
                    ArrayList<String> imagesFilePath = data.getStringArrayListExtra("outputList");
                    int tempId = data.getExtras().getInt("Identifier");
                    // arg1 and arg2 both carry the identifier. It is also the filesPathMap key
                    // that uploadFile looks up with its tag.
                    filesPathMap.put(tempId, imagesFilePath);
                    handler.obtainMessage(6, data.getExtras().getInt("Identifier"), tempId).sendToTarget();
                    break;
                //选择文件的回调
                case 8:
                    // File picker results arrive in the FILE_SELECTOR_RESULT extra instead of
                    // outputList, but are stored the same way.
                    ArrayList<String> filesPath = data.getStringArrayListExtra("FILE_SELECTOR_RESULT");
                    int fileTempId = data.getExtras().getInt("Identifier");
                    filesPathMap.put(fileTempId, filesPath);
                    handler.obtainMessage(9, data.getExtras().getInt("Identifier"), fileTempId).sendToTarget();
                    break;
                //选择地址的回调
                case 17:
                    handler.obtainMessage(18,
                            data.getExtras().getInt("Identifier"),
                            0,
                            data.getStringExtra("locJson")).sendToTarget();
                    break;
                default:
                    break;
            }
        }
        if (resultCode == RESULT_ERROR) {
            switch (requestCode) {
                //扫一扫结果的回调
                case 1:
                    data.getExtras().getInt("Identifier");
                    handler.obtainMessage(1001,
                            data.getExtras().getInt("Identifier"),
                            0,
                            data.getExtras().getString("result")
                    ).sendToTarget();
                    break;
                case 17:
                    data.getExtras().getInt("Identifier");
                    handler.obtainMessage(1017,
                            data.getExtras().getInt("Identifier"),
                            0,
                            data.getStringExtra("locJson")).sendToTarget();
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * The dialog is created first but shown only at the end, after the upload or the compression
     * has been started. The early returns leave it unshown. The HttpCallback relays failure as
     * error plus an empty loadJS, relays success as success plus loadJS with the response, and
     * dismisses the dialog in onFinish.
     */
    @Override
    public void uploadFile(final JSCallback callback, Params params, int tag, String fileKey, String requestUrl) {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("上传中");
        dialog.setCancelable(false);
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onFailure(String result) {
                Log.d("netWorkData", "返回结果------error" + result);
                callback.error(result);
                callback.loadJS();
            }

            @Override
            public void onResponse(String result) {
                Log.d("netWorkData", "返回结果------success" + result);
                callback.success();
                callback.loadJS(result);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
        // fileType comes from the page's call params. If it is absent or unreadable it stays empty
        // and the files go up unchanged. A null params object returns without calling back.
        String fileType = "";
        try {
            JSONObject jsonObj = callback.getCall().getParams();
            if (jsonObj == null) {
                return;
            }
            fileType = jsonObj.getString("fileType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole map is cleared after this lookup, not just this tag's entry. A missing entry
        // reports failure straight to the page without showing the dialog.
        final List<String> filesPath = filesPathMap.get(tag);
        filesPathMap.clear();
        if (filesPath == null) {
            httpCallback.onFailure("上传失败");
            return;
        }
        // For images, only the first path is checked and possibly compressed; any further paths
        // are uploaded as chosen.
        if (TextUtils.equals("images", fileType)) {
            final String path = filesPath.get(0);
            File file = new File(path);
            long length = file.length();
            Log.d("netWorkData", "压缩前 length: " + length);
            Log.d("netWorkData", "压缩前 path: " + path);
            //256K以下的图片不进行压缩
            if (length < 1024 * 256) {
                call = uploadFile(params, filesPath, fileKey, requestUrl, httpCallback);
            } else {
                //压缩
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
                // without loading pixels, so the target size is found cheaply.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                opts.inJustDecodeBounds = false;
                // The longer side picks the divisor: up to 1000 unchanged, up to 2000 halved,
                // below 4000 a third, otherwise a quarter, with integer division. Example:
                // 3000x2250 gives 1000x750, and 4000x3000 also gives 1000x750 because 4000 lands
                // in the quarter band.
                int max = opts.outWidth > opts.outHeight ? opts.outWidth : opts.outHeight;
                int newW;
                int newH;
                if (max <= 1000) {
                    newW = opts.outWidth;
                    newH = opts.outHeight;
                } else if (max <= 2000) {
                    newW = opts.outWidth / 2;
                    newH = opts.outHeight / 2;
                } else if (max < 4000) {
                    newW = opts.outWidth / 3;
                    newH = opts.outHeight / 3;
                } else {
                    newW = opts.outWidth / 4;
                    newH = opts.outHeight / 4;
                }

                // The upload starts only when compression ends, so until then call has no request
                // for this upload. On failure the page gets the error and onFinish dismisses the
                // dialog. On success the compressed file replaces the first path before posting.
                ImgCompressor.getInstance(this).withListener(new ImgCompressor.CompressListener() {
                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onCompressEnd(ImgCompressor.CompressResult result) {
                        if (result.getStatus() != 0) {
                            ToastUtil.showToast(getApplicationContext(), "图片压缩失败");
                            httpCallback.onFailure("图片压缩失败");
                            httpCallback.onFinish();
                        } else {
                            String outPath = result.getOutPath();
                            File file = new File(outPath);
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(outPath, opts);
                            opts.inJustDecodeBounds = false;
                            long length = file.length();
                            Log.d("netWorkData", "压缩后 length: " + length);
                            Log.d("netWorkData", "压缩后 outPath: " + outPath);
                            filesPath.set(0, outPath);
                            call = uploadFile(params, filesPath, fileKey, requestUrl, httpCallback);
                        }
                    }
                }).starCompress(path, newW, newH, 256);
            }
        } else {
            call = uploadFile(params, filesPath, fileKey, requestUrl, httpCallback);
        }
        // Because the dialog is non-cancelable, this button is the only way to close it early. It
        // cancels whatever request call holds when pressed.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (call != null) {
                    call.cancel();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Adds every path as a File under the same fileKey, then posts params to requestUrl through
     * OkHttpUtil. The returned Call is what the cancel button cancels.
     */
    private Call uploadFile(Params params, List<String> filesPath, String fileKey, String requestUrl, HttpCallback httpCallback) {

        for (String path : filesPath) {
            File file = new File(path);
            params.put(fileKey, file);
        }
        Map<String, String> map = params.getParams();
        Log.d("netWorkData", "11111上传的参数:" + map.toString());
        return OkHttpUtil.getInstance().post(requestUrl, params, httpCallback);
    }

    /**
     * Turns remote debugging on or off for all WebViews in the app from the
     * WebContentsDebuggingEnabled preference, which is off when the key is absent.
     * setWebContentsDebuggingEnabled needs API 19, hence the KitKat target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void enableRemoteDebugging() {
        try {
            WebView.setWebContentsDebuggingEnabled(
                    mSharedPreferences.getBoolean("WebContentsDebuggingEnabled", false));
        } catch (IllegalArgumentException e) {
            Log.d("WebView", "You have one job! To turn on Remote Web Debugging! YOU HAVE FAILED! ");
            e.printStackTrace();
        }
    }
}
