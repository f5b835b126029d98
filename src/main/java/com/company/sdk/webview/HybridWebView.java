/*
 * A WebView subclass that installs the hybrid web and chrome clients, sets up cookies, storage and
 * settings, and turns page events into loading and error UI through a WVUIModel. Events arrive
 * through onMessage, which posts them to a Handler on the main looper. handleMessage then shows or
 * hides the loading view and error pages, tracking network state, server errors and a 12-second
 * loading watchdog. The isAlive flag is set at the end of init and cleared by destroy; it gates
 * the load methods and onMessage. loadTime records the start of the last load for reload, the data
 * loads, and URLs that WVUrlUtil treats as common.
 */
package com.company.sdk.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.company.sdk.webview.filter.UrlFilter;
import com.company.sdk.webview.util.CLog;
import com.company.sdk.webview.util.NetWork;
import com.company.sdk.webview.util.WVUrlUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * HybridWebView
 *
 */
public class HybridWebView extends WebView implements Handler.Callback, com.company.sdk.webview.OnClickListener {

    private static final String TAG = "HybridWebView";

    /**
     * Message codes used by onMessage and handleMessage. DELAY_HIDELOADINGVIEW and
     * DELAY_TOERRORVIEW are only posted from inside handleMessage.
     */
    public static final int NOTIFY_PAGE_START = 400;
    public static final int NOTIFY_PAGE_FINISH = 401;
    public static final int NOTIFY_PAGE_ERROR = 402;
    public static final int NOTIFY_TIME_OUT = 403;
    public static final int NOTIFY_SAVE_IMAGE_SUCCESS = 404;
    public static final int NOTIFY_SAVE_IMAGE_FAIL = 405;
    public static final int DELAY_HIDELOADINGVIEW = 406;
    public static final int DELAY_TOERRORVIEW = 407;
    public static final int NOTIFY_SERVER_ERROR = 408;

    protected Context context;
    protected WebViewClient webViewClient;
    protected WebChromeClient webChromeClient;
    protected Handler mHandler = null;
    /**
     * 初始化时是否连接网络，如果不是，则显示无网络的界面
     */
    protected boolean hasNetwork = true;
    private WVUIModel wvUIModel = null;
    /**
     * 是否支持下载文件，默认支持
     */
    protected boolean supportDownload = true;
    /**
     * 是否支持js调用androidNative方法,默认支持js调用androidNative方法
     */
    private boolean wvSupportNativeJs = true;
    /**
     * Set by NOTIFY_SERVER_ERROR. The next NOTIFY_PAGE_FINISH with network then keeps the server
     * error page instead of hiding it, and clears the flag.
     */
    private boolean isServerError;
    protected boolean isAlive;
    /**
     * Set when a page finish without network shows the loading view during a reload.
     * DELAY_TOERRORVIEW acts only while it is true.
     */
    private boolean isShowloadingView = false;
    /**
     * Start time of the last load, exposed through getLoadTimestamp and setLoadTimestamp.
     */
    private long loadTime = System.currentTimeMillis();
    /**
     * Time of the latest NOTIFY_PAGE_START. DELAY_TOERRORVIEW measures its 12-second limit from
     * here.
     */
    private long onRefreshTime = 0;

    private WebViewErrorLevelListener webViewErrorLevelListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    private OnScrollListener mOnScrollListener;

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    private OnReloadListener onReloadListener;

    public void setWebViewErrorLevelListener(WebViewErrorLevelListener webViewErrorLevelListener) {
        this.webViewErrorLevelListener = webViewErrorLevelListener;
        if (null != wvUIModel)
            wvUIModel.setWebViewErrorLevelListener(webViewErrorLevelListener);
    }

