/*
 * Base cache rule: a url is cached only when the whole url matches the regular expression in
 * patternStr, and a null url never is.
 */
package com.raldavik.webcache.toolbox;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebCacheRule {

    /**
     * Regular expression the whole url has to match.
     */
    public String patternStr;

    public boolean shouldCache(String host, String url) {
        boolean shouldCache = false;

        if (url == null) {
            return shouldCache;
        }

        // The pattern is compiled on every call, and a null patternStr makes Pattern.compile
        // throw.
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(url);

        shouldCache = matcher.matches();
        return shouldCache;
    }
}
