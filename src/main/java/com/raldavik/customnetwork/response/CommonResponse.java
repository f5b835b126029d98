/*
 * A plain Serializable bean in which each field has a getter and a setter, and no method does more
 * than read or write its field.
 */
package com.raldavik.customnetwork.response;

import java.io.Serializable;
import java.util.Map;

/**
 * The common part of every server reply: status, message, response code and server time. The
 * HTTP response headers are attached by CommonRequest after parsing.
 */
public class CommonResponse implements Serializable {

    /**
     * Kept at 1 so that serialized copies stay readable after compatible field changes. Changing
     * it makes older copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private boolean status;
    private String message;
    private String responseCode;
    private long timestamp;
    /**
     * Marked transient, so the headers are not written when the object is serialized and come back
     * null after deserialization.
     */
    private transient Map<String, String> headers;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
