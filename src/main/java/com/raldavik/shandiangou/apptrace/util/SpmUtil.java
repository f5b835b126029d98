/*
 * Reads, strips and attaches the spm query parameter on URL strings. attachSpm first passes the
 * target through filterSpm to remove any existing spm arguments, then appends the new one.
 */
package com.raldavik.shandiangou.apptrace.util;

import android.net.Uri;
import android.text.TextUtils;

public class SpmUtil {

    public static String parseSpmFromUrl(String url) {
        String spm = null;
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = "http://" + url;
            }

            Uri uri = Uri.parse(url);
            spm = uri.getQueryParameter("spm");
        }
        return spm;
    }

    public static String attachSpm(String targetUrl, String spm) {
        String filterUrl = filterSpm(targetUrl);
        // When the target URL is empty, the result is the bare spm value. Otherwise the separator
        // depends on whether a query remains, e.g. "p?x=1&spm=old" with "new" gives
        // "p?x=1&spm=new", and "p?spm=old" gives "p?spm=new".
        String result = spm;
        if (!TextUtils.isEmpty(filterUrl)) {
            if (filterUrl.contains("?")) {
                result = filterUrl + "&spm=" + spm;
            } else {
                result = filterUrl + "?spm=" + spm;
            }
        }

        return result;
    }

    /**
     * Removes every query argument whose text contains "spm=" and keeps the rest in order; returns
     * null for empty input and the URL unchanged when it has no "?".
     */
    private static String filterSpm(String url) {

        String preUrl = null;
        String strArgs = null;

        if (TextUtils.isEmpty(url)) {
            return preUrl;
        }

        if (url.contains("?")) {
            String[] parts = url.split("[?]");
            preUrl = parts[0];
            // a trailing "?" leaves no query part
            strArgs = parts.length > 1 ? parts[1] : "";

            if (strArgs.contains("&")) {
                String[] args = strArgs.split("&");
                boolean firstArg = true;
                StringBuilder sb = new StringBuilder();
                sb.append(preUrl);
                for (String arg : args) {
                    if (!arg.contains("spm=")) {
                        if (firstArg) {
                            sb.append("?").append(arg);
                            firstArg = false;
                        } else {
                            sb.append("&").append(arg);
                        }
                    }
                }
                // If every argument was removed, the result is the bare prefix with no "?".
                return sb.toString();
            } else {
                // With a single argument, either the argument is dropped along with the "?" or the
                // URL is returned as it is.
                if (strArgs.contains("spm=")) {
                    return preUrl;
                } else {
                    return url;
                }
            }
        } else {
            return url;
        }
    }
}
