/*
 * Volley network layer that sends plain-http requests to an HttpDNS-resolved IP, then lets
 * HttpsUtil re-fetch over https when the body fails its MD5 check. performRequest swaps the URL to
 * the IP form and puts the original host in a Host header. It then runs the normal BasicNetwork
 * request, restores the URL on success or error, and hands the response on.
 */
package com.raldavik.network.toolbox;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpStack;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.util.HttpDNSHelper;
import com.raldavik.network.verify.HttpsUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MD5CheckNetwork extends BasicNetwork {

	private Context ctx;

	/**
	 * Byte limit of the buffer pool that the two-argument constructor creates.
	 */
	private static int DEFAULT_POOL_SIZE = 4096;

	public MD5CheckNetwork(Context ctx, HttpStack httpStack, ByteArrayPool pool) {
		super(httpStack, pool);
		this.ctx = ctx;
	}

	public MD5CheckNetwork(Context ctx, HttpStack httpStack) {
		this(ctx, httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
	}

	@Override
	public NetworkResponse performRequest(Request<?> request)
			throws VolleyError {

		String originUrl = null;
		boolean isPrintLog=false;
		String urlByIP = HttpDNSHelper.getIpUrl(ctx, request.getUrl());
		// Non-null only for http URLs that HttpDNS could resolve; the request must then be a
		// RaldavikRequest or the casts throw.
		if (urlByIP != null) {
			isPrintLog=true;
			// urlByIP不为null表示走httpdns流程，用IP地址请求，并通过Host header把原域名传到server
			originUrl = request.getUrl();
			((RaldavikRequest) request).setUrl(urlByIP);

			try {
				URL tempUrl = new URL(originUrl);
				Map<String, String> additionalHeaders = new HashMap<String, String>();
				additionalHeaders.put("Host", tempUrl.getHost());
				((RaldavikRequest) request)
						.setAdditionalHeaders(additionalHeaders);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}

		NetworkResponse networkResponse;
		try {
			networkResponse = super.performRequest(request);
		} catch (VolleyError e) {
			if (urlByIP != null) {
				((RaldavikRequest) request).setUrl(originUrl);
			}
			throw e;
		}

		if(isPrintLog){
			Log.d("HTTPDNS",
					"url=" + request.getUrl() + " statusCode="
							+ networkResponse.statusCode);
		}

		// Restored before HttpsUtil runs so that its prefix matching sees the domain URL, not the
		// IP.
		if (urlByIP != null) {
			((RaldavikRequest) request).setUrl(originUrl);
		}
		return HttpsUtil.sendHttpsRequestIfNeed(request, this, networkResponse);
	}
}
