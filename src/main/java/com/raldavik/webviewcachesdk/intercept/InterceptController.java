/*
 * Lazily created singleton that keeps a set of intercept rules. It reports a url as needing
 * interception when any rule in the set says so. setInterceptWhiteList replaces the whole set with
 * a single whitelist rule. Until then the set is empty and nothing is intercepted.
 */
package com.raldavik.webviewcachesdk.intercept;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterceptController {

    private static InterceptController mInstance;

    private Context                    ctx;

    private InterceptController(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public synchronized static InterceptController getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new InterceptController(ctx);
        }
        return mInstance;
    }

    /**
     * Public and non-final, so outside code can add rules or replace the set directly.
     */
    public Set<WebInterceptRule> interceptRules = new HashSet<WebInterceptRule>();

    public void setInterceptWhiteList(List<String> intercepWhiteList){
        // A null list leaves the current rules in place instead of clearing them.
        if (intercepWhiteList != null) { // customRule
            WebInterceptRule interceptRule = CustomWebInterceptRule.createCustomWebInterceptRule(intercepWhiteList);
            interceptRules.clear();
            interceptRules.add(interceptRule);
        }
    }

    public boolean isNeedIntercept(String url){
        if(interceptRules == null) {
            return false;
        }
        // If the url cannot be parsed, the raw url is used as the host, so rule checks then run
        // against the full string.
        String mHost = url;
        try {
            URL pageURL = new URL(url);
            mHost = pageURL.getHost();
        } catch (MalformedURLException e) {
            mHost = url;
        }
        for(WebInterceptRule webInterceptRule : interceptRules){
            if(webInterceptRule.shouldIntercept(mHost,url)){
                return true;
            }
        }
        return false;
    }
}
