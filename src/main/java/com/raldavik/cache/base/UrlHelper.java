package com.raldavik.cache.base;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * url解析：后缀、查询参数、mime type
 */
public class UrlHelper {

    /**
     * Lower-cased extension of the url's path, without query or fragment; "" when there is none.
     */
    public static String getSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int index = path.indexOf('#');
        if (index != -1) {
            path = path.substring(0, index);
        }
        index = path.indexOf('?');
        if (index != -1) {
            path = path.substring(0, index);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot == -1 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase();
    }

    /**
     * True when the url's query has the given parameter name.
     */
    public static boolean isMatchQuery(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            return Uri.parse(url).getQueryParameter(key) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Value of the query parameter, null when it is absent.
     */
    public static String getQueryValue(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mime type by the url's suffix; text/html for pages and unknown suffixes.
     */
    public static String getMimeType(String url) {
        String suffix = getSuffix(url);
        if ("js".equals(suffix)) {
            return "application/javascript";
        }
        if ("css".equals(suffix)) {
            return "text/css";
        }
        if ("json".equals(suffix)) {
            return "application/json";
        }
        String mimeType = null;
        if (!TextUtils.isEmpty(suffix)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        }
        return TextUtils.isEmpty(mimeType) ? "text/html" : mimeType;
    }
}
