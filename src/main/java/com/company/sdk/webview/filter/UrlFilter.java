/*
 * One-method hook: an implementation handles a url itself and reports through the return value.
 */
package com.company.sdk.webview.filter;

/**
 * url过滤器：返回true表示url已被处理，WebView不再加载
 */
public interface UrlFilter {

    boolean doFilter(String url);
}
