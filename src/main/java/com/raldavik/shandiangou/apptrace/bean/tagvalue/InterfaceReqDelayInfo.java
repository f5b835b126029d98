package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**
 * 接口请求延时。
 */
public class InterfaceReqDelayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String delay;
    private String url;

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
