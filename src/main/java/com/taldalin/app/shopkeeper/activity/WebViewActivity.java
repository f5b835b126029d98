/*
 * Shows a web page whose address arrives in intent extras, after replacing placeholder words in
 * that address with the current shop's id, store name, phone number and hashed tokens. onCreate
 * builds the layout and calls initWebView, which installs the chrome client (title, file pickers,
 * location prompt), the page client (certificate cancel, offline page, load-finished hook) and a
 * script bridge named "android", then starts loading. Each finished load updates loadedUrl and
 * runs onLoadUrlFinished, which may chain a second URL. Both back paths use loadedUrl to ask for
 * confirmation on certain sheet pages. Picked files come back through onActivityResult under
 * request code 11111 to whichever upload callback is pending.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.obveria.network.utils.MD5Utils;
import com.taldalin.app.util.ConnectState;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 可以打开任意URL的WebView
 * 
 */
public class WebViewActivity extends BaseWebViewActivity {
    /**
     * Same value as the WebViewClient error code for a failed host lookup; onReceivedError treats
     * it as having no network.
     */
    private static final int NOTSTATE = -2; //没有网络
    /**
     * Filled from the "url" extra and rewritten by placeholder substitution in initWebView;
     * showOverWrite reloads it and getModuleName picks the statistics name from it.
     */
    protected String mUrl;
    private boolean hasLoadUrl2; // 是否加载了第二个 URL
    private boolean hasClearHistory; // 已经清理了历史记录
    /**
     * Loaded once, after the first page finishes; see onLoadUrlFinished.
     */
    private String mUrl2;
    /**
     * Holds the last error code seen by onReceivedError and is never reset, so once it equals
     * NOTSTATE, every later title update is blanked.
     */
    private int mAllErrorCode;
    private TextView titleView;
    private FrameLayout fl_back;
    /** 网络状态 */
    private boolean mNetworkAvailable;
    String webUrl;
    /**
     * When non-empty, leaving the last page opens MainLogin instead of just closing.
     */
    String welcome;
    /**
     * Starts empty so the confirmation checks on back are false until a first page finishes.
     */
    String loadedUrl = "";
    //上次启动页面的时间
    private long exitTime;
    private AlertDialog.Builder builder;
    public Toolbar toolbar;
    /* Uri容器 */
    private ValueCallback<Uri> mUploadMessage;
    /* Android 5.0+的Uri容器 */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    //关闭WEB页面按钮
    private FrameLayout mFl_close;
    /**
     * 标题栏右边按钮
     */
    protected FrameLayout fl_right_button, fl_down_part;
    /**
     * 标题栏右边按钮图标
     */
    protected ImageView iv_right_button_icon;
    private String mCurrentUrl;

    /**
     * -1 means customGoBack has not yet read the history index; after the first read it counts
     * down on its own.
     */
    private int mCurrentIndex = -1;

