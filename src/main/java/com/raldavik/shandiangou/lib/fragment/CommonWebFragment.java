/*
 * Hosts a hybrid web view inside a pull-to-refresh frame, with a title bar above it and a thin
 * progress bar. The call order follows the fragment lifecycle. onAttach keeps the activity, and
 * onCreate reads url, htmlContent and referrer from the arguments that instance() fills.
 * createView inflates the layout and title bar, then onActivityCreated runs configWebView and
 * loads either the URL with request headers or the inline HTML. onResume copies stored cookies
 * into the cookie manager and registers a local broadcast receiver, and onPause unregisters it. A
 * main-looper Handler steps the progress bar toward the progress the chrome client reports, and
 * onDestroyView tears the web view down only if configWebView finished.
 */
package com.raldavik.shandiangou.lib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.company.sdk.util.StringUtil;
import com.company.sdk.webview.HybridWebChromeClient;
import com.company.sdk.webview.HybridWebView;
import com.company.sdk.webview.util.NetWork;
import com.raldavik.config.ConfigController;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.shandiangou.apptrace.AppTrace;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.bean.UserEntryV2;
import com.raldavik.shandiangou.lib.nativeview.PullToRefreshController;
import com.raldavik.shandiangou.lib.nativeview.WebViewTitleBar;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.mints.base.TitleBaseFragment;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.util.LocalDisplay;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.MaterialHeader;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.PtrClassicFrameLayout;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.PtrDefaultHandler;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.PtrFrameLayout;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.PtrHandler;
import com.raldavik.shandiangou.lib.toolkit.HeadsGetter;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.webview.BridgeListener;
import com.raldavik.shandiangou.lib.webview.CHybridWebViewClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Map;

public class CommonWebFragment extends TitleBaseFragment {
    /**
     * Created lazily by initJsSharedPreferences; onResume reads its "cookies" entry as one
     * semicolon-separated string.
     */
    protected SharedPreferences mJsSharedPreferences;
    private static final String PARAM_URL = "url";
    private static final String PARAM_HTML_CONTENT = "htmlContent";
    private View contentView;
    /**
     * When this flag is set, the next onResume calls the JavaScript function named by
     * mReloadCallback once and clears the flag.
     */
    private boolean mIsNeedDisplayReload = false;
    private String mReloadCallback = "";
    private CHybridWebViewClient mCHybridWebViewClient;

    private WebViewTitleBar mTitleBar;
    private ProgressBar progressBar;
    private PullToRefreshController pullToRefreshController;

    private WindvaneLoginReceiver windvaneLoginReceiver;


    /**
     * Message codes handled by mHandler: finish the activity, advance the progress bar by one
     * step, hide the progress bar.
     */
    private static final int MSG_ONFINISH = 0x01;
    private static final int MSG_PROGRESS_CHANGE = 0x02;
    private static final int MSG_PROGRESS_GONE = 0x03;

    private static final String MANUFACTURER_SAMSUN = "samsung";
    private Activity mActivity;
    /**
     * The progress animation moves shownProgress up one unit per message until it reaches
     * targetProgress, which the chrome client sets.
     */
    private int targetProgress;
    private int shownProgress;
    private boolean enablePullRefresh = false;
    private boolean isHomepage = false;
    private boolean isTitleBarVisible = false;
    /**
     * Passed to the web view client each time a pull-to-refresh starts.
     */
    private boolean isOnRefresh = true;
    private String url;
    private String referrer;
    private String htmlContent;


    public CommonWebFragment() {
        super();
    }

