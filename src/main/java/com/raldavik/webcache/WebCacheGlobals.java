/*
 * Names the query key whose value sets one URL's cache period in milliseconds.
 */
package com.raldavik.webcache;

public class WebCacheGlobals {
    public static final String SINGLE_URL_CACHE_MARK = "native_cache";
}
