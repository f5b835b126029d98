/*
 * Handles page events for a HybridWebView built on the com.tencent.smtt WebView. Page start
 * records the URL and its host and resets app-cache detection, which intercepted requests then set
 * when a URL ending in ".manifest" passes through. Link clicks send mailto: and tel: to system
 * activities, while other URLs go through an optional UrlFilter. Main-page load errors and SSL
 * errors reach the view through onMessage with NOTIFY_PAGE_ERROR; for SSL, an Activity context
 * first shows a dialog whose every exit cancels the load.
 */
package com.company.sdk.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.company.sdk.webview.filter.UrlFilter;
import com.company.sdk.webview.util.CLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

public class HybridWebViewClient extends WebViewClient {

	private static final String TAG = "HybridWebViewClient";
	/**
	 * Host of the page from the latest onPageStarted, or the whole URL string when it cannot be
	 * parsed as a URL.
	 */
	protected String mHost;

	protected Context mContext;

	protected UrlFilter filter = null;

	private boolean sdcardChanged = false;

	private boolean enableTakeDownload = true;

	/**
	 * Per-page flag: cleared on each page start and set once, never cleared mid-page, when a
	 * request URL ending in ".manifest" is intercepted.
	 */
	private boolean isAppcacheEnabled = false;

	private String currentUrl = null;

	private String mUrl;

	public HybridWebViewClient(Context context) {
		this.mContext = context;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (CLog.getLogStatus()) {
			CLog.v(TAG, "Page start: " + url);
		}

		isAppcacheEnabled = false;
		currentUrl = url;

		mUrl = url;
		try {
			URL pageURL = new URL(mUrl);
			mHost = pageURL.getHost();
		} catch (MalformedURLException e) {
			mHost = url;
		}

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (CLog.getLogStatus()) {
			CLog.v(TAG, "Page finish: " + url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		String curl = view.getUrl();
		// Reports only when the failing URL is the view's current URL or nothing is loaded yet, so
		// failed subresources raise no page error.
		if (curl == null || curl.equals(failingUrl)) {
			((HybridWebView) view).onMessage(HybridWebView.NOTIFY_PAGE_ERROR, failingUrl);
		}
	}

	/**
	 * 处理部分需要调用系统功能的url链接，列如拨号，发邮件。需要 其他的url，按照正常的方式处理
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isHandled = false;

		// Returning true even when no app can take the link keeps the WebView from trying to load
		// the mailto: or tel: URL itself; NEW_TASK is needed because mContext need not be an
		// Activity.
		if (url.startsWith("mailto:") || url.startsWith("tel:")) {
			Intent intent;
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				CLog.e(TAG, "shouldOverrideUrlLoading: ActivityNotFoundException, url=" + url);
			}
			isHandled = true;
		} else {
			try {
				// A set filter decides the result outright and skips the timestamp below; if it
				// throws, the error is logged and loading proceeds as unhandled.
				if (filter != null) {
					return filter.doFilter(url);
				}
			} catch (Exception ex) {
				CLog.e(TAG, "shouldOverrideUrlLoading: doFilter error, " + ex.getMessage());
			}

			// Stamps the time each navigation is let through to the WebView.
			if (view instanceof HybridWebView) {
				HybridWebView hybridWebView = (HybridWebView) view;
				hybridWebView.setLoadTimestamp(System.currentTimeMillis());
			}
		}
		return isHandled;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		if (CLog.getLogStatus()) {
			CLog.v(TAG, "Intercept Request start, " + url);
		}
		// Older overload taking a plain URL string; same manifest check as the request-based one
		// below.
		if (isAppcacheEnabled == false) {
			if (url.endsWith(".manifest")) {
				isAppcacheEnabled = true;
			}
		}
		return super.shouldInterceptRequest(view, url);
	}

	@SuppressLint("NewApi")
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

		if (request.getUrl() != null) {
			String url = request.getUrl().toString();
			if (isAppcacheEnabled == false) {
				if (url.endsWith(".manifest")) {
					isAppcacheEnabled = true;
				}
			}
		}
		return super.shouldInterceptRequest(view, request);
	}

	@Override
	public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
		if (CLog.getLogStatus()) {
			if (error != null) {
				CLog.w(TAG, "Receive ssl error: " + error.getPrimaryError());
			}
		}
		// Only an Activity can host the dialog; other contexts fall back to the base class
		// handling.
		if (mContext instanceof Activity) {
			/*
			 * 弹出证书不受信任、已停止加载的提示
			 */
			AlertDialog.Builder dlg = new AlertDialog.Builder(mContext);
			dlg.setTitle("警告");
			dlg.setMessage("您访问的网址安全证书不受信任，已停止加载");
			// OK, Cancel and dismissing the dialog all do the same: cancel the SSL handler, so the
			// page never proceeds, and report a page error with a null URL.
			dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface diaLog, int which) {
					if (handler != null) {
						handler.cancel();
					}
					diaLog.dismiss();
					((HybridWebView) view).onMessage(HybridWebView.NOTIFY_PAGE_ERROR, null);
				}
			});
			dlg.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					if (handler != null) {
						handler.cancel();
					}
					diaLog.dismiss();
					((HybridWebView) view).onMessage(HybridWebView.NOTIFY_PAGE_ERROR, null);
				}
			});
			dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface diaLog) {
					if (handler != null) {
						handler.cancel();
					}
					diaLog.dismiss();
					((HybridWebView) view).onMessage(HybridWebView.NOTIFY_PAGE_ERROR, null);
				}
			});

			dlg.create();
			// Skips showing while the Activity is finishing, since a dialog cannot be attached to
			// a closing window.
			if (mContext != null && !((Activity) mContext).isFinishing()) {
				dlg.show();
			}
		} else {
			super.onReceivedSslError(view, handler, error);
		}
	}

	public UrlFilter getUrlFilter() {
		return this.filter;
	}

	public void setUrlFilter(UrlFilter filter) {
		this.filter = filter;
	}

	public void enableTakeDownload(boolean enable) {
		enableTakeDownload = enable;
	}

}
