package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**
 * 强刷资源的结果。
 */
public class ForceRefreshInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String md5;
    private boolean success;
    private String url;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
