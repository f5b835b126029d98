/*
 * Adds to ResponseInfo a String body, the text counterpart of the byte array in
 * ByteArrayResponseInfo.
 */
package com.raldavik.network.modle;

/**
 * 返回内容为字符串的请求结果
 */
public class StringResponseInfo extends ResponseInfo {

    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
