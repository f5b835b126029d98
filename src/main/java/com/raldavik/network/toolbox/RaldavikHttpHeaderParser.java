package com.raldavik.network.toolbox;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Volley's header parser, but a response that names no charset is read as UTF-8 instead of
 * ISO-8859-1.
 */
public class RaldavikHttpHeaderParser extends HttpHeaderParser {

    public static final String DEFAULT_CHARSET = "UTF-8";

    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, DEFAULT_CHARSET);
    }
}