    /**
     * Needs mActivity, so it must run after onAttach; it builds the preferences only once and
     * always returns true.
     */
    private boolean initJsSharedPreferences() {
        if (mJsSharedPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(
                    mActivity.getApplicationContext());
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initJsSharedPreferences();
        // instance() puts url and referrer here; htmlContent is null unless another caller adds it
        // under PARAM_HTML_CONTENT.
        Bundle b = getArguments();
        // The sync manager instance must exist before onResume calls
        // CookieSyncManager.getInstance().sync().
        CookieSyncManager.createInstance(getActivity()
                .getApplicationContext());
            url = b.getString(PARAM_URL);
            htmlContent = b.getString(PARAM_HTML_CONTENT);
            referrer = b.getString("referrer");
        AppTrace.getInstance().init(mActivity);
        // Initialised here so that the LocalDisplay.dp2px calls in configWebView have display
        // metrics to work with.
        LocalDisplay.init(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-shot callback, e.g. mReloadCallback "refresh" loads "javascript:refresh('')".
        if (mIsNeedDisplayReload) {
            mIsNeedDisplayReload = false;
            webView.loadUrl("javascript:" + mReloadCallback + "('')");
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Splitting "a=1;b=2" gives two setCookie calls on the HTTPS prefix; an empty stored value
        // gives a single empty string.
        String[] cooks = mJsSharedPreferences.getString("cookies", "").split(";");
        cookieManager.setAcceptCookie(true);
        for (int i = 0; i < cooks.length; i++) {
            cookieManager.setCookie(UrlProvider.getHttpsUrlPrefix(), cooks[i]);
        }
        CookieSyncManager.getInstance().sync();
        // Paired with unregisterReceiver in onPause, so the receiver is registered only while the
        // fragment is resumed.
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the title bar's visibility at pause time; stays unchanged if the title bar was
        // never inflated.
        if (mTitleBar != null) {
            if (mTitleBar.getVisibility() == View.VISIBLE) {
                isTitleBarVisible = true;
            } else {
                isTitleBarVisible = false;
            }
        }
        unregisterReceiver();
    }

    class WindvaneLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Creates the receiver and the LocalBroadcastManager lazily, so repeated onResume calls reuse
     * the same objects.
     */
    private void registerReceiver() {
        if (windvaneLoginReceiver == null) {
            windvaneLoginReceiver = new WindvaneLoginReceiver();
        }
        IntentFilter filter = new IntentFilter();
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager
                    .getInstance(getActivity().getApplicationContext());
        }
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.registerReceiver(windvaneLoginReceiver,
                    filter);
        }
    }

    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * If nothing was ever registered, either field is null and the call does nothing.
     */
    private void unregisterReceiver() {
        if (windvaneLoginReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(windvaneLoginReceiver);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params in the root XML are not applied against
        // the container.
        contentView = inflater.inflate(R.layout.common_webview_layout, null);
        mTitleBar = (WebViewTitleBar) contentView
                .findViewById(R.id.common_title_bar);
        mTitleBar.setTitleOnClickListener(new WebViewTitleBar.OnClick() {
            @Override
            public void onLeftBackDefaultClick() {
                if (mActivity != null) {
                    mActivity.onBackPressed();
                }
            }

            @Override
            public void onLoadJsClick(String callback) {
                loadJsFunction(callback);
            }

        });
        // The default back layout is installed only when the host is a WindVaneActivity.
        if (mActivity != null && mActivity instanceof WindVaneActivity) {
            mTitleBar.initDefaultLeftLayout();
        }
        // url must be non-null here; "fullscreen=true" anywhere in it, query or not, hides the
        // title bar.
        if (url.contains("fullscreen=true")) {
            mTitleBar.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // webView, the progress bar and the refresh frame are created in configWebView, so it must
        // run before any load below.
        configWebView();
        if (!StringUtil.isEmpty(url)) {
            // Subclass hook: returning true finishes the host activity and skips loading; the base
            // version always returns false.
            if (onLoadUrl(url)) {
                mActivity.finish();
                return;
            }
            // The user agent is set before loadUrl so the first request already carries it.
            WebSettings settings = webView.getSettings();
            settings.setUserAgentString(DeviceInfo.getInstance().getUserAgent());
            Map<String,String> header = HeadsGetter.getInstance(getActivity()).getHeaders(url);
            // The trace referrer is the URL the web view currently shows, or the referrer argument
            // when getUrl() is null.
            String s = null;
            if(webView.getUrl() != null){
                s = webView.getUrl();
            }else{
                s = referrer;
            }
            webView.loadUrl(url,header);
            AppTraceTool.clickAppendRef(url,s);
        } else {
            // No URL: the HTML is rendered with a null base URL, so relative links in it have no
            // origin to resolve against.
            webView.getWvUIModel().hideNaviBar();
            webView.loadDataWithBaseURL(null, htmlContent, "text/html",
                    "utf-8", null);
        }
    }

    /**
     * Bound to the main looper, so progress updates touch views on the UI thread whichever thread
     * posts them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONFINISH:
                    getActivity().finish();
                    break;
                case MSG_PROGRESS_CHANGE:
                    // Each step adds 1 and reposts itself 20 ms later while below target, e.g. 0
                    // to 30 takes 30 steps, about 600 ms.
                    shownProgress = shownProgress + 1;
                    if (null != progressBar) {
                        if (shownProgress < 100) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(shownProgress);
                    }
                    if (shownProgress < targetProgress) {
                        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_CHANGE,
                                20);
                    }
                    // Reaching exactly 100 drops any queued steps and hides the bar 600 ms later
                    // through MSG_PROGRESS_GONE.
                    if (shownProgress == 100) {
                        if (mHandler.hasMessages(MSG_PROGRESS_CHANGE)) {
                            mHandler.removeMessages(MSG_PROGRESS_CHANGE);
                        }
                        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_GONE, 600);
                    }
                    break;
                case MSG_PROGRESS_GONE:
                    progressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the bridge listener, the web view, the pull-to-refresh frame and header, and the
     * chrome client, then sets isInited last so teardown runs only after a full setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {

        mCHybridWebViewClient = new CHybridWebViewClient(mActivity);
        // Bridge callbacks may arrive off the UI thread, so each one posts to runOnUiThread and is
        // dropped once the fragment has no activity.
        mCHybridWebViewClient.setBridgeListener(new BridgeListener() {
            @Override
            public void setLeftTitleBar(final UserEntryV2.TitleRightBean bean) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mTitleBar != null) {
                                mTitleBar.setLeftLayoutView(bean);
                            }
                        }
                    });
                }
            }

            @Override
            public void setMiddleTitleBar(final UserEntryV2.TitleRightBean bean) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mTitleBar != null) {
                                mTitleBar.setTitlebarMiddleEvent(bean);
                            }
                        }
                    });
                }
            }

            @Override
            public void setRightTitleBar(final List<UserEntryV2.TitleRightBean> beans) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mTitleBar != null) {
                                mTitleBar.setRightLayoutView(beans);
                            }
                        }
                    });
                }
            }
        });
        // Stored here and applied later through mPtrFrame.setEnabled; isHomepage is false for the
        // rest of this call, so the configured background-colour branch below does not run during
        // it.
        setEnablePullRefresh(true);
        setIsHomepage(false);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar_category);
        progressBar.setMax(100);
        // Until this runs, getWebView returns null and loadJsFunction cannot be used.
        webView = new HybridWebView(mActivity);

        final String manufacturer = DeviceInfo.getInstance().getManufacturer();
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase(MANUFACTURER_SAMSUN)) {
        }
        // Registered before the web view is attached, so load errors are handled from the first
        // request.
        setupErrorListener();
        mPtrFrame = (PtrClassicFrameLayout) contentView.findViewById(R.id.category_webview);
        RelativeLayout layout = (RelativeLayout) mPtrFrame.findViewById(R.id.parent_for_webview);
        // The web view fills parent_for_webview, which sits inside the refresh frame, so pulling
        // down moves the whole page.
        layout.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The same controller is given to the web view client, linking page loads with the refresh
        // frame.
        pullToRefreshController = new PullToRefreshController(webView, mPtrFrame);
        mCHybridWebViewClient.setPullToRefreshController(pullToRefreshController);

        if (webView != null) {
            webView.supportJavascriptInterface(true);
        }
        webView.getWvUIModel().hideNaviBar();
        webView.setOnScrollListener(new HybridWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
            }
        });

        webView.setWebViewClient(mCHybridWebViewClient);
        webView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport is on and overview mode is off, from the fields isUseWideViewPort and
        // isLoadWithOverviewMode.
        webView.getSettings().setUseWideViewPort(isUseWideViewPort);
        webView.getSettings().setLoadWithOverviewMode(
                isLoadWithOverviewMode);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // LOAD_NO_CACHE makes every load fetch from the network rather than the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        MaterialHeader header = new MaterialHeader(getContext(), mActivity);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, LocalDisplay.dp2px(15), 0, LocalDisplay.dp2px(10));
        header.setPtrFrameLayout(mPtrFrame, null);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, LocalDisplay.dp2px(15), 0, LocalDisplay.dp2px(10));
        header.setPtrFrameLayout(mPtrFrame, null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the web view's inner view instead of the frame's content view, so a pull
                // starts only when the page itself can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, webView.getView(), header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The client is told about the refresh before the controller starts it, so the
                // next load is seen as a refresh.
                isOnRefresh = true;
                mCHybridWebViewClient.setIsOnRefresh(isOnRefresh);
                pullToRefreshController.pullRefreshStart();

            }
        });
        // Pull resistance 1.7; a refresh triggers once the pull passes 1.2 times the header
        // height; closing animations take 800 and 600 ms.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(800);
        mPtrFrame.setDurationToCloseHeader(600);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        // With pull-to-refresh off, the refresh starts on release rather than as soon as the
        // threshold is crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setEnabled(enablePullRefresh);

        ConfigJsonInfo mConfigJsonInfo = ConfigController.getInstance(
                getActivity().getApplicationContext()).getConfig();
        if (mConfigJsonInfo != null) {
            String color_ptrTemp = mConfigJsonInfo.getPullRefreshBgColor();
            // convert a "0xRRGGBB" style value into "#RRGGBB"
            if (!TextUtils.isEmpty(color_ptrTemp)
                    && color_ptrTemp.contains("0x")) {
                // Example: "0xFF6600" gives index 2 and "#FF6600"; any text before "0x" is
                // dropped.
                StringBuilder sb = new StringBuilder().append("#");
                int index = color_ptrTemp.indexOf("0x")
                        + "0x".length();
                sb.append(color_ptrTemp.substring(index));
                color_ptrTemp = sb.toString();
            }
            if (!TextUtils.isEmpty(color_ptrTemp) && isHomepage) {

                // Color.parseColor throws IllegalArgumentException if the converted string is not
                // a valid colour.
                int color_ptr = Color.parseColor(color_ptrTemp);
                mPtrFrame.setBackgroundColor(color_ptr);
            }
        }
        HybridWebChromeClient webChromeClient = new HybridWebChromeClient(mActivity) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that look like URLs are ignored, so the bar keeps its previous title.
                if (null != title && !StringUtil.isUrl(title)
                        && !title.startsWith("http")) {
                    // The named error-page title is swapped for the app's own prompt text.
                    if (title.equals("找不到网页")) {
                        mTitleBar.setTitleText("闪电购提示");
                    } else {
                        mTitleBar.setTitleText(title);
                    }
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A new load starting after one that reached 100 resets shownProgress, so the bar
                // starts again from 0.
                if (newProgress < 100 && shownProgress >= 100) {
                    shownProgress = 0;
                }
                // Below 30 the bar heads for 30 right away; from 30 up it heads for the real value
                // after 500 ms, e.g. 80 targets 80.
                if (newProgress < 30) {
                    targetProgress = 30;
                    mHandler.sendEmptyMessage(MSG_PROGRESS_CHANGE);
                }
                if (newProgress >= 30) {
                    targetProgress = newProgress;
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_CHANGE, 500);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(webChromeClient);

        // With no network at setup, message code 402 is sent to the web view before any load.
        if (!NetWork.isAvailable(mActivity)) {
            webView.onMessage(402, null);
        }
        isInited = true;
    }

    private void setupErrorListener() {
        // Level 0 shows the error image and the first two error texts and hides the connecting
        // text; level 1 shows only the third error text.
        webView.setWebViewErrorLevelListener(new HybridWebView.WebViewErrorLevelListener() {

            @Override
            public View loadErrorView() {
                return initErrorView();
            }

            @Override
            public void errorLevel(View view, int level) {
                if (level == 0) {
                    view.findViewById(R.id.img_error).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.text_connection).setVisibility(View.GONE);
                    view.findViewById(R.id.text_error1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.text_error2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.text_error3).setVisibility(View.GONE);
                } else if (level == 1) {
                    view.findViewById(R.id.text_error1).setVisibility(View.GONE);
                    view.findViewById(R.id.text_error2).setVisibility(View.GONE);
                    view.findViewById(R.id.text_error3).setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Builds the error page: the tips button swaps the main pane for the solve-tips pane, the
     * error button swaps back, and the waiting button shows the connecting text and reloads.
     */
    private View initErrorView() {
        final View errorView = View.inflate(mActivity, R.layout.state_network_error, null);
        //设置去处理 界面
        final View error_gou_view = errorView.findViewById(R.id.error_gou_view);
        final View error_tips_view = errorView.findViewById(R.id.state_network_error_solve_tips_view);
        final Button btn_tips = (Button) errorView.findViewById(R.id.id_iv_left);
        Button btn_waiting = (Button) errorView.findViewById(R.id.id_iv_right);
        btn_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_gou_view.setVisibility(View.GONE);
                error_tips_view.setVisibility(View.VISIBLE);
            }
        });
        Button btn_error = (Button) errorView.findViewById(R.id.id_to_error);
        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_gou_view.setVisibility(View.VISIBLE);
                error_tips_view.setVisibility(View.GONE);
            }
        });
        btn_waiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each view is looked up again and checked for null, since the inflated layout may
                // not contain it.
                if (errorView.findViewById(R.id.img_error) != null) {
                    errorView.findViewById(R.id.img_error).setVisibility(View.GONE);
                }
                if (errorView.findViewById(R.id.text_connection) != null) {
                    errorView.findViewById(R.id.text_connection).setVisibility(View.VISIBLE);
                }
                // Reloads the failed page; a further error goes back through errorLevel with the
                // current view.
                webView.reload();
            }
        });
        return errorView;
    }

    private PtrClassicFrameLayout mPtrFrame;
    private boolean isInited;
    private HybridWebView webView;
    private boolean isUseWideViewPort = true;
    private boolean isLoadWithOverviewMode = false;

    protected boolean onLoadUrl(String url) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // Stops any load first, so no callback reaches views that are about to be removed.
        if (webView != null) {
            webView.stopLoading();
        }
        // Runs only after configWebView has set up mPtrFrame and webView; the web view is detached
        // from its parent before destroy(), and the field is cleared so later calls see null.
        if (isInited) {
            RelativeLayout layout = (RelativeLayout) mPtrFrame.findViewById(R.id.parent_for_webview);
            layout.removeView(webView);
            mPtrFrame.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroyView();
    }

    public void refreshWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

	/**
	 * Leaves htmlContent unset, so url must be non-null, or createView's url.contains call throws.
	 */
	public static CommonWebFragment instance(String url, String referrer) {
		CommonWebFragment categoryFragment = new CommonWebFragment();
		Bundle b = new Bundle();
		b.putString(PARAM_URL, url);
        b.putString("referrer",referrer);
		categoryFragment.setArguments(b);
		return categoryFragment;
	}

    private void setEnablePullRefresh(Boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    public PullToRefreshController getPullToRefreshController() {
        return pullToRefreshController;
    }

    public WebViewTitleBar getTitleBar() {
        return mTitleBar;
    }

    public HybridWebView getWebView() {
        return webView;
    }

    /**
     * Sends message code 400 with isShowLoading=true; hideLoading sends 401. Both do nothing once
     * webView is null.
     */
    public void showLoading() {
        Bundle data = new Bundle();
        data.putBoolean("isShowLoading", true);
        if (webView != null) {
            webView.onMessage(400, data);
        }
    }

    public void hideLoading() {
        if (webView != null) {
            webView.onMessage(401, null);
        }
    }

    public void setIsHomepage(boolean isHomepage) {
        this.isHomepage = isHomepage;
    }


    /**
     * Calls the named global JavaScript function with '' as its argument, e.g. "cb" loads
     * "javascript:cb('')"; webView must be non-null, i.e. between configWebView and onDestroyView.
     */
    public void loadJsFunction(final String fun) {
        webView.loadUrl("javascript:" + fun + "('')");
    }

}
