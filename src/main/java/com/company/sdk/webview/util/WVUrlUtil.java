package com.company.sdk.webview.util;

/**
 * WebView url判断
 */
public class WVUrlUtil {

    /**
     * A page address (http/https/file), not javascript:, data:, about: and the like.
     */
    public static boolean isCommonUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://");
    }
}
