package com.raldavik.shandiangou.apptrace.upload;

import java.io.Serializable;

/**
 * 上传策略：上传周期（毫秒）与上传地址。
 */
public class UploadStrategyParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private int cycle;
    private String url;

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
