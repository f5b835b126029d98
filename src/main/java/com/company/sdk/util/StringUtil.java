package com.company.sdk.util;

import android.net.Uri;
import android.text.TextUtils;

import com.raldavik.shandiangou.lib.provider.UrlProvider;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "^((https?|ftp)://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[^\\s]*)?$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True for a web address, with or without the http(s) scheme.
     */
    public static boolean isUrl(String str) {
        return !isEmpty(str) && URL_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * Adds http:// to an address that has no scheme.
     */
    public static String formatUrl(String url) {
        if (isEmpty(url)) {
            return url;
        }
        url = url.trim();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * True when the url's host is in the domain of the app's own web pages (UrlProvider).
     */
    public static boolean isInnerUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(UrlProvider.getHttpsUrlPrefix()).getHost();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(ownHost)) {
            return false;
        }
        String domain = ownHost;
        String[] parts = ownHost.split("\\.");
        if (parts.length > 2) {
            domain = parts[parts.length - 2] + "." + parts[parts.length - 1];
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
