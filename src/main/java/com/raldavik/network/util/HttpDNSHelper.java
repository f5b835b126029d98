/*
 * Maps an http URL to the same URL with its host replaced by an IP from a lazily created HttpDns
 * service. A degradation filter limits resolution to hosts in NetworkGlobals.httpDNSWhitelist and
 * declines whenever an HTTP proxy is set. Every other case, including failure, yields null, so
 * callers keep the domain URL.
 */
package com.raldavik.network.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.httpdns.DegradationFilter;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.raldavik.network.NetworkGlobals;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HttpDNSHelper {

	private static String accountID = "YOUR_HTTPDNS_ACCOUNT_ID";
	private static HttpDnsService httpdns;

	public static String getIpUrl(Context ctx, String urlStr) {
		String result = null;
		String ip = null;
		try {
			URL url = new URL(urlStr);
			String protocol = url.getProtocol();

			if (!"http".equals(protocol)) {
				return null;
			}

			// Initialised once, with the Context and protocol of the first call; the filter keeps
			// those values afterwards.
			if (httpdns == null) {
				httpDNSCreateAndInit(ctx, protocol);
			}

			// 通过异步解析接口获取ip
			ip = httpdns.getIpByHost(url.getHost());
			// A null IP, whether not yet resolved or degraded, leaves the result null.
			if (ip != null) {
				Log.d("HTTPDNS Demo", "Get IP: " + ip + " for host: "
						+ url.getHost() + " from HTTPDNS successfully!");
				// Only the first occurrence is replaced, which is the host after the scheme; later
				// copies in the path or query stay.
				result = urlStr.replaceFirst(url.getHost(), ip);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;
	}

	private static void httpDNSCreateAndInit(final Context ctx,
			final String protocol) {
		// 初始化HttpDNS服务
		httpdns = HttpDns.getService(ctx, accountID);

		final List<String> httpDNSWhitelist = NetworkGlobals.httpDNSWhitelist;

		// 如果需要降级，返回true；否则返回false
		DegradationFilter defFilter = new DegradationFilter() {

			@Override
			public boolean shouldDegradeHttpDNS(String hostName) {

				// An empty or missing whitelist degrades every host, so HttpDNS is not used at
				// all.
				if (httpDNSWhitelist == null || httpDNSWhitelist.size() == 0) {
					return true;
				}

				// 非http请求,直接返回降级
				if (!protocol.equals("http")) {
					return true;
				}

				if (httpDNSWhitelist.contains(hostName)
						&& !detectIfProxyExist(ctx)) {
					return false;
				}
				return true;
			}
		};

		httpdns.setDegradationFilter(defFilter);

		if (httpDNSWhitelist != null) {
			// 提前异步解析单个或多个域名
			httpdns.setPreResolveHosts((ArrayList<String>) httpDNSWhitelist);
		}

		// 关闭过期IP
		httpdns.setExpiredIPEnabled(false);

		// 关闭Log
		httpdns.setLogEnabled(false);
	}

	private static boolean detectIfProxyExist(Context ctx) {
		boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

		String proxyHost;
		int proxyPort;

		if (IS_ICS_OR_LATER) {
			proxyHost = System.getProperty("http.proxyHost");
			String port = System.getProperty("http.proxyPort");
			if (port == null) {
				port = "-1";
			}
			proxyPort = Integer.parseInt(port);
		} else {
			proxyHost = Proxy.getHost(ctx);
			proxyPort = Proxy.getPort(ctx);
		}

		// A proxy counts only when both a host and a port are set; a missing port property is read
		// as -1.
		return !(proxyHost == null || proxyPort == -1);
	}

}
