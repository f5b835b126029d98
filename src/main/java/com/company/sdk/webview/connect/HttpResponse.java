/*
 * Plain result holder that HttpConnector fills step by step.
 */
package com.company.sdk.webview.connect;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of HttpConnector.syncConnect; httpCode is -1 when no response came back.
 */
public class HttpResponse {

    private int httpCode = -1;
    /**
     * Starts as an empty map so HttpConnector can put headers into it directly.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * Null unless the server answered 200.
     */
    private byte[] data;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
