package com.raldavik.shandiangou.lib.utils;

import com.raldavik.webviewcachesdk.webview.WebResInputStream;

/**
 * A WebResInputStream with no url: the WebView reads it while the request is still running, and
 * setInputStream hands over the response (null when the request failed).
 */
public class RequestInputStream extends WebResInputStream {

    public RequestInputStream() {
        super(null);
    }
}
