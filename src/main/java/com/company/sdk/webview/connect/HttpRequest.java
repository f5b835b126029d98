/*
 * Holds a url and its GET options; headers is null unless set, which means no extra request
 * headers are sent.
 */
package com.company.sdk.webview.connect;

import java.util.Map;

/**
 * A GET request for HttpConnector.
 */
public class HttpRequest {

    private String url;
    private Map<String, String> headers;
    private boolean redirect = true;
    /**
     * In milliseconds; HttpConnector applies it to the connect and the read separately.
     */
    private int timeout = 15000;

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
