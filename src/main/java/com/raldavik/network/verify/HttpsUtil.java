/*
 * Second stage after a plain http fetch. When https is globally on, the body fails MD5
 * verification, the URL is marked as https-capable and the request is a RaldavikRequest, the URL's
 * http prefix is swapped for the matching https prefix and the request is sent again. The retry
 * goes through basicNetwork.performRequest, which on an MD5CheckNetwork re-enters this method with
 * an https URL, so that pass returns its response unchanged.
 */
package com.raldavik.network.verify;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.raldavik.network.NetworkGlobals;
import com.raldavik.network.NetworkInsideGlobals;
import com.raldavik.network.req.RaldavikRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpsUtil {

	public static NetworkResponse sendHttpsRequestIfNeed(Request<?> request,
			final BasicNetwork basicNetwork, NetworkResponse networkResponse)
			throws VolleyError {
		boolean isMD5VerifyPass = VerifyUtil.isMD5VerifyPass(request.getUrl(),
				networkResponse.headers, networkResponse.data);
		String protocol = null;

		try {
			URL url = new URL(request.getUrl());
			protocol = url.getProtocol();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (NetworkGlobals.httpsOn
				&& !isMD5VerifyPass
				&& NetworkInsideGlobals.isSupportHttps(request.getUrl())
				&& protocol != null && !protocol.equals("https")
				&& request instanceof RaldavikRequest) {
			// MD5校验未通过的http请求，替换前缀后改用https重新请求
			String httpsUrl = null;

			if (request.getUrl().startsWith(
					NetworkInsideGlobals.getReplacedResHttpPrefix())) {

				httpsUrl = request.getUrl().replaceFirst(
						NetworkInsideGlobals.getReplacedResHttpPrefix(),
						NetworkInsideGlobals.getResHttpsPrefix());
			} else if (request.getUrl().startsWith(
					NetworkInsideGlobals.getReplacedHtmlHttpPrefix())) {

				httpsUrl = request.getUrl().replaceFirst(
						NetworkInsideGlobals.getReplacedHtmlHttpPrefix(),
						NetworkInsideGlobals.getHtmlHttpsPrefix());
			}

			String originUrl = null;
			// If no known prefix matched, the first response is returned as is; otherwise the URL
			// is swapped only for the call and restored afterwards.
			if (!TextUtils.isEmpty(httpsUrl)) {
				originUrl = request.getUrl();
				((RaldavikRequest) request).setUrl(httpsUrl);
				networkResponse = basicNetwork.performRequest(request);
				((RaldavikRequest) request).setUrl(originUrl);
			}
		}
		return networkResponse;
	}
}
