package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**
 * 接口请求失败。
 */
public class InterfaceReqFailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
