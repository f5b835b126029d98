/*
 * Cache rule built from two string lists: a url is cached when its host contains a whitelist entry
 * and the url, from the host onward, contains no blacklist entry. The blacklist runs first, so a
 * blacklist hit overrides any whitelist match.
 */
package com.raldavik.webcache.toolbox;

import android.text.TextUtils;

import java.util.List;

public class CustomWebCacheRule extends WebCacheRule {
    
    private List<String> cacheWhiteList;
    
    private List<String> cacheBlackList;
    
    public static CustomWebCacheRule createCustomWebCacheRule(List<String> whiteList,
            List<String> blackList) {
        CustomWebCacheRule webCacheRule = new CustomWebCacheRule();
        webCacheRule.cacheBlackList = blackList;
        webCacheRule.cacheWhiteList = whiteList;
        return webCacheRule;
    }
    
    @Override
    public boolean shouldCache(String host, String reqUrl) {
        // A missing or empty whitelist turns caching off entirely, whatever the blacklist holds.
        if (reqUrl == null || cacheWhiteList == null || cacheWhiteList.size() == 0 || host == null) {
            return false;
        }
        if (cacheBlackList != null) {
            int hostIndex = reqUrl.indexOf(host);
            String authAndPath = reqUrl;
            if (hostIndex != -1) {
                authAndPath = reqUrl.substring(hostIndex);
            }
        
            for(String path : cacheBlackList) {
                if(TextUtils.isEmpty(path)){
                    continue;
                }
                // Plain substring test, so the entry "/img" also blocks "/imgs/logo.png".
                if(authAndPath.contains(path)) {
                    return false;
                }
            }
        }
        
        for(String ori : cacheWhiteList) {
            if(host.contains(ori)) {
                return true;
            }
        }
        
        return false;
        
    }
    
}
