/*
 * Intercept rule that inverts a whitelist: a url is intercepted unless its host contains one of
 * the listed strings.
 */
package com.raldavik.webviewcachesdk.intercept;

import java.util.List;

public class CustomWebInterceptRule extends WebInterceptRule {
    
    private List<String> interceptWhitelist;
    
    public static CustomWebInterceptRule createCustomWebInterceptRule(List<String> list) {
        CustomWebInterceptRule webCacheRule = new CustomWebInterceptRule();
        webCacheRule.interceptWhitelist = list;
        return webCacheRule;
    }
    
    @Override
    public boolean shouldIntercept(String host, String reqUrl) {
        // A null or empty list, a null host or a null url intercepts nothing, rather than
        // everything.
        if (reqUrl == null || interceptWhitelist == null || interceptWhitelist.size() == 0 || host == null) {
            return false;
        }

        // hosts on the whitelist pass, every other host is intercepted
        for(String ori : interceptWhitelist) {
            // Substring match, so the entry "a.com" also lets "cdn.a.com" through.
            if(host.contains(ori)) {
                return false;
            }
        }
        
        return true;
        
    }
    
}
