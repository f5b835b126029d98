/*
 * Serializable base bean that the byte-array and string result classes extend with their body.
 * Every member here is a plain getter or setter.
 */
package com.raldavik.network.modle;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求返回信息的公共部分：请求url、响应头、是否304以及附加信息
 */
public class ResponseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private boolean notModified;
    /**
     * Unlike the headers in CommonResponse, this map is not transient, so it is written out
     * together with the object when serialized.
     */
    private Map<String, String> responseHeaders;
    private ExtrasInfo extrasInfo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNotModified() {
        return notModified;
    }

    public void setNotModified(boolean notModified) {
        this.notModified = notModified;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public ExtrasInfo getExtrasInfo() {
        return extrasInfo;
    }

    public void setExtrasInfo(ExtrasInfo extrasInfo) {
        this.extrasInfo = extrasInfo;
    }
}
