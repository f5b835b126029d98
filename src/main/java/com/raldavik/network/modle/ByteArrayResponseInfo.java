/*
 * Adds to ResponseInfo the raw body as a byte array, which is stored and returned as given.
 */
package com.raldavik.network.modle;

/**
 * 返回内容为字节数组的请求结果（静态资源）
 */
public class ByteArrayResponseInfo extends ResponseInfo {

    private static final long serialVersionUID = 1L;

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
