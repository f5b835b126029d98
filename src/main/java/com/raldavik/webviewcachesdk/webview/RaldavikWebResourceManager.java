/*
 * Supplies WebView resource responses for urls, from the web cache when an entry exists and
 * otherwise from the network. A cache hit is wrapped at once with the entry's bytes and a charset
 * parsed from its stored headers. On a miss, a response around a WebResInputStream is returned
 * immediately, and the network callback fills that stream later. A successful body is then saved
 * on a worker thread if the cache controller wants that url. postParams set on the singleton apply
 * to every later network request.
 */
package com.raldavik.webviewcachesdk.webview;

import android.content.Context;

import com.raldavik.cache.base.WCache;
import com.raldavik.cornerstone.concurrent.Workshop;
import com.raldavik.cache.base.UrlHelper;
import com.raldavik.customnetwork.req.CustomResRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.network.toolbox.RaldavikHttpHeaderParser;
import com.raldavik.network.util.HeaderPaserUtil;
import com.raldavik.webcache.WebCacheController;
import com.raldavik.webviewcachesdk.Globals;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class RaldavikWebResourceManager {

    /**
     * Shared by every request made through the singleton and kept until replaced; null means no
     * post data is attached.
     */
    private Map<String, String> postParams;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        static final RaldavikWebResourceManager INSTANCE = new RaldavikWebResourceManager();
    }

    public static RaldavikWebResourceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setPostParams(Map<String, String> postParams) {
        this.postParams = postParams;
    }

    public WebResourceResponse getWebResourceResponse(String reqUrl) {
        Context context = Globals.getGlobalContext();

        WCache.Entry mEntry = WebCacheController.getInstance(context).getWebCacheEntry(reqUrl);

        WebResourceResponse wrs = null;
        if (mEntry != null) {
            // The MIME type comes from the url, and only the charset is taken from the cached
            // headers.
            String charset = RaldavikHttpHeaderParser.parseCharset(mEntry.responseHeaders);

            wrs = new WebResourceResponse(UrlHelper.getMimeType(reqUrl), charset, new ByteArrayInputStream(mEntry.data));

        } else {
            wrs = getWebResourceResponseFromNetwork(reqUrl);
        }
        return wrs;
    }

    private WebResourceResponse getWebResourceResponseFromNetwork(final String reqUrl) {

        // Any existing entry for this url is dropped before refetching, so the cache holds nothing
        // for it unless the fresh body is saved below.
        WebCacheController.getInstance(Globals.getGlobalContext()).remove(reqUrl);

        // The stream goes to the WebView before any data arrives; it gets its content only when a
        // callback calls setInputStream.
        final WebResInputStream cris = new WebResInputStream(reqUrl);
        // The encoding starts as utf-8 and is replaced from the response headers when they are
        // present.
        final WebResourceResponse wrs = new WebResourceResponse(UrlHelper.getMimeType(reqUrl), "utf-8", cris);

        CustomResRequest req = new CustomResRequest<ByteArrayResponseInfo>(Globals.getGlobalContext(), 0, reqUrl, new NetworkResponseListener<ByteArrayResponseInfo>() {
            @Override
            public void onResponse(final ByteArrayResponseInfo response) {
                // A response without data is handled like an error: the stream is given null.
                if (response != null && response.getData() != null) {
                    cris.setInputStream(new ByteArrayInputStream(response.getData()));
                    if (response.getResponseHeaders() != null) {
                        wrs.setEncoding(HeaderPaserUtil.getCharset(response.getResponseHeaders()));
                    }
                    // The cache decision is checked again for this url, and the write runs on a
                    // Workshop worker rather than on the callback thread.
                    boolean isNeedCache = WebCacheController.getInstance(Globals.getGlobalContext()).isNeedCache(reqUrl);
                    if (isNeedCache) {
                        Workshop.instance().postWorkerTask(new Runnable() {
                            @Override
                            public void run() {
                                Context context = Globals.getGlobalContext();
                                // The validity period is looked up per url when the save actually
                                // runs.
                                long cacheValidPeriod = WebCacheController.getInstance(context).getCacheValidPeriod(reqUrl);
                                WebCacheController.getInstance(context).saveWebCacheEntry(reqUrl, response.getData(), response.getResponseHeaders(), cacheValidPeriod);
                            }
                        });

                    }
                } else {
                    cris.setInputStream(null);
                }
            }

            @Override
            public void onErrorResponse(RaldavikNetworkError error) {
                // A failure and an empty response both pass null, so the stream sees the same
                // signal in either case.
                cris.setInputStream(null);
            }
        });

        // The postParams current at this moment are attached, so a setPostParams call affects all
        // requests created after it.
        if (postParams != null) {
            req.setPostData(postParams);
        }
        
        req.setPriority(RaldavikRequest.Priority.HIGH);
        NetworkController.getInstance().addToRequestQueue(Globals.getGlobalContext(), req);

        // Returned before the request completes; its stream and encoding are filled in by the
        // callback above.
        return wrs;
    }
}