    /**
     * Shown in onCreate and dismissed on the first onPageFinished.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWebView and mFrameLayout are fields of the base class; initWebView needs both set
        // before it runs.
        setContentView(R.layout.webview);
        
        mWebView = (WebView) findViewById(R.id.webView);
        mFrameLayout = (FrameLayout) findViewById(R.id.titlebar);
        mFl_close = (FrameLayout) findViewById(R.id.fl_close);
        mFl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //兼容安卓5.0加载网页报错
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Log.d("lcxexit","url111: "+mSharedPreferences.getString("baseUri",""));
        Log.d("lcxexit","ur3333333333333: "+mSharedPreferences.getString("base",""));
        // Starts loading before the progress dialog is shown; page callbacks arrive on the main
        // thread, so the dismissal in onPageFinished cannot come before the show below.
        initWebView();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_h5));
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        progressDialog.show();
        // Depends on mNetworkAvailable, which initWebView sets, so it has to stay after that call.
        showNetState();
        // The flag is true for as long as this activity exists and is cleared in onDestroy; commit
        // writes synchronously.
        mEdit.putBoolean("isBianmin", true);
        mEdit.commit();
    }

    @Override
    protected void onDestroy() {
        Log.i("1111111","onDestroyweb");
        mEdit.putBoolean("isBianmin", false);
        mEdit.commit();
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {

        // 一秒内只允许启动一次页面
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            exitTime = System.currentTimeMillis();
            super.startActivity(intent);
        }
    }

    /**
     * 初始化网络状态
     */
    private void showNetState() {
        if (!mNetworkAvailable) {
            showPingDialog();
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWebView() {
        // The "hide" extra removes the whole title bar, including the back and close buttons.
        boolean hide = getIntent().getBooleanExtra("hide",false);
        if (hide){
            mFrameLayout.setVisibility(View.GONE);
        }else {
            mFrameLayout.setVisibility(View.VISIBLE);
        }
        mNetworkAvailable = ConnectState.isNetworkAvailable(this);
        webUrl = getIntent().getStringExtra("web");
        // The "web" and "welcome" extras are each loaded only when non-empty. A non-null "url"
        // extra is loaded later in this method.
        if (webUrl != null) {
            if ( !"".equals(webUrl))
                mWebView.loadUrl(webUrl);
        }
        welcome = getIntent().getStringExtra("welcome");
        if (welcome != null) {
            if ( !"".equals(welcome))
                mWebView.loadUrl(welcome);
        }
        mUrl = getIntent().getStringExtra("url");

        ShopManager manager = ShopManager.getInstance();
        ShopInfo shopInfo = manager.getCurrentShop();
        // The key is built from a fixed prefix, the current hour as yyyyMMddHH, the shop id and a
        // fixed suffix, so the MD5 token changes at each hour boundary. getCurrentShop must return
        // a shop here, because shopInfo is used even when no URL was given.
        String saltedKey = "TOKEN_SALT_PREFIX_PLACEHOLDER"+new SimpleDateFormat("yyyyMMddHH").format(new Date(System.currentTimeMillis())) +shopInfo.getShopId() +"TOKEN_SALT_SUFFIX_PLACEHOLDER";
        String tokenEncrypt = Utils.get32MD5Str(saltedKey);

        // Because this is empty, the WeiXinId, UserId and userId placeholders that remain after
        // the token branch are replaced with nothing.
        final String weiXinId = "";
        if (mUrl != null) {
            if (mUrl.contains("is_show_close_btn=1")) {
                mFl_close.setVisibility(View.VISIBLE);
            }
            // The token branch runs first and puts the shop id into WeiXinId and userId, so the
            // blanking passes below find nothing left. For example, "t=便民验证tken&u=userId" becomes
            // "t=<hash>&u=<shopId>", while "u=userId" without the token word becomes "u=".
            // Matching is case-sensitive plain substring replacement anywhere in the URL.
            if (mUrl.contains("便民验证tken")){
                mUrl = mUrl.replace("便民验证tken",tokenEncrypt);
                mUrl = mUrl.replace("WeiXinId", shopInfo.getShopId());
                mUrl = mUrl.replace("userId", shopInfo.getShopId());
            }
            if (mUrl.contains("WeiXinId")){
                try {
                    mUrl = mUrl.replace("WeiXinId", weiXinId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mUrl.contains("ShopId")){
                mUrl = mUrl.replace("ShopId",shopInfo.getShopId());
            }
            if (mUrl.contains("UserId")){
                mUrl = mUrl.replace("UserId",weiXinId);
            }
            if (mUrl.contains("userId")){
                mUrl = mUrl.replace("userId",weiXinId);
            }
            if (mUrl.contains("StoreName")) {
                mUrl = mUrl.replace("StoreName", mShopName);
            }
            if (mUrl.contains("usermobile")) {
                mUrl = mUrl.replace("usermobile", mPhone);
            }
            // Replaced with the MD5 of the current date as yyyyMMdd (dashes removed) followed by
            // mPhone, so the value changes daily.
            if (mUrl.contains("kewy")) {
                String time = DateUtil.stringDateUtil("yyyy-MM-dd");
                mUrl = mUrl.replace("kewy", MD5Utils.getMd5(time.replaceAll("-", "") + mPhone));
            }
        }
        
        // Read after the substitutions, so mUrl2 is used exactly as passed, with no placeholder
        // replacement.
        mUrl2 = getIntent().getStringExtra("url2");
        Log.d("lcxexit","mUrl2: "+mUrl2);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        iv_right_button_icon = (ImageView) findViewById(R.id.iv_right_button_icon);
        fl_right_button = (FrameLayout) findViewById(R.id.fl_right_button);
        fl_down_part = (FrameLayout) findViewById(R.id.fl_down_part);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    // loadedUrl is the last page that finished, so while a new page is still
                    // loading, the previous page decides whether the confirmation appears.
                    if (loadedUrl.contains("edit_direct_sheet")
                            || loadedUrl.contains("add_direct_sheet")
                            || loadedUrl.contains("rpt_add_return_sheet")
                            || loadedUrl.contains("rpt_edit_return_sheet")
                            || loadedUrl.contains("xlthddetail")
                            || loadedUrl.contains("zpthddetail")
                            || loadedUrl.contains("peihuochayieditdetail")
                            || loadedUrl.contains("peihuochayiadd")
                            || loadedUrl.contains("allotsheetadd")
                            || loadedUrl.contains("edit_ec_diff_sheet")
                            || loadedUrl.contains("add_ec_diff_sheet")
                            || loadedUrl.contains("add_overage_sheet")
                    ) {
                        builder = new AlertDialog.Builder(WebViewActivity.this);
                        builder.setMessage("确认退出?").setTitle("提示")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mWebView.goBack();
                                    }
                                }).setNegativeButton("取消", null).show();
                    } else {
                        mWebView.goBack();
                    }
                    return;
                }
                // Reached only when there is no history to go back to or mWebView has been cleared
                // by the offline error path.
                if (welcome != null) {
                    if ( !"".equals(welcome)) {
                        Intent intent = new Intent(WebViewActivity.this,
                                MainLogin.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }else {
                    finish();
                }

            }
        });
        mWebView.getSettings().getJavaScriptEnabled();

        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // bridge comes from the base class and is handed to the injected client together with this
        // activity.
        mWebView.setWebChromeClient(new InjectedChromeClient(this, bridge) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleView != null) {
                    titleView.setText(title);
                }

