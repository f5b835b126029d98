/*
 * Fetches one resource URL on the thread that runs it, without following redirects, and passes the
 * body and response headers to a listener. Only 200 and 304 yield data and add a "response-code"
 * header; other codes leave data null and set the lock's result to -1. The headers always get the
 * requested URL under "url".
 */
package com.company.sdk.webview.connect;

import android.os.SystemClock;

import com.company.sdk.webview.thread.LockObject;
import com.company.sdk.webview.util.CLog;

import java.net.HttpURLConnection;
import java.util.Map;

public class ResDownloader implements Runnable {

	private static Object slock = new Object();
	private WebListenerEx listener;

	private Map<String, String> httpHeaders;

	private String url;

	private String pageUrl;

	private LockObject lock;

	public ResDownloader(String resUrl, Map<String, String> httpHeaders, WebListenerEx listener, LockObject lock, String pageUrl) {
		this.listener = listener;
		this.url = resUrl;
		this.pageUrl = pageUrl;
		this.httpHeaders = httpHeaders;
		this.lock = lock;
	}

	@Override
	public void run() {
		long start = SystemClock.elapsedRealtime();
		HttpRequest request = new HttpRequest(url);
		request.setHeaders(httpHeaders);
		request.setRedirect(false);
		HttpResponse result = new HttpConnector().syncConnect(request);

		Map<String, String> header = result.getHeaders();
		header.put("url", url);
		byte[] data = null;
		int httpCode = result.getHttpCode();
		if (httpCode == HttpURLConnection.HTTP_OK || httpCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
			header.put("response-code", String.valueOf(httpCode));
			data = result.getData();
		} else {
			if (lock != null) {
				lock.result = -1;
			}
		}

		// The static lock serializes callbacks across all downloaders, so listeners never run
		// concurrently; the listener is dropped afterwards, so a rerun cannot call back again.
		synchronized(slock){
			if (listener != null) {
				listener.callback(data, header, 1, lock);
			}
		}

		long end = SystemClock.elapsedRealtime();
		if(CLog.getLogStatus()){
			CLog.d("ResDownloader", "cost time: " + (end - start));
		}
		listener = null;

	}

}
