/*
 * Web view client for a HybridWebView that sends page URLs through the app's bridge action
 * processors before normal loading. Each intercepted request is decoded and parsed into an action
 * and params for the synchronous processor, whose text result can answer the request directly.
 * Otherwise request/get? and request/post? URLs become native network requests whose bodies stream
 * back through a RequestInputStream, and only inner URLs are fetched this way. Navigations go
 * through the asynchronous processor and a few host rules before they are traced and handled by
 * default. When a page finishes, a pending pull-to-refresh ends and the host activity's loading
 * view is hidden; the refresh controller must be set before the first page finishes, because
 * isOnRefresh starts true.
 */
package com.raldavik.shandiangou.lib.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.company.sdk.util.StringUtil;
import com.company.sdk.util.URLUtil;
import com.company.sdk.webview.HybridWebView;
import com.raldavik.cache.base.UrlHelper;
import com.raldavik.customnetwork.req.CustomResRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.nativeview.PullToRefreshController;
import com.raldavik.shandiangou.lib.safejsinterface.FormdataOperation;
import com.raldavik.shandiangou.lib.toolkit.ActionProcessResult;
import com.raldavik.shandiangou.lib.toolkit.ActionProcessResult_sync;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.toolkit.NonstandardUriBuilder;
import com.raldavik.shandiangou.lib.toolkit.WebViewActionProcesser;
import com.raldavik.shandiangou.lib.toolkit.WebViewActionProcesser_sync;
import com.raldavik.shandiangou.lib.utils.RequestInputStream;
import com.raldavik.webviewcachesdk.webview.RaldavikWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CHybridWebViewClient extends RaldavikWebViewClient {

    /**
     * Supplies pullRefreshFinish(), which onPageFinished calls while isOnRefresh is true.
     */
    private PullToRefreshController pullToRefreshController;
    /**
     * Starts true, so the first finished page ends the refresh; it is cleared after that and only
     * set again through setIsOnRefresh.
     */
    private boolean isOnRefresh = true;
    /**
     * Context given at construction; used for network requests, toasts, the asynchronous action
     * processor and the WindVaneActivity loading check.
     */
    private Context ctx;
    /**
     * Handed to every synchronous action processor; it is null there until setBridgeListener is
     * called.
     */
    private BridgeListener mBridgeListener;
    /**
     * Message 0 flushes cookies through CookieSyncManager; the URL-only intercept sends it three
     * seconds after a login.do URL. A Handler created without a looper binds to the looper of the
     * thread that builds this client.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CookieSyncManager.getInstance().sync();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public CHybridWebViewClient(final Context context) {
        super(context);
        ctx = context;
    }

    public void setBridgeListener(BridgeListener l) {
        mBridgeListener = l;
    }

    /**
     * Set true before a refresh-driven reload so the next onPageFinished calls pullRefreshFinish.
     */
    public void setIsOnRefresh(boolean isOnRefresh) {
        this.isOnRefresh = isOnRefresh;
    }

    public void setPullToRefreshController(PullToRefreshController pullToRefreshController) {
        this.pullToRefreshController = pullToRefreshController;
    }

    /**
     * Stores the starting page's host in the inherited mHost field; a string java.net.URL cannot
     * parse, e.g. about:blank, is stored whole instead.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        URL pageURL;
        try {
            pageURL = new URL(url);
            mHost = pageURL.getHost();
        } catch (MalformedURLException e) {
            mHost = url;
        }
    }

    /**
     * Every SSL error cancels the load, whatever the error type.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Handles the request-object callback: it decodes the URL and lets the synchronous processor
     * answer it, then proxies request/get? and request/post? URLs through the app's network stack;
     * anything else, and any view that is not a HybridWebView, goes to the superclass.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
        WebResourceResponse webResponse;
        if (view instanceof HybridWebView) {
            HybridWebView webView = (HybridWebView) view;
            String url = request.getUrl().toString();
            String url_decoded = URLUtil.decodeUrl(url);
            NonstandardUriBuilder uriBuilder = new NonstandardUriBuilder(url_decoded);
            String action = uriBuilder.getAction();
            Map<String, Object> params = uriBuilder.getParams();
            // A fresh processor is built for each request, carrying the bridge listener so title
            // bar actions can reach the host.
            WebViewActionProcesser_sync actionProcesser =
                    new WebViewActionProcesser_sync(mContext, webView, action, params);
            actionProcesser.setBridgeListener(mBridgeListener);
            ActionProcessResult_sync result = actionProcesser.process();
            // A successful non-empty result becomes the response body, e.g. a processor result of
            // {"ok":1} is returned as those UTF-8 bytes through getWebResourceResponseFromString.
            if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getResult())) {
                return getWebResourceResponseFromString(result.getResult());
            }
            // A failed result is passed through only when its text is exactly "false"; other
            // failures and empty results fall through to the network rules below.
            if (result != null && !result.isSuccess() && !TextUtils.isEmpty(result.getResult()) && result.getResult().equals("false")) {
                String result_error = "false";
                return getWebResourceResponseFromString(result_error);
            }


//			网络请求控制
            if (url.indexOf("request/get?") != -1) {
                String Url = url.substring(url.indexOf("request/get?") + "request/get?".length(), url.length());
                String[] queries = Url.split("&");
                String baseurl = queries[0].substring(queries[0].indexOf("baseurl=") + "baseurl=".length(), queries[0].length());
                Url = URLUtil.decodeUrl(baseurl);
                // Percent-encodes each CJK ideograph in U+4E00 to U+9FA5 as UTF-8 by splicing the
                // encoding over the first occurrence of that character, e.g. 中 becomes %E4%B8%AD;
                // all other characters stay as they are.
                for (int i = 0; i < Url.length(); i++) {
                    char ch = Url.charAt(i);
                    int codePoint = ch;
                    if (codePoint >= 0x4E00 && codePoint <= 0x9FA5) {
                        String encodedChar = null;
                        try {
                            encodedChar = java.net.URLEncoder.encode(String.valueOf(ch), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String chStr = String.valueOf(ch);
                        String pre = Url.substring(0, Url.indexOf(chStr));
                        String post = Url.substring(Url.indexOf(chStr) + chStr.length(), Url.length());
                        Url = pre + encodedChar + post;
                    }
                }

                // 只替页面请求本应用自己域名下的地址
                if (!StringUtil.isInnerUrl(Url)) {
                    // A non-inner target gets an empty response here rather than reaching the
                    // superclass, so nothing is fetched for it.
                    return new WebResourceResponse(null, null, null);
                }
                // The response goes back at once with this stream as its data; the queued request
                // later fills the stream with the response bytes on success, or sets it to null on
                // error.
                final RequestInputStream requestInputStream = new RequestInputStream();
                // The MIME type is taken from the target URL; the encoding is fixed at utf-8.
                webResponse = new WebResourceResponse(UrlHelper.getMimeType(Url), "utf-8", requestInputStream);
                CustomResRequest req = new CustomResRequest(ctx, 0, Url,
                        new NetworkResponseListener<ByteArrayResponseInfo>() {
                            @Override
                            public void onResponse(ByteArrayResponseInfo response) {
                                if (response != null) {
                                    InputStream is = new ByteArrayInputStream(
                                            response.getData());
                                    requestInputStream.setInputStream(is);
                                }
                            }

                            @Override
                            public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                                // On failure the stream is set to null and a short network-failure
                                // toast is shown on ctx.
                                requestInputStream.setInputStream(null);
                                Toast.makeText(ctx, "网络发生故障...",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                // Queuing does not wait for the request, so this method returns before any bytes
                // arrive.
                NetworkController.getInstance().addToRequestQueue(ctx.getApplicationContext(), req);
                return webResponse;
            } else if (url.indexOf("request/post?") != -1) {
                String Url = URLUtil.decodeUrl(url.substring(url.indexOf("request/post?") + "request/post?".length(), url.length()));
                for (int i = 0; i < Url.length(); i++) {
                    char ch = Url.charAt(i);
                    int codePoint = ch;
                    if (codePoint >= 0x4E00 && codePoint <= 0x9FA5) {
                        String encodedChar = null;
                        try {
                            encodedChar = java.net.URLEncoder.encode(String.valueOf(ch), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String chStr = String.valueOf(ch);
                        String pre = Url.substring(0, Url.indexOf(chStr));
                        String post = Url.substring(Url.indexOf(chStr) + chStr.length(), Url.length());
                        Url = pre + encodedChar + post;
                    }
                }
                String flag = null;
                // The baseurl entry replaces Url with the target address, and formdata_flag names
                // the form body to send; without formdata_flag, flag stays null.
                JSONObject ja = JSONObject.parseObject(Url);
                Iterator<Map.Entry<String, Object>> iterator = ja.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    if (next.getKey().equals("formdata_flag")) {
                        flag = next.getValue().toString();
                    } else if (next.getKey().equals("baseurl")) {
                        Url = next.getValue().toString();
                    }
                }
                // The form body is looked up by flag in FormdataOperation; an empty or missing
                // body yields no fields.
                String formData = FormdataOperation.get(flag);
                Map<String, String> formDatas = new HashMap<String, String>();
                String[] datas = TextUtils.isEmpty(formData) ? new String[0] : formData.split("&");

                // Builds the field map, e.g. name=tom&age= gives name to tom and age to an empty
                // string; a repeated key keeps its last value.
                for (int i = 0; i < datas.length; i++) {
                    String[] pair = datas[i].split("=");
                    formDatas.put(pair[0], pair.length > 1 ? pair[1] : "");
                }

                // 只替页面请求本应用自己域名下的地址
                if (!StringUtil.isInnerUrl(Url)) {
                    return new WebResourceResponse(null, null, null);
                }
                final RequestInputStream requestInputStream = new RequestInputStream();
                webResponse = new WebResourceResponse(UrlHelper.getMimeType(Url), "utf-8",
                        requestInputStream);
                CustomResRequest req = new CustomResRequest(ctx, 1, Url,
                        new NetworkResponseListener<ByteArrayResponseInfo>() {
                            @Override
                            public void onResponse(ByteArrayResponseInfo response) {
                                if (response != null) {
                                    InputStream is = new ByteArrayInputStream(
                                            response.getData());
                                    requestInputStream.setInputStream(is);
                                }
                            }

                            @Override
                            public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                                requestInputStream.setInputStream(null);
                                Toast.makeText(ctx, "网络发生故障...",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                // Form fields are attached as POST data before the request is queued.
                req.setPostData(formDatas);
                NetworkController.getInstance().addToRequestQueue(ctx.getApplicationContext(), req);
                return webResponse;
            }
        }

        // Reached for views that are not HybridWebViews and for URLs that none of the rules above
        // answered.
        webResponse = super.shouldInterceptRequest(view, request);
        return webResponse;
    }

    /**
     * URL-only variant of the intercept: it runs the same synchronous processing and proxy rules
     * as the request overload, and also schedules a cookie sync for login URLs.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResponse;
        if (view instanceof HybridWebView) {
            HybridWebView webView = (HybridWebView) view;
            String url_decoded = URLUtil.decodeUrl(url);
            NonstandardUriBuilder uriBuilder = new NonstandardUriBuilder(url_decoded);
            String action = uriBuilder.getAction();
            Map<String, Object> params = uriBuilder.getParams();

            WebViewActionProcesser_sync actionProcesser =
                    new WebViewActionProcesser_sync(mContext, webView, action, params);
            actionProcesser.setBridgeListener(mBridgeListener);
            ActionProcessResult_sync result = actionProcesser.process();
            if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getResult())) {
                return getWebResourceResponseFromString(result.getResult());
            }
            if (result != null && !result.isSuccess() && !TextUtils.isEmpty(result.getResult()) && result.getResult().equals("false")) {
                String result_error = "false";
                return getWebResourceResponseFromString(result_error);
            }
            // Each URL containing login.do queues another message 0, so CookieSyncManager syncs
            // three seconds later.
            if (url.contains("login.do")) {
                mHandler.sendEmptyMessageDelayed(0, 3 * 1000);
            }

//			网络请求控制
            if (url.indexOf("request/get?") != -1) {
                // Same GET handling as the request overload: the baseurl comes from the first
                // parameter, is decoded, and has its CJK characters encoded.
                String Url = url.substring(url.indexOf("request/get?") + "request/get?".length(), url.length());
                String[] queries = Url.split("&");
                String baseurl = queries[0].substring(queries[0].indexOf("baseurl=") + "baseurl=".length(), queries[0].length());
                Url = URLUtil.decodeUrl(baseurl);
                for (int i = 0; i < Url.length(); i++) {
                    char ch = Url.charAt(i);
                    int codePoint = ch;
                    if (codePoint >= 0x4E00 && codePoint <= 0x9FA5) {
                        String encodedChar = null;
                        try {
                            encodedChar = java.net.URLEncoder.encode(String.valueOf(ch), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String chStr = String.valueOf(ch);
                        String pre = Url.substring(0, Url.indexOf(chStr));
                        String post = Url.substring(Url.indexOf(chStr) + chStr.length(), Url.length());
                        Url = pre + encodedChar + post;
                    }
                }

                // 只替页面请求本应用自己域名下的地址
                if (!StringUtil.isInnerUrl(Url)) {
                    return new WebResourceResponse(null, null, null);
                }
                final RequestInputStream requestInputStream = new RequestInputStream();
                webResponse = new WebResourceResponse(UrlHelper.getMimeType(Url), "utf-8", requestInputStream);
                CustomResRequest req = new CustomResRequest(ctx, 0, Url,
                        new NetworkResponseListener<ByteArrayResponseInfo>() {
                            @Override
                            public void onResponse(ByteArrayResponseInfo response) {
                                if (response != null) {
                                    InputStream is = new ByteArrayInputStream(
                                            response.getData());
                                    requestInputStream.setInputStream(is);
                                }
                            }

                            @Override
                            public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                                requestInputStream.setInputStream(null);
                                Toast.makeText(ctx, "网络发生故障...",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                NetworkController.getInstance().addToRequestQueue(ctx.getApplicationContext(), req);
                return webResponse;
            } else if (url.indexOf("request/post?") != -1) {
                // Same POST handling as the request overload: a JSON payload carrying baseurl and
                // formdata_flag, with the form body looked up by flag.
                String Url = URLUtil.decodeUrl(url.substring(url.indexOf("request/post?") + "request/post?".length(), url.length()));
                for (int i = 0; i < Url.length(); i++) {
                    char ch = Url.charAt(i);
                    int codePoint = ch;
                    if (codePoint >= 0x4E00 && codePoint <= 0x9FA5) {
                        String encodedChar = null;
                        try {
                            encodedChar = java.net.URLEncoder.encode(String.valueOf(ch), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String chStr = String.valueOf(ch);
                        String pre = Url.substring(0, Url.indexOf(chStr));
                        String post = Url.substring(Url.indexOf(chStr) + chStr.length(), Url.length());
                        Url = pre + encodedChar + post;
                    }
                }
                String flag = null;
                JSONObject ja = JSONObject.parseObject(Url);
                Iterator<Map.Entry<String, Object>> iterator = ja.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    if (next.getKey().equals("formdata_flag")) {
                        flag = next.getValue().toString();
                    } else if (next.getKey().equals("baseurl")) {
                        Url = next.getValue().toString();
                    }
                }
                String formData = FormdataOperation.get(flag);
                Map<String, String> formDatas = new HashMap<String, String>();
                String[] datas = TextUtils.isEmpty(formData) ? new String[0] : formData.split("&");

                for (int i = 0; i < datas.length; i++) {
                    String[] pair = datas[i].split("=");
                    formDatas.put(pair[0], pair.length > 1 ? pair[1] : "");
                }

                // 只替页面请求本应用自己域名下的地址
                if (!StringUtil.isInnerUrl(Url)) {
                    return new WebResourceResponse(null, null, null);
                }
                final RequestInputStream requestInputStream = new RequestInputStream();
                webResponse = new WebResourceResponse(UrlHelper.getMimeType(Url), "utf-8", requestInputStream);
                CustomResRequest req = new CustomResRequest(ctx, 1, Url,
                        new NetworkResponseListener<ByteArrayResponseInfo>() {
                            @Override
                            public void onResponse(ByteArrayResponseInfo response) {
                                if (response != null) {
                                    InputStream is = new ByteArrayInputStream(
                                            response.getData());
                                    requestInputStream.setInputStream(is);
                                }
                            }

                            @Override
                            public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                                requestInputStream.setInputStream(null);
                                Toast.makeText(ctx, "网络发生故障...",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                req.setPostData(formDatas);
                NetworkController.getInstance().addToRequestQueue(ctx.getApplicationContext(), req);
                return webResponse;
            }
        }
        // Views that are not HybridWebViews, and URLs not answered above, go to the superclass.
        webResponse = super.shouldInterceptRequest(view, url);
        return webResponse;
    }

    /**
     * Decides whether a navigation is handled in-app. The decoded URL goes through the
     * asynchronous action processor first, and a successful result that does not ask to continue
     * consumes the navigation. Next come same-URL reloads and the host rules; any navigation left
     * after that is traced and passed to the superclass in its original, undecoded form.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url_original) {
        String url = url_original;
        if (view instanceof HybridWebView) {
            HybridWebView webView = (HybridWebView) view;
            url = URLUtil.decodeUrl(url);
            NonstandardUriBuilder uriBuilder = new NonstandardUriBuilder(url);
            String action = uriBuilder.getAction();
            Map<String, Object> params = uriBuilder.getParams();
            WebViewActionProcesser actionProcesser = new WebViewActionProcesser(ctx, webView, action, params);
            ActionProcessResult result = actionProcesser.process();
            if (result != null && result.isSuccess() && !result.isContinue()) {
                return true;
            }

            // Navigating to the page already shown reloads it and consumes the navigation; the
            // decoded URL is what gets compared.
            if (TextUtils.equals(view.getUrl(), url)) {
                view.reload();
                return true;
            }

            // The user agent from DeviceInfo is applied again on every navigation that reaches
            // this point.
            final WebSettings settings = webView.getSettings();
            settings.setUserAgentString(DeviceInfo.getInstance().getUserAgent());
            // A URL that contains github.com anywhere as a substring opens outside the WebView
            // through an ACTION_VIEW intent.
            if (url.contains("github.com")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mContext.startActivity(intent);
                return true;
            } else if (url.contains("android.googlesource.com")) {
                // The toast is posted to the view so it shows on the UI thread, and the navigation
                // is consumed.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "访问被墙了哦！", Toast.LENGTH_LONG).show();
                    }
                });
                return true;

            } else if (url.contains("page=new-app-page")) {
                // Opens the URL in a new page for a result, passing the current page URL; this
                // WebView stays where it is.
                NewPageGenerator.startNewPageForResult(mContext, url, false, view.getUrl(), 4);
                return true;
            }
        }

        // Navigations not consumed above are traced with the decoded target and the current page
        // URL, while the superclass gets the original URL.
        AppTraceTool.clickAppendRef(url, view.getUrl());
        return super.shouldOverrideUrlLoading(view, url_original);
    }


    /**
     * Acts only for a HybridWebView: it ends a pending pull-to-refresh once and hides the loading
     * view when the context is a WindVaneActivity.
     */
    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (view instanceof HybridWebView) {

            if (isOnRefresh) {
                // Needs setPullToRefreshController to have been called while isOnRefresh is true;
                // clearing the flag stops later page loads from finishing the refresh again.
                pullToRefreshController.pullRefreshFinish();
                isOnRefresh = false;
            }

            if (ctx != null && ((ctx instanceof WindVaneActivity))) {
                WindVaneActivity containerhost = (WindVaneActivity) ctx;
                containerhost.hideLoading();
            }
        }
    }

    /**
     * Wraps the text as a UTF-8 byte stream; every Java platform supports UTF-8, so the catch
     * branch does not leave the stream null in practice.
     */
    private WebResourceResponse getWebResourceResponseFromString(String response) {
        String text = new String(response);
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getUtf8EncodedWebResourceResponse(inputStream);

    }

    /**
     * Every string response is labelled text/css with UTF-8 encoding, whatever its content.
     */
    private WebResourceResponse getUtf8EncodedWebResourceResponse(InputStream data) {
        return new WebResourceResponse("text/css", "UTF-8", data);
    }

}
