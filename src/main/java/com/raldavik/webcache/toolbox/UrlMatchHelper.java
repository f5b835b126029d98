package com.raldavik.webcache.toolbox;

import com.raldavik.cache.base.UrlHelper;

public class UrlMatchHelper {
    private UrlMatchHelper() {
    };

    public static boolean isMatchHost(String host, String url, WebCacheRule rule) {
        if (!(url.startsWith("https:") || url.startsWith("http:"))) {
            return false;
        }
        
        if(rule == null) {
            return true;
        }
        
        if (rule.shouldCache(host, url)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isMathSuffix(String supportedSuffixList, String url) {
        String suffix = UrlHelper.getSuffix(url);
        if (suffix == null || suffix.equals("")) {
            return false;
        } else {
            if (supportedSuffixList == null || !supportedSuffixList.contains(suffix)) {
                return false;
            }
        }
        return true;
    }

}
