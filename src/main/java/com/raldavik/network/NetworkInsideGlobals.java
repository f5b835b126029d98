/*
 * Static state and helpers for the network layer: a listener called when the network counts as
 * free, request and response counters plus a page-finished flag that decide that, URL-suffix
 * checks, per-URL header lookup through NetworkGlobals, and fixed URL prefixes. All of it is
 * static and unsynchronized, and the counters are only ever incremented here.
 */
package com.raldavik.network;

import com.raldavik.network.listener.NetworkFreeListener;
import com.raldavik.cache.base.UrlHelper;

import java.util.Map;

public class NetworkInsideGlobals {

    private static final int ALLOW_CONCURRENT_REQ = 3;

    private static NetworkFreeListener mListener;

    public static void setNetworkFreeListener(NetworkFreeListener listener) {
        mListener = listener;
    }

    public static NetworkFreeListener getNetworkFreeListener() {
        return mListener;
    }

    public static boolean isPageUrl(String url) {
        String suffix = UrlHelper.getSuffix(url);
        // Compared ignoring case, so "PHP" or "Html" also count as page URLs.
        if (suffix.equalsIgnoreCase("php") || suffix.equalsIgnoreCase("html") || suffix.equalsIgnoreCase("htm")) {
            return true;
        }
        return false;
    }

    // 一个页面的url请求数
    private static int reqNum = 0;
    // 一个页面已加载回来的url数
    private static int responseNum = 0;
    // 页面加载是否已完成
    private static boolean isPageFinished = true;

    /**
     * Callers must pair each increment here with one of responseNumInc, or isNetworkFree stays
     * false once the gap exceeds two.
     */
    public static void reqNumInc() {
        reqNum++;
    }

    public static void responseNumInc() {
        responseNum++;
    }

    public static int getReqNum() {
        return reqNum;
    }

    public static int getResponseNum() {
        return responseNum;
    }

    /**
     * The listener fires only when isNetworkFree holds and a listener is set; callers invoke this
     * themselves after changing counters or the flag.
     */
    public static void networkFreeJudge() {
        if (isNetworkFree()) {
            if (getNetworkFreeListener() != null) {
                getNetworkFreeListener().onNetworkFree();
            }
        }
    }

    /**
     * Example: 5 sent and 3 returned gives 5 <= 5, free if the page is finished; 6 sent gives 6 <=
     * 5, not free.
     */
    public static boolean isNetworkFree() {
        boolean isNetworkFree = false;
        // 未返回的请求不超过2个且页面加载完成时视为网络空闲
        if (getReqNum() <= getResponseNum() + 2 && isPageFinished()) {
            isNetworkFree = true;
        }
        return isNetworkFree;

    }

    public static boolean isPageFinished() {
        return isPageFinished;
    }

    public static void setIsPageFinished(boolean isPageFinished) {
        NetworkInsideGlobals.isPageFinished = isPageFinished;
    }

    /**
     * 得到对应url的header
     */
    public static Map<String, String> getHeaders(String url) {
        // Returns null when no header listener is set, so callers must handle null.
        if (NetworkGlobals.getHeaderListener() != null) {
            return NetworkGlobals.getHeaderListener().getHeader(url);
        }
        return null;
    }

    /**
     * 是否支持HTTPS
     * 即是否采用https请求数据
     *
     * @return
     */
    public static boolean isSupportHttps(String url) {
        /**
         * 静态文件及页面 控制https
         */
        String suffix = UrlHelper.getSuffix(url);
        // Case-sensitive: only all-lowercase or all-uppercase css and js match, so a "Css" suffix
        // is false unless the URL contains the replaced page prefix.
        if (suffix.equals("css") || suffix.equals("js")
                || suffix.equals("CSS") || suffix.equals("JS") || url.contains(NetworkInsideGlobals.getReplacedHtmlHttpPrefix())) {
            return true;
        }
        return false;
    }

    public static String getResHttpsPrefix(){
        return "https://res.cdn.example/";
    }

    public static String getReplacedResHttpPrefix() {
        return "http://cdn.shop.example/";
    }

    public static String getHtmlHttpsPrefix() {
        return "https://page.cdn.example/";
    }

    public static String getReplacedHtmlHttpPrefix() {
        return "http://h5.m.shop.example/";
    }
}
