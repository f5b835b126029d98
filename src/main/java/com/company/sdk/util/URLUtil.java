package com.company.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * url编解码
 */
public class URLUtil {

    /**
     * UTF-8 decode; the input is returned unchanged when it cannot be decoded.
     */
    public static String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
