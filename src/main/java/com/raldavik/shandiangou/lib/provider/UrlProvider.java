/*
 * Picks server URL prefixes for the build environment: release, gray, or otherwise the daily
 * hosts. isOnline and isGray store the environment in the static buildType the first time
 * BuildConfigUtil reports one. Each prefix passes through BaseAction.serverUrl before it is
 * returned or extended.
 */
package com.raldavik.shandiangou.lib.provider;

import android.text.TextUtils;
import android.util.Log;

import com.obveria.network.action.BaseAction;
import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.shandiangou.lib.utils.BuildConfigUtil;

public class UrlProvider {

    /**
     * Stays empty until a check finds a match; once set it never changes, so later BuildConfigUtil
     * answers are ignored. While neither matches, BuildConfigUtil is asked again on every call.
     */
    private static String buildType;

    /**
     * 如果url是一个带request类型的url，传进来的时候可能没有前缀http，加上这个函数
     */
    public static String getFullUrl(String url) {
        // Only relative URLs get the web prefix; for example, a/b becomes getHttpsUrlPrefix() plus
        // a/b. Absolute http or https URLs and null come back unchanged, with null also logging a
        // warning.
        if(url !=null && (!url.startsWith("http://")) && (!url.startsWith("https://"))) {
            return getHttpsUrlPrefix() + url;
        } else{
            if(url==null){
                SLog.w("url_dev1","注意检测到url为空---getFullUrl");
            }
        }
        return url;
    }

    /**
     * ngix 接口1前缀、wmt域名
     */
    public static String getHttpsServerUrlPrefix() {
        String urlPrefix = "https://dailym.mall.example/";
        // Release is checked before gray, and the daily host is the fallback.
        if (isOnline()) {
            urlPrefix = "https://m.mall.example/";
        } else if(isGray()){
            urlPrefix = "https://graym.mall.example/";
        }
        return BaseAction.serverUrl(urlPrefix);
    }

    /**
     * 接口2/mtop前缀
     */
    public static String getMYJUrl() {
        // This endpoint uses plain http in all three environments.
        String urlPrefix = "http://daily.api.market.example/router/rest";
        if (isOnline()) {
            urlPrefix = "http://api.market.example/router/rest";
        } else if(isGray()){
            urlPrefix = "http://gray.api.market.example/router/rest";
        }
        return BaseAction.serverUrl(urlPrefix);
    }

    /**
     * 接口3前缀、网页前缀
     */
    public static String getHttpsUrlPrefix() {
        String urlPrefix = "https://daily.mall.example/";
        if (isOnline()) {
            urlPrefix = "https://www.mall.example/";
        } else if(isGray()){
            urlPrefix = "https://gray.mall.example/";
        }
        return BaseAction.serverUrl(urlPrefix);
    }

    public static String getServerTimeUrl() {
        return getHttpsUrlPrefix() + "getServTime";
    }


    /**
     * 上传图片
     */
    public static String getUploadImageStreamUrl() {
        String urlPrefix = "https://daily.mall.example/sp/upload/stream";
        // Release and gray share one upload host.
        if (UrlProvider.isOnline() || UrlProvider.isGray()) {
            urlPrefix = "https://sp.mall.example/sp/upload/stream";
        }
        return BaseAction.serverUrl(urlPrefix);
    }

    public static boolean isOnline() {
        // The release check only fires while buildType is still empty.
        if(TextUtils.isEmpty(buildType) && BuildConfigUtil.getInstance().isOnline()){
            Log.e("url_dev2","buildtype: release");
            buildType = "release";
        }
        return TextUtils.equals(buildType, "release");
    }

    public static boolean isGray() {
        // If isOnline has already stored release, this returns false without asking
        // BuildConfigUtil.
        if(TextUtils.isEmpty(buildType) && BuildConfigUtil.getInstance().isGray()){
            Log.e("url_dev2","buildtype: gray");
            buildType = "gray";
        }
        return TextUtils.equals(buildType, "gray");
    }

    public static String getBTSetting(){
        return getHttpsServerUrlPrefix()+"wmt/printer/setting/index.html";
    }
}
