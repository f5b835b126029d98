/*
 * Static url checks used for cache decisions. isMatchHost accepts only http(s) urls and then
 * defers to an optional WebCacheRule. isMathSuffix looks up the url's suffix in a delimited list
 * string.
 */
package com.raldavik.webcache.toolbox;

import com.raldavik.cache.base.UrlHelper;

public class UrlMatchHelper {
    private UrlMatchHelper() {
    };

    public static boolean isMatchHost(String host, String url, WebCacheRule rule) {
        // The prefix check is case-sensitive, and a null url throws here.
        if (!(url.startsWith("https:") || url.startsWith("http:"))) {
            return false;
        }
        
        // With no rule, every http or https url matches.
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
            if (supportedSuffixList == null || !containsEntry(supportedSuffixList, suffix)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A hit counts only on a boundary. In "js,css" the entry "js" matches, but in "json,css" it
     * does not, because the next char 'o' is a letter. A side is not checked when the entry's own
     * edge char is not a letter or digit.
     */
    private static boolean containsEntry(String list, String entry) {
        int from = list.indexOf(entry);
        while (from >= 0) {
            int end = from + entry.length();
            boolean startOk = from == 0 || !Character.isLetterOrDigit(entry.charAt(0))
                    || !Character.isLetterOrDigit(list.charAt(from - 1));
            boolean endOk = end == list.length() || !Character.isLetterOrDigit(entry.charAt(entry.length() - 1))
                    || !Character.isLetterOrDigit(list.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Searching again from from + 1 finds later or overlapping occurrences after a hit
            // that fails the boundary test.
            from = list.indexOf(entry, from + 1);
        }
        return false;
    }

}