                // Blanks the title once the offline error page has been loaded, so that page's own
                // title is not shown.
                if (mAllErrorCode == NOTSTATE)
                    titleView.setText(null);

            }

            // Older WebView versions call these openFileChooser overloads. Each one stores a
            // single-Uri callback and opens a chooser for any file type under request code 11111,
            // which onActivityResult answers.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                Log.i("openFileChooser","111");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"),11111);
            }

            public void openFileChooser(ValueCallback uploadMsg,
                                        String acceptType) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                Log.i("openFileChooser","222");
                startActivityForResult(
                        Intent.createChooser(intent, "文件选择"),
                        11111);

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType,String capture) {
                mUploadMessage = uploadMessage;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                Log.i("openFileChooser","333");
                startActivityForResult(Intent.createChooser(intent, "文件选择"),11111);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                Log.i("openFileChooser","444");
                startActivityForResult(Intent.createChooser(intent, "文件选择"),11111);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                // Remember is true in both answers, so WebView keeps the decision for that origin.
                // Dismissing the dialog without a button press never invokes the callback.
                AlertDialog.Builder builder  = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle("位置信息");
                builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true)
                    .setPositiveButton("允许",  new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // origin, allow, remember
                    callback.invoke(origin, true, true);
                }
                }).setNegativeButton("不允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // origin, allow, remember
                callback.invoke(origin, false, true);
            }
        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // 重写WebClient 处理页面加载,错误等情况
        WebViewClient webViewClient = new WebViewClient() {

            // Every certificate error stops that load; no page is ever shown over a bad
            // certificate.
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书有误时不继续加载
                handler.cancel();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On NOTSTATE, mWebView is cleared before the offline page loads. After that,
                // onLoadUrlFinished stops chaining, the back handlers fall through to closing, and
                // showOverWrite fetches the view again.
                mAllErrorCode = errorCode;
                switch (errorCode) {
                    case NOTSTATE:
                        mWebView = null;
                        view.loadUrl("file:///android_asset/error_notnet.html");
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("页面加载结束",url);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Updated before onLoadUrlFinished so that both back handlers judge the page that
                // just finished.
                loadedUrl = url;
                onLoadUrlFinished();

                //打开 /web/xlthd 页面时记录任务 MB0008，执行结果 1
                if (url.contains("/web/xlthd")) {
                    taskInput_AddLog("MB0008", 1);
                }

            }
        };
        mWebView.setWebViewClient(webViewClient);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true); //设置定位的权限标识
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mWebView.setDownloadListener(new MWebViewDownLoadListener());
        settings.setPluginState(WebSettings.PluginState.ON);

        //缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        String appCachePath = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();

        settings.setAppCachePath(appCachePath);

        settings.setGeolocationDatabasePath(appCachePath);
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach JavaScriptinterface as window.android, for example
        // android.showOverWrite("") to reload after an offline error.
        mWebView.addJavascriptInterface(new JavaScriptinterface(WebViewActivity.this), "android");

        mWebView.getSettings().getJavaScriptEnabled();
        // Loaded last, after every client and setting above is in place.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
            mCurrentUrl = mUrl;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            enableRemoteDebugging();
        }
    }


    /**
     * The first finished page triggers the load of mUrl2. When mUrl2 finishes, the history is
     * cleared so back cannot return to the first page, and any later finish does nothing. The
     * first page may also come from the web or welcome extras if url is absent.
     */
    protected void onLoadUrlFinished() {
        // 先加载一个指定的URL ，然后加载真正要 查看的URL
        if (mUrl2 != null && !mUrl2.equals("") && mWebView != null) {// 如果 设置了 URL2（无网络的错误页不接着加载）
            if (!hasLoadUrl2) {
                mWebView.loadUrl(mUrl2);
                hasLoadUrl2 = true;
                mCurrentUrl = mUrl2;
            } else {
                if (!hasClearHistory) {
                    mWebView.clearHistory();
                    hasClearHistory = true;
                }
            }
        }
    }



    /**
     * 页面返回问题
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key even while the confirmation dialog is open; the
        // page changes only if the user confirms.
        boolean res = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null
                && mWebView.canGoBack()) {
            Log.i("1111","返回:"+loadedUrl);
            if (loadedUrl.contains("edit_direct_sheet")
                    || loadedUrl.contains("add_direct_sheet")
                    || loadedUrl.contains("rpt_add_return_sheet")
                    || loadedUrl.contains("rpt_edit_return_sheet")
                    || loadedUrl.contains("xlthddetail")
                    || loadedUrl.contains("zpthddetail")
                    || loadedUrl.contains("peihuochayieditdetail")
                    || loadedUrl.contains("peihuochayiadd")
                    || loadedUrl.contains("allotsheetadd")
                    || loadedUrl.contains("edit_ec_diff_sheet")
                    || loadedUrl.contains("add_ec_diff_sheet")
                    || loadedUrl.contains("add_overage_sheet")
            ) {
                builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage("确认退出?").setTitle("提示")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mWebView.goBack();
                            }
                        }).setNegativeButton("取消", null).show();
            } else {
                mWebView.goBack();
            }
        } else {
            // A back key that the WebView cannot handle ends up here, and the framework then calls
            // onBackPressed.
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * Hands each download URL to whatever app handles ACTION_VIEW. Because it goes through the
     * throttled startActivity, a download within a second of another launch is dropped.
     */
    private class MWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        Log.i("1111","返回3:"+loadedUrl);
        // A non-empty welcome sends the user to MainLogin. Otherwise the WebView goes back and
        // super.onBackPressed closes the activity, since the key path only gets here when there is
        // no history.
        if (welcome != null) {
            if ( !"".equals(welcome)) {
                Intent intent = new Intent(WebViewActivity.this,
                        MainLogin.class);
                startActivity(intent);
                finish();
            }else{
                if (mWebView != null) {
                    mWebView.goBack();
                }
                super.onBackPressed();
            }
        }else {
            if (mWebView != null) {
                mWebView.goBack();
            }
            super.onBackPressed();
        }
    }

    /**
     * 返回到上一页面
     */
    private void customGoBack() {
        // Uses its own index rather than goBack, because each loadUrl adds a new history entry.
        // Starting at index 3, it loads item 2, then item 1, and at 0 it finishes the activity.
        WebBackForwardList mWebBackForwardList = mWebView
                .copyBackForwardList();

        if (mCurrentIndex == -1)
            mCurrentIndex = mWebBackForwardList.getCurrentIndex();

        LogUtils2.d("WebView_currentIndex=>" + mCurrentIndex);

        if (mCurrentIndex == 0)
            finish();
        else {
            WebHistoryItem webHistoryItem = mWebBackForwardList
                    .getItemAtIndex(mCurrentIndex - 1);
            String url = webHistoryItem.getUrl();
            mWebView.loadUrl(url);
            mCurrentIndex--;
        }
    }

    /**
     * Its methods run on a WebView background thread when called from page scripts.
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context=c;
        }

        /**
         * 打开ping页面
         */
        @JavascriptInterface
        public void showPing(String ssss) {
            // Goes through the throttled startActivity, so repeated calls within one second open
            // the ping screen only once.
            Intent intent=new Intent(WebViewActivity.this,PingActivity.class);
            startActivity(intent);
        }

        /**
         * web网络重新加载
         */
        @JavascriptInterface
        public void showOverWrite(String ssss) {
            // 页面脚本的调用不在主线程，WebView 只能在主线程加载
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 无网络时 mWebView 已被置空，重新加载前取回
                    mWebView = (WebView) findViewById(R.id.webView);
                    mWebView.loadUrl(mUrl);
                }
            });
            Log.d("showOverWrite: ","initWebview重新加载---------------");
        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Every pick under 11111 must answer the stored callback once, and the callback is
            // then cleared so a stale one is never reused. A null intent means the pick was
            // cancelled, so both callbacks get null.
            if (requestCode == 11111) {
            if (null == data) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (null != mUploadCallbackAboveL) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            } else {
                if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                    return;
                }
                    Uri result = null;
                if (null != data && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                if (result != null && result.getScheme() != null && result.getScheme().startsWith("content")){
                    String realPath = getRealFilePath(this, result);
                    Uri fileUri = Uri.parse("file://" + realPath);
                    result = fileUri;
                }
                if (null != mUploadCallbackAboveL) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        // Returns without answering if the request code differs or no Lollipop callback is
        // waiting.
        if (requestCode != 11111
                || null == mUploadCallbackAboveL) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (null != intent) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select fills one Uri per clip item. A non-null data string then replaces
                // that array with a single Uri, so with both present only the data string is
                // returned. A non-OK result returns null.
                if (null != clipData) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }
                if (null != dataString) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * 将 Uri 转换为本地文件路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A Uri without a scheme or with a file scheme yields its path. A content Uri yields the
        // media DATA column of its first row, or null if the column or row is missing. Any other
        // scheme, such as http, yields null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page under the same name that onResume started, since mUrl is only
        // set in initWebView.
        StatService.onPageEnd(this, getModuleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getModuleName());
    }

    /**
     * 根据 URL 获取统计用的页面名称
     */
    private String getModuleName() {
        // The first matching word in this order wins; for example, a URL containing both "baohuo"
        // and "diantai" counts as 商品报货. A null mUrl, or a URL with no match, keeps the default
        // name.
        String name = "未添加统计的H5页面";
        if (mUrl != null) {
            if (mUrl.contains("baohuo")) {
                name = "商品报货";
            } else if (mUrl.contains("tiaozhen")) {
                name = "商品优化";
            } else if (mUrl.contains("diantai")) {
                name = "网络电台";
            } else if (mUrl.contains("diagnosis")) {
                name = "经营诊断";
            } else if (mUrl.contains("kefurenwu")) {
                name = "客服任务";
            } else if (mUrl.contains("kucunpandian")) {
                name = "库存调整";
            } else if (mUrl.contains("chenlieshangchuan")) {
                name = "半月促销";
            } else if (mUrl.contains("HuaKouShenQing")) {
                name = "便民服务";
            }
        }
        return name;
    }

    /**
     * 网络未开启时提示去设置
     */
    private void showPingDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("提示:").setMessage("检测到您的网络未开启")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {
                        Intent intent;
                        // Above API 10 the general settings screen opens. Older versions start the
                        // settings activity by explicit class name. "关闭" only closes the dialog.
                        if (Build.VERSION.SDK_INT > 10) {
                            intent = new Intent(Settings.ACTION_SETTINGS);
                        } else {
                            intent = new Intent();
                            intent.setClassName("com.android.settings", "com.android.settings.Settings");
                        }
                        startActivity(intent);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        ab.create().show();
    }
}
