/*
 * Serializable holder of per-response extras, filled by RaldavikRequest.getExtrasInfo: the network
 * time in milliseconds, the HTTP status code and the MD5 check result.
 */
package com.raldavik.network.modle;

import java.io.Serializable;

/**
 * 新增的一些信息封装到这个里面
 */
public class ExtrasInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public ExtrasInfo() {
    }

    private long networkTimeMs;

    private long statusCode;
    /**
     * Defaults to true, so an instance built without calling setMD5VerifyPass reports a passed
     * check.
     */
    private boolean isMD5VerifyPass = true;

    public long getNetworkTimeMs() {
        return networkTimeMs;
    }

    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isMD5VerifyPass() {
        return isMD5VerifyPass;
    }

    public void setMD5VerifyPass(boolean MD5VerifyPass) {
        isMD5VerifyPass = MD5VerifyPass;
    }
}