    public HybridWebView(Context context) {
        super(context);
        this.context = context;
        // init must run in every constructor, because the handler, clients and UI model it creates
        // are used without null checks elsewhere.
        init();
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the new vertical offset t is passed on to the scroll listener.
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(t);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    /**
     * Loads the given data into this WebView using a 'data' scheme URL.
     * <p/>
     * Note that JavaScript's same origin policy means that script running in a page loaded using this
     * method will be unable to access content loaded using any scheme other than 'data', including
     * 'http(s)'.
     * <p/>
     * <p/>
     * To be consistent with Safari, InputStreams and byte arrays using a non-base64 encoding, it is
     * necessary to URL-encode the data parameter.
     *
     * @param data     A String of data in the given encoding
     * @param mimeType The MIMEType of the data, e.g. 'text/html'. If null, defaults to 'text/html'.
     * @param encoding The encoding of the data, e.g. 'UTF-8'
     */

    public void loadData(String data, String mimeType, String encoding) {
        // Data loads are ignored once destroy has cleared isAlive; otherwise loadTime is reset
        // after the load starts.
        if (this.isAlive) {
            super.loadData(data, mimeType, encoding);
            loadTime = System.currentTimeMillis();
        }
    }

    @Override
    public void reload() {
        // Marking the UI model as reloaded makes a following page finish without network show the
        // loading view. loadTime and the reload listener are also updated.
        super.reload();
        if (getWvUIModel() != null) {
            getWvUIModel().setIsReloaded(true);
        }
        loadTime = System.currentTimeMillis();
        if (null != onReloadListener) onReloadListener.load();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (this.isAlive) {
            if (CLog.getLogStatus()) {
                CLog.d(TAG, "loadDataWithBaseURL: baseUrl=" + baseUrl);
            }
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            loadTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike loadUrl(String), this path also updates loadTime when WVUrlUtil treats the URL as
     * common.
     */
    public void superLoadUrl(String url) {
        if (this.isAlive) {
            super.loadUrl(url);
            if (WVUrlUtil.isCommonUrl(url)) {
                loadTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Null URLs and calls after destroy are dropped. This overload leaves loadTime unchanged.
        if (this.isAlive && url != null) {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (this.isAlive && url != null) {
            if (CLog.getLogStatus()) {
                CLog.d(TAG, "loadUrl with headers: url=" + url);
            }

            super.loadUrl(url, additionalHttpHeaders);
            if (WVUrlUtil.isCommonUrl(url)) {
                loadTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if (this.isAlive && url != null) {
            if (CLog.getLogStatus()) {
                CLog.d(TAG, "postUrl: url=" + url);
            }
            super.postUrl(url, postData);
            if (WVUrlUtil.isCommonUrl(url)) {
                loadTime = System.currentTimeMillis();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // The Handler is bound to the main looper with this view as its callback. onMessage can
        // therefore be called from any thread, and handleMessage always runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        webViewClient = new HybridWebViewClient(context);
        // The super setters are called directly, because the overrides below would store the
        // client and type-check the chrome client.
        super.setWebViewClient(webViewClient);
        webChromeClient = new HybridWebChromeClient(context);
        super.setWebChromeClient(webChromeClient);
        setVerticalScrollBarEnabled(false);
        requestFocus();

        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this enables cookies for every web view in
        // the app.
        cookieManager.setAcceptCookie(true);

        WebSettings setting = this.getSettings();
        // file URLs may be loaded, but scripts in them cannot read other file URLs or other
        // origins.
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setJavaScriptEnabled(true);

        // set Aliapp UA
        String apptag = "";
        String appversion = "";
        if (!TextUtils.isEmpty(apptag) && !TextUtils.isEmpty(appversion)) {
            setting.setUserAgentString(setting.getUserAgentString() + " AliApp(" + apptag + "/" + appversion + ")");
        }
        setting.setUserAgentString(setting.getUserAgentString() + "UA");

        setting.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            setting.setDatabaseEnabled(true);
            // One path under the app's data directory serves both the web database and the
            // geolocation database.
            final String dbPath = "/data/data/" + context.getPackageName() + "/databases";
            setting.setDatabasePath(dbPath);
            setting.setGeolocationEnabled(true);
            setting.setGeolocationDatabasePath(dbPath);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            setting.setDomStorageEnabled(true);
            setting.setAppCacheEnabled(true);
            if (context != null && context.getCacheDir() != null) {
                final String cacheDir = context.getCacheDir().getAbsolutePath();
                setting.setAppCachePath(cacheDir);
            }
        }

        // Password saving is turned off only on releases before JELLY_BEAN_MR2.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setting.setSavePassword(false);
        }

        // Any exception while reading or replacing the clipboard is swallowed, so construction
        // continues.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            try {
                // 剪切板为空或含有特定intent字符串时，用无害字符替换剪切板内容
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clip != null) {
                    ClipData clipData = clip.getPrimaryClip();
                    if (clipData == null) {
                        clip.setPrimaryClip(ClipData.newPlainText("初始化", ""));
                    } else if ("intent:#Intent;S.K_1171477665=;end".equals(clipData.getItemAt(0).coerceToText(context).toString())) {
                        clip.setPrimaryClip(ClipData.newPlainText("初始化", ""));
                    }
                }
            } catch (Exception e) {
            }
        }

        // Loading display is switched on here by default, so the controller's showLoading flag can
        // only enable it again, never turn it off.
        wvUIModel = new WVUIModel(context, this, this, this);
        wvUIModel.enableShowLoading();
        setDownloadListener(new WVDownLoadListener());

        // Set last, so loads and onMessage are accepted only after setup has finished.
        this.isAlive = true;
    }

    /**
     * Any client is accepted here. With a client that is not a HybridWebViewClient, setUrlFilter
     * and enableTakeDownload do nothing and getUrlFilter returns null.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        super.setWebViewClient(client);
    }

    public void setWebViewClient(HybridWebViewClient client) {
        if (client instanceof HybridWebViewClient) {
            this.webViewClient = client;
            super.setWebViewClient(client);
        } else {
            throw new WindVaneError("Your WebViewClient must be extended from HybridWebViewClient");
        }

    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Other chrome clients are rejected, because addJavascriptInterface casts the stored
        // client to HybridWebChromeClient on older releases.
        if (client instanceof HybridWebChromeClient) {
            this.webChromeClient = (HybridWebChromeClient) client;
            super.setWebChromeClient(client);
        } else {
            throw new WindVaneError("Your WebChromeClient must be extended from HybridWebChromeClient");
        }
    }

    /**
     * 设置URL过滤器
     */
    public void setUrlFilter(UrlFilter urlFilter) {

        if (this.webViewClient instanceof HybridWebViewClient) {
            ((HybridWebViewClient) this.webViewClient).setUrlFilter(urlFilter);
        }
    }

    public UrlFilter getUrlFilter() {

        if (this.webViewClient instanceof HybridWebViewClient) {
            return ((HybridWebViewClient) this.webViewClient).getUrlFilter();
        } else {
            return null;
        }
    }

    public long getLoadTimestamp() {
        return loadTime;
    }

    public void setLoadTimestamp(long time) {
        loadTime = time;
    }

    @Override
    public void destroy() {
        // Runs only once. Clearing isAlive first stops loads and onMessage. Then the clients,
        // every pending handler message (including the watchdog) and the listeners are released
        // before the native destroy, whose exceptions are swallowed.
        if (this.isAlive) {
            this.isAlive = false;
            super.setWebViewClient(null);
            super.setWebChromeClient(null);
            this.webViewClient = null;
            this.webChromeClient = null;
            mHandler.removeCallbacksAndMessages(null);
            removeAllViews();
            setOnReloadListener(null);
            setOnScrollListener(null);
            setWebViewErrorLevelListener(null);

            try {
                super.destroy();
            } catch (Exception e) {
            }
        }
    }

    public boolean isAlive() {
        return this.isAlive;
    }

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    /**
     * 是否支持下载文件
     */
    public void enableTakeDownload(boolean enabled) {

        if (this.webViewClient instanceof HybridWebViewClient) {
            ((HybridWebViewClient) this.webViewClient).enableTakeDownload(enabled);
        }
    }

    public void onMessage(int notifyType, Object obj) {
        // Messages sent after destroy are dropped instead of reaching a released view.
        if (mHandler != null && this.isAlive) {
            Message msg = Message.obtain();
            msg.what = notifyType;
            msg.obj = obj;
            mHandler.sendMessage(msg);
        }
    }

    private String addTTID(String url) {
        String nUrl = null;
        if (url == null) {
            nUrl = null;
        } else {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String scheme = uri.getScheme();
            if (host != null && host.endsWith("m.taobao.com") && ("http".equals(scheme) || "https".equals(scheme))) {
                String ttid = uri.getQueryParameter("ttid");
                if (ttid == null) {
                    nUrl = uri.buildUpon().toString();
                } else {
                    nUrl = url;
                }
            } else {
                nUrl = url;
            }
        }
        return nUrl;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case NOTIFY_PAGE_START:
                // Removing any pending DELAY_TOERRORVIEW first keeps a single watchdog, restarted
                // at each page start.
                wvUIModel.showLoadingView();
                mHandler.removeMessages(DELAY_TOERRORVIEW);
                mHandler.sendEmptyMessageDelayed(DELAY_TOERRORVIEW, 12 * 1000);
                onRefreshTime = System.currentTimeMillis();
                break;

            case NOTIFY_PAGE_FINISH:
                // Without network, the loading view is shown again only for a reload. With
                // network, the nav bar is reset and the error page hidden, unless a server error
                // page is being kept.
                if (!NetWork.isAvailable(this.context)) {
                    this.hasNetwork = false;
                    if (wvUIModel.getIsReloaded()) {
                        wvUIModel.showLoadingView();
                        isShowloadingView = true;
                    }
                } else {
                    this.hasNetwork = true;
                    isShowloadingView = false;
                    wvUIModel.resetNaviBar();
                    if (isServerError) {
                        isServerError = false;
                    } else {
                        wvUIModel.hideErrorPage();
                    }
                }
                // Queued at once on both branches. When it runs, it hides a loading view shown
                // above for a reload without network and clears isShowloadingView, then shows the
                // error page because hasNetwork is false.
                mHandler.sendEmptyMessage(DELAY_HIDELOADINGVIEW);
                wvUIModel.setIsReloaded(false);
                break;

            case NOTIFY_SAVE_IMAGE_SUCCESS:
                Toast.makeText(this.context, "图片保存到相册成功", Toast.LENGTH_LONG).show();
                break;
            case NOTIFY_SAVE_IMAGE_FAIL:
                Toast.makeText(this.context, "图片保存到相册失败", Toast.LENGTH_LONG).show();
                break;
            case NOTIFY_PAGE_ERROR:
                // Error page 0 appears at once; the loading view is hidden one second later by the
                // delayed DELAY_HIDELOADINGVIEW.
                wvUIModel.loadErrorPage(0);
                wvUIModel.setIsReloaded(false);
                mHandler.sendEmptyMessageDelayed(DELAY_HIDELOADINGVIEW, 1000);
                break;
            case DELAY_HIDELOADINGVIEW:
                wvUIModel.hideLoadingView();
                isShowloadingView = false;
                // The error page is shown if the network is missing now, or was missing at the
                // last page finish.
                if (!NetWork.isAvailable(this.context)) {
                    wvUIModel.loadErrorPage(0);
                } else if (!this.hasNetwork) {
                    wvUIModel.loadErrorPage(0);
                }
                wvUIModel.setIsReloaded(false);
                break;
            case NOTIFY_TIME_OUT:
                wvUIModel.hideLoadingView();
                isShowloadingView = false;
                wvUIModel.loadErrorPage(0);
                break;
            case NOTIFY_SERVER_ERROR:
                wvUIModel.hideLoadingView();
                // Error page 2 is shown, and isServerError keeps it visible through the next page
                // finish with network.
                isServerError = true;
                isShowloadingView = false;
                wvUIModel.setIsReloaded(false);
                wvUIModel.loadErrorPage(2);
                break;
            case DELAY_TOERRORVIEW:
                // The watchdog does nothing unless isShowloadingView is still set. The error page
                // appears only if at least 12 seconds separate now from the latest page start, for
                // example a page start at t = 0 and the message handled at t = 12 s.
                if (isShowloadingView) {
                    wvUIModel.setIsReloaded(false);
                    wvUIModel.hideLoadingView();
                    isShowloadingView = false;
                    if ((System.currentTimeMillis() - onRefreshTime) >= 12 * 1000) {
                        wvUIModel.loadErrorPage(0);
                    }
                }
                break;
            default:
                // Unknown codes return false, so the Handler reports them as not handled.
                handled = false;
                break;
        }
        return handled;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        // Forwarded only on HONEYCOMB and later; earlier releases ignore the call, as onResume
        // does.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            super.onResume();
    }

    /**
     * 是否支持下载文件
     *
     * @param supportDownload true支持，false不支持
     */
    public void setSupportDownload(boolean supportDownload) {
        this.supportDownload = supportDownload;
    }

    /**
     * 对JavascriptInterface进行封装，低版本系统通过WebChromeClient注入
     *
     * @param object
     * @param name
     */
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Nothing is registered while native JS support is off. Below JELLY_BEAN_MR1 only the
        // object's class and name go to the chrome client for injection, not the instance.
        if (this.wvSupportNativeJs) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((HybridWebChromeClient) this.webChromeClient).injectClass(object.getClass(), name);
            } else {
                super.addJavascriptInterface(object, name);
            }
        }
    }

    /**
     * 是否支持js调用android方法
     *
     * @param wvSupportNativeJs true支持，false不支持
     */
    public void supportJavascriptInterface(boolean wvSupportNativeJs) {
        this.wvSupportNativeJs = wvSupportNativeJs;
    }

    @Override
    public void onClick() {
        // Going through reload() means the reloaded flag, loadTime and the reload listener are all
        // updated by a click.
        reload();
    }

    class WVDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            if (CLog.getLogStatus()) {
                CLog.d(TAG, "Download start, url: " + url
                        + " contentDisposition: " + contentDisposition
                        + " mimetype: " + mimetype + " contentLength: " + contentLength);
            }
            // When downloads are disabled, the request is only logged and dropped.
            if (!supportDownload) {
                CLog.w(TAG, "DownloadListener is not support for webview.");
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity,
            // and starting an activity from a non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app can open the URL, a toast is shown instead of letting the exception
                // escape.
                Toast.makeText(context, "对不起，您的设备找不到相应的程序", Toast.LENGTH_LONG).show();
                CLog.e(TAG, "DownloadListener not found activity to open this url.");
            }
        }
    }

    public interface WebViewErrorLevelListener {
        void errorLevel(View loadingView, int level);

        View loadErrorView();
    }

    /**
     * Receives the new vertical scroll offset from onScrollChanged.
     */
    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }

    /**
     * Called after every reload(), including the ones triggered by onClick.
     */
    public interface OnReloadListener {
        public void load();
    }
}
