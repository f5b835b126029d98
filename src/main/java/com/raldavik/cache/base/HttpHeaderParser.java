/*
 * Builds a cache Entry from an HTTP response: the body, its validators (ETag, Last-Modified) and
 * an absolute expiry time in ttl. parseCacheHeaders reads Date, Cache-Control, Expires and
 * Last-Modified, using parseDateAsEpoch for each date. parseCharset separately finds the charset
 * named in Content-Type.
 */
package com.raldavik.cache.base;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;

import java.util.Map;

/**
 * 根据响应头生成缓存Entry
 */
public class HttpHeaderParser {

    /**
     * ttl comes from Cache-Control max-age, else from Expires against Date; it stays 0 (no
     * expiry) when the headers give neither, and no-cache/no-store give an already expired entry.
     */
    public static WCache.Entry parseCacheHeaders(Map<String, String> headers, byte[] data) {
        long now = System.currentTimeMillis();
        WCache.Entry entry = new WCache.Entry();
        entry.data = data;
        // Without headers, the entry holds only the data.
        if (headers == null) {
            return entry;
        }

        long serverDate = 0;
        long serverExpires = 0;
        long maxAge = 0;
        boolean hasCacheControl = false;
        boolean noCache = false;

        // Map lookups are case-sensitive, so only these exact header names are found.
        String headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            String[] tokens = headerValue.split(",");
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Tokens are compared exactly after trimming. "No-Cache" and "max-age = 60" do not
                // match.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    noCache = true;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // "max-age=" is 8 characters long. Example: "max-age=60" gives 60, so ttl
                        // = now + 60000 ms.
                        maxAge = Long.parseLong(token.substring(8));
                        hasCacheControl = true;
                    } catch (Exception e) {
                        // ignore a malformed max-age
                    }
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            entry.lastModified = parseDateAsEpoch(headerValue);
        }

        entry.etag = headers.get("ETag");

        // The checks go in priority order: no-cache or no-store first, then max-age, then Expires.
        if (noCache) {
            entry.ttl = now - 1;
        } else if (hasCacheControl) {
            entry.ttl = now + maxAge * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            entry.ttl = now + (serverExpires - serverDate);
        }
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;
        return entry;
    }

    public static long parseDateAsEpoch(String dateStr) {
        try {
            // DateUtils accepts the standard HTTP date formats. Any other text returns 0, which
            // the callers treat as absent.
            return DateUtils.parseDate(dateStr).getTime();
        } catch (DateParseException e) {
            return 0;
        }
    }

    /**
     * Charset named in Content-Type, or defaultCharset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        if (headers == null) {
            return defaultCharset;
        }
        String contentType = headers.get("Content-Type");
        if (contentType == null) {
            // Falls back to the lower-case spelling, because the map lookup is case-sensitive.
            contentType = headers.get("content-type");
        }
        if (contentType != null) {
            String[] params = contentType.split(";");
            // The loop starts at 1 to skip the media type. Example: "text/html; charset=UTF-8"
            // returns "UTF-8". The value is returned as written, quotes included.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
}
