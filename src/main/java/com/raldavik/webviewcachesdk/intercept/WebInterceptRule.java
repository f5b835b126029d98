/*
 * Base intercept rule: a url is intercepted only when the whole url matches the regex in
 * patternStr, and a null url never is.
 */
package com.raldavik.webviewcachesdk.intercept;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebInterceptRule {
    
    /**
     * Regular expression the whole url has to match.
     */
    public String patternStr;
    
    public boolean shouldIntercept(String host, String reqUrl) {
        boolean shouldIntercept = false;
        
        if (reqUrl == null) {
            return shouldIntercept;
        }
        
        // Compiled on every call; a null patternStr makes Pattern.compile throw.
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(reqUrl);
        
        shouldIntercept = matcher.matches();
        return shouldIntercept;
    }
}
