package com.raldavik.network.util;

import com.raldavik.network.toolbox.RaldavikHttpHeaderParser;

import java.util.Map;

/**
 * 响应头解析
 */
public class HeaderPaserUtil {

    /**
     * Charset named by the Content-Type header, UTF-8 when none is given.
     */
    public static String getCharset(Map<String, String> headers) {
        if (headers == null) {
            return RaldavikHttpHeaderParser.DEFAULT_CHARSET;
        }
        return RaldavikHttpHeaderParser.parseCharset(headers);
    }
}
