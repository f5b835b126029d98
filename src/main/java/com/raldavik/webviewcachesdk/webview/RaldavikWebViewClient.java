/*
 * WebView client that times page loads and decides, for each resource request, whether to block
 * it, serve it through the cache and network manager, or defer to the parent client.
 * loadingFinished and redirect are shared across shouldOverrideUrlLoading, onPageStarted and
 * onPageFinished, so an intermediate finish during a redirect reports no delay. startTime and
 * startUrl record when and where timing began. Both shouldInterceptRequest overloads go through
 * getInterceptWebResourceResponse. It returns an empty response to block a url, a manager response
 * for cacheable or network-whitelisted urls, or null to fall back to the parent.
 */
package com.raldavik.webviewcachesdk.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.company.sdk.webview.HybridWebViewClient;
import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.network.NetworkInsideGlobals;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.webcache.WebCacheController;
import com.raldavik.webviewcachesdk.Globals;
import com.raldavik.webviewcachesdk.intercept.InterceptController;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RaldavikWebViewClient extends HybridWebViewClient {
	
	//记录重定向状态，防止页面加载耗时被重复上报
	boolean loadingFinished = true;
	boolean redirect = false;
	
	private long startTime;
	private long endTime;
	private String startUrl;

	public RaldavikWebViewClient(Context context){
		super(context);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		// A second override before the page has finished means a redirect is under way.
		if(!loadingFinished){
			redirect = true;
		}
		loadingFinished = false;//回调shouldOverrideUrlLoading时将它置为false
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		loadingFinished = false;
		String uas = "accessibility";
		String uast = "accessibilityTraversal";
		String sformbridge = "searchBoxJavaBridge_";
		// These three interface names are removed on every page start, so nothing registered under
		// them stays exposed to the loaded page.
		view.removeJavascriptInterface(uas);
		view.removeJavascriptInterface(uast);
		view.removeJavascriptInterface(sformbridge);
		// Marks the shared network state as mid-load until onPageFinished sets it back.
		NetworkInsideGlobals.setIsPageFinished(false);
		SLog.e("delay", "start");
		startTime = SystemClock.elapsedRealtime();
		startUrl = url;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		// Normal load: the override sets loadingFinished false, this finish sees no redirect, sets
		// it true and reports. Redirect: a second override sets redirect true, so the next finish
		// skips reporting and clears redirect. The finish after that then reports.
		if(!redirect){
			loadingFinished = true;
		}
		if(loadingFinished && !redirect){
			endTime = SystemClock.elapsedRealtime();
			long delay = endTime - startTime;
			// Reported only when timing actually started, the elapsed time is positive, and the
			// finished url equals the one that started timing.
			if(startTime >0 && delay > 0 && startUrl.equals(url)) {
				AppTraceTool.pageReqDelay(url,delay);
			}
		}else {
			redirect = false;
		}
		NetworkInsideGlobals.setIsPageFinished(true);
		// Clearing the times means a repeated finish without a new start reports nothing.
		startTime = 0;
		endTime = 0;
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		if(!TextUtils.isEmpty(startUrl)&&!TextUtils.isEmpty(failingUrl)){
			// Only an error on the url being timed cancels its delay report.
			if(startUrl.equals(failingUrl)){
				startTime = 0;
				endTime = 0;
			}
		}
		super.onReceivedError(webView, errorCode, description, failingUrl);
	}

	public WebResourceResponse getInterceptWebResourceResponse(String url) {
		try {
			Context context = Globals.getGlobalContext();

			if (url.contains(".ico")) {
				SLog.e("", "");
			}
			// data:image/ urls are never blocked. Any other url the intercept rules match gets a
			// response with no MIME type, encoding or data instead of the real resource.
			if (!url.contains("data:image/") && InterceptController.getInstance(context).isNeedIntercept(url)) {
				//做页面资源请求统计
				AppTraceTool.intercept(url);
				return new WebResourceResponse(null, null, null);
			} else if (isEnterNetwork(url)) {
				WebResourceResponse webResourceResponse = RaldavikWebResourceManager.getInstance().getWebResourceResponse(url);
				if (webResourceResponse != null) {
					return webResourceResponse;
				}
			}
		} catch (Exception e) {

		}
		// Reached as well when any exception was swallowed above, such as a null url, so failures
		// fall back to default loading.
		return null;
	}

	@TargetApi(11)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		WebResourceResponse webResourceResponse = getInterceptWebResourceResponse(url);
		if(webResourceResponse == null) {
            webResourceResponse = super.shouldInterceptRequest(view, url);
        }
		return webResourceResponse;
	}
	
	@SuppressLint("NewApi")
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView webView,
													  WebResourceRequest webResourceRequest) {
		// A null url skips the custom path and goes straight to the parent.
		if (webResourceRequest.getUrl() != null) {
			String url = webResourceRequest.getUrl().toString();
			WebResourceResponse webResourceResponse = getInterceptWebResourceResponse(url);
			if(webResourceResponse != null) {
				return webResourceResponse;
			}
		}
		return super.shouldInterceptRequest(webView, webResourceRequest);
	}

	private boolean isEnterNetwork(String url) {
		if (WebCacheController.getInstance(Globals.getGlobalContext()).isNeedCache(url)) {
			return true;
		}
		List<String> networkWhiteList = Globals.getNetworkWhiteList();
		if (networkWhiteList != null && networkWhiteList.size() != 0) {
			String host = url;
			try {
				URL pageURL = new URL(url);
				host = pageURL.getHost();
			} catch (MalformedURLException e) {
				host = url;
			}
			int len = networkWhiteList.size();
			for (int i = 0; i < len; i++) {
				if (host.contains(networkWhiteList.get(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
